/*
 * Holds one finance income record: an id, an optional amount and an integer date.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class QueryFinanceIncomes(
    val oid: String,
    val amount: String?,
    val date: Int
)
