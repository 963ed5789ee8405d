/*
 * Wraps one message string in a data class with value equality.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class GetRefusedReason(val message: String)
