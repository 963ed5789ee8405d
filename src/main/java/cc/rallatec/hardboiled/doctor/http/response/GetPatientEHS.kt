/*
 * Pairs an integer score with an integer date as one immutable value.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class GetPatientEHS(
    val score: Int,
    val date: Int
)
