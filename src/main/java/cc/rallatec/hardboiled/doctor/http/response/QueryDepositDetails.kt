package cc.rallatec.hardboiled.doctor.http.response

/**
 * 收款明细
 */
data class QueryDepositDetails(
    val date: Int,
    val status: Int  // 转账状态
)
