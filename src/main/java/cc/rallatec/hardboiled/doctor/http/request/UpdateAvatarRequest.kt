/*
 * Wraps a single URL string, with equality and copy from the data class.
 */
package cc.rallatec.hardboiled.doctor.http.request

data class UpdateAvatarRequest(
    val url: String
)
