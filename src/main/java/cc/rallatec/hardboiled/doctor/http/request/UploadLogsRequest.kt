/*
 * Wraps one URL string, shaped like UpdateAvatarRequest but a distinct type.
 */
package cc.rallatec.hardboiled.doctor.http.request

data class UploadLogsRequest(
    val url: String
)
