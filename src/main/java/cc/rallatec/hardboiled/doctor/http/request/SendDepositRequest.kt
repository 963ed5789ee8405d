package cc.rallatec.hardboiled.doctor.http.request

/**
 * 提现申请
 */
data class SendDepositRequest(val amount: Int, val bank_account_name: String, val bank_account: String,
                              val bank_info: String)
