package cc.rallatec.hardboiled.doctor.http.request

/**
 * 登录
 */
data class LoginRequest(val phone: String, val code: String)
