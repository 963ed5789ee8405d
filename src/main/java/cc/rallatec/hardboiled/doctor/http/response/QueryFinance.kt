/*
 * Groups three nullable Int amounts; any of them may be null.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class QueryFinance(
    val today_amount: Int?,  //今日收入
    val total_amount: Int?,   //总收入
    val withdraw_amount: Int?
)
