package cc.rallatec.hardboiled.doctor.http.request

/**
 * 发送音频消息
 */
data class SendImAudioRequest(val receiver: Int, val duration: Int, val url: String)
