package cc.rallatec.hardboiled.doctor.http.request

/**
 * Pairs a brand string with a reg_id string, both immutable.
 */
data class UploadPushDevicesRequest(
    val brand: String,
    val reg_id: String
)
