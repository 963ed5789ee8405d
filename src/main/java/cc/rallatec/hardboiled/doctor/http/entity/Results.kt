/*
 * Holds either a value or a Throwable; because T is covariant, Failure typed with Nothing fits any
 * Results<T>.
 */
package cc.rallatec.hardboiled.doctor.http.entity

sealed class Results<out T> {

    data class Success<T>(val data: T) : Results<T>()
    data class Failure(val error: Throwable) : Results<Nothing>()

    companion object {

        fun <T> success(data: T): Results<T> = Success(data)
        fun <T> failure(error: Throwable): Results<T> = Failure(error)

    }

}
