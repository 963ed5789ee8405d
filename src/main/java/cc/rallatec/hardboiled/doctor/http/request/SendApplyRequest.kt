package cc.rallatec.hardboiled.doctor.http.request

/**
 * 申请成为医生
 */
data class SendApplyRequest(val name: String, val title: Int, val city: String, val workplace: String,
                            val good_at: String, val intro: String, val work_file: String, val title_file: String)
