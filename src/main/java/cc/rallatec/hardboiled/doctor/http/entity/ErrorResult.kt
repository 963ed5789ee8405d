package cc.rallatec.hardboiled.doctor.http.entity

/**
 *  错误类响应体定义
 */
data class ErrorResult(val code: Int, val message: String)
