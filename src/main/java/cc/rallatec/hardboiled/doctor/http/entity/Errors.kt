/*
 * Exceptions for failed calls: a network error with optional code and message, or another wrapped
 * exception.
 */
package cc.rallatec.hardboiled.doctor.http.entity

sealed class Errors : Exception() {

    data class NetworkError(val code: Int?, override val message: String?) : Errors()
    data class OtherError(val exception: Exception) : Errors()

}
