package cc.rallatec.hardboiled.doctor.base

import cc.rallatec.hardboiled.doctor.http.entity.ErrorResult
import com.google.gson.Gson
import java.io.InputStream

/**
 * Base of the repositories: reads the backend's error body {code, message}.
 */
abstract class BaseRepository {

    /**
     * The error body as ErrorResult, or null when there is none or it is not that JSON.
     */
    fun parseError(stream: InputStream?): ErrorResult? = try {
        stream?.reader(Charsets.UTF_8)?.use { Gson().fromJson(it, ErrorResult::class.java) }
            ?.takeIf { it.message != null }
    } catch (e: Exception) {
        null
    }

    @JvmName("parseErrorOf")
    fun InputStream?.parseError(): ErrorResult? = parseError(this)

}
