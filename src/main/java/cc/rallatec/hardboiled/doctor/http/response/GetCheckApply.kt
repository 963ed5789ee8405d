/*
 * Pairs a boolean status with an accompanying message string.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class GetCheckApply(
    val message: String,
    val status: Boolean
)
