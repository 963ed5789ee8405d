/*
 * Holds pricing for one did: an optional single price, an optional pack price and an integer date.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class QueryProduct(
    val did: Int,
    val one_price: Int?,
    val pack_price: Int?,
    val date: Int
)
