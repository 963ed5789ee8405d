/*
 * Pairs an integer time with an integer strength as one immutable value.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class GetPatientEdDetail(
    val time: Int,
    val strength: Int
)
