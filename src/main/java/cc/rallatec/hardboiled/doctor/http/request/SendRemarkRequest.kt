/*
 * Associates a name string with an integer uid, both fixed at construction.
 */
package cc.rallatec.hardboiled.doctor.http.request

data class SendRemarkRequest(
    val uid: Int,
    val name: String
)
