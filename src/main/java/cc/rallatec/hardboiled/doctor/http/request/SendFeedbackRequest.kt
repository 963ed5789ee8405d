package cc.rallatec.hardboiled.doctor.http.request

/**
 * 提交意见反馈
 */
data class SendFeedbackRequest(val contact: String, val content: String)
