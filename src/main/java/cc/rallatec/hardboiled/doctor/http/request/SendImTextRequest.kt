/*
 * Pairs a text string with the integer id of its receiver.
 */
package cc.rallatec.hardboiled.doctor.http.request

data class SendImTextRequest(
    val text: String,
    val receiver: Int
)
