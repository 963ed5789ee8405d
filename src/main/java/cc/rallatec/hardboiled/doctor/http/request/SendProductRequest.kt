/*
 * Holds two integer price fields, one_price and pack_price, as immutable values.
 */
package cc.rallatec.hardboiled.doctor.http.request

data class SendProductRequest(
    val one_price: Int,
    val pack_price: Int
)
