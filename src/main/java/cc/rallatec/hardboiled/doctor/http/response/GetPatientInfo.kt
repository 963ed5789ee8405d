package cc.rallatec.hardboiled.doctor.http.response

/**
 * Patient record from the server; date is a plain Int, not a date object.
 */
data class GetPatientInfo(
    val uid: Int,  // uid
    val phone: String,  //电话
    val nickname: String, // 姓名
    val mark_name: String,  //备注
    val avatar: String, //头像
    val date: Int
)
