/*
 * Receives Honor push callbacks. A new token that differs from the stored one is saved, and if it
 * is non-empty it is uploaded on an IO coroutine. Data messages are only logged.
 */
package cc.rallatec.hardboiled.doctor.push

import cc.rallatec.hardboiled.doctor.repository.PushRepository
import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg
import coroutine.ScopeProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import app.common.Logger

class MyHonorMsgService : HonorMessageService() {
    private val scope = ScopeProvider.create()

    private val repository by lazy { PushRepository() }

    override fun onNewToken(pushToken: String) {
        scope.launch(Dispatchers.IO) {
            // Comparing with the stored id first skips the save and the upload when the same token
            // is delivered again.
            if (RegIdStore.getRegIdFlow().first() != pushToken) {
                RegIdStore.saveRegId(pushToken)
                if (pushToken.isNotEmpty()) {
                    Logger.log("Honor推送 获得NewToken")
                    // Collecting the flow is what runs the upload. Errors are caught and dropped,
                    // so the coroutine finishes without throwing.
                    repository.uploadPushDevices("honor", pushToken).flowOn(Dispatchers.IO).catch { }.onCompletion { }.collect { }
                }
            }
        }
    }

    override fun onMessageReceived(msg: HonorPushDataMsg) {
        Logger.log("Honor推送消息")
    }
}
