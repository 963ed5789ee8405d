/*
 * Takes a fetched patient file and saves the held patient info together with the birthday from
 * that file.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import cc.rallatec.hardboiled.doctor.http.response.GetPatientFile
import cc.rallatec.hardboiled.doctor.http.response.GetPatientInfo

internal class PatientFileCollector(
    private val model: ChatMessageViewModel,
    private val result: GetPatientInfo
) {
    /**
     * A null file or birthday becomes 0; for example, 1,000,000 seconds becomes 1,000,000,000
     * milliseconds.
     */
    suspend operator fun invoke(file: GetPatientFile?) {
        // Birthday arrives in seconds and is stored in milliseconds.
        ChatMessageViewModel.savePatientInfo(model, result, (file?.birthday ?: 0) * 1000L)
    }
}
