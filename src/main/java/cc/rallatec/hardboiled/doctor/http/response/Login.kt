/*
 * did and token are non-null; phone, h_status and date may be null.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class Login(
    val did: Int,
    val token: String,
    val phone: String?,
    val h_status: Int?,
    val date: Int?
)
