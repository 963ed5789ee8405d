/*
 * Holds five integer fields, s_1 through s_5, plus an integer date.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class GetPatientIIEF(
    val s_1: Int,
    val s_2: Int,
    val s_3: Int,
    val s_4: Int,
    val s_5: Int,
    val date: Int
)
