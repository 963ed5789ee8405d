/*
 * Starts the push service that matches the phone's ROM, obtains its registration id and passes it
 * to uploadToken, which stores the id in RegIdStore and sends it to the server. initPush checks
 * the ROM with RomUtils and calls the matching init method. The checks are independent, so more
 * than one init can run. initHonor is called on every device but continues only when Honor push is
 * supported. RegIdStore holds a single id shared by all brands, so whichever uploadToken call runs
 * last decides the stored value.
 */
package cc.rallatec.hardboiled.doctor.push

import android.content.Context
import cc.rallatec.hardboiled.doctor.base.MyApplication
import cc.rallatec.hardboiled.doctor.repository.PushRepository
import com.blankj.utilcode.util.RomUtils
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.MiPushClient
import coroutine.ScopeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.common.Logger

object PushManager {
    /**
     * Shared by initHuawei and uploadToken; coroutines launched here are not tied to any caller's
     * lifetime.
     */
    private val scope = ScopeProvider.scope

    /**
     * Created on the first upload of a non-empty id, since uploadToken returns before touching it
     * otherwise.
     */
    private val repository by lazy {
        PushRepository()
    }

    private fun initHonor(context: Context) {
        try {
            //荣耀判断是否支持 Push
            if (HonorPushClient.getInstance().checkSupportHonorPush(context)) {
                Logger.log("启动Honor推送功能")
                HonorPushClient.getInstance().init(context, true)
                // The token arrives asynchronously; a null token still reaches uploadToken, which
                // then clears the stored id.
                HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String?> {

                    override fun onSuccess(token: String?) {
                        Logger.log("Honor推送 注册成功")
                        // 注册成功，上传Token
                        uploadToken("honor", token)
                    }

                    override fun onFailure(errorCode: Int, errorString: String) {
                        Logger.log("Honor推送 PushToken获取失败 code=$errorCode msg=$errorString")
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initHuawei(context: Context) {
        Logger.log("启动huawei推送功能")
        // HmsInstanceId.getToken is a blocking call, so the whole lookup runs on the IO
        // dispatcher.
        scope.launch(Dispatchers.IO) {
            // Reads the current stored value once. Because the store has one slot for every brand,
            // any non-empty id is re-uploaded under "huawei" without asking HMS.
            val regId = RegIdStore.getRegIdFlow().first()
            if (regId.isEmpty()) {
                Logger.log("huawei推送 本地没有token")
                try {
                    val token = HmsInstanceId.getInstance(context)
                        .getToken("YOUR_HUAWEI_APP_ID", "HCM")
                    // An empty token skips uploadToken, leaving the store as it was.
                    if (token.isNotEmpty()) {
                        uploadToken("huawei", token)
                    }
                } catch (e: ApiException) {
                    e.printStackTrace()
                }
            } else {
                uploadToken("huawei", regId)
            }
        }
    }

    private fun initOppo(context: Context) {
        try {
            Logger.log("启动oppo推送功能")
            HeytapPushManager.init(context, true)
            Logger.log("oppo推送 是否支持推送=${HeytapPushManager.isSupportPush(context)}")
            HeytapPushManager.register(
                context,
                "YOUR_OPPO_APP_KEY",
                "YOUR_OPPO_APP_SECRET",
                object : ICallBackResultService {
                    override fun onRegister(
                        responseCode: Int,
                        registerId: String?,
                        packageName: String?,
                        miniPackageName: String?
                    ) {
                        Logger.log("oppo推送 注册成功")
                        // A null registerId becomes "", which uploadToken stores but does not
                        // send.
                        uploadToken("oppo", registerId?:"")
                    }

                    override fun onUnRegister(responseCode: Int, packageName: String?, miniPackageName: String?) {
                        Logger.log("oppo推送 取消注册")
                        // Clears the stored id; nothing is sent to the server.
                        uploadToken("oppo", null)
                    }

                    override fun onGetPushStatus(responseCode: Int, status: Int) {
                    }

                    override fun onSetPushTime(responseCode: Int, pushTime: String) {
                    }

                    override fun onGetNotificationStatus(responseCode: Int, status: Int) {
                        Logger.log("oppo推送 通知栏回调 responseCode=$responseCode status=$status")
                        // Only a status of exactly 1 opens the notification settings; every other
                        // value is just logged.
                        if (status == 1) {
                            HeytapPushManager.openNotificationSettings()
                        }
                    }

                    override fun onError(errorCode: Int, message: String?, packageName: String?, miniPackageName: String?) {
                        Logger.log("oppo推送 注册异常 code=$errorCode msg=$message")
                    }
                }
            )

        } catch (e: Exception) {
            Logger.log("启动oppo推送功能报错")
            e.printStackTrace()
        }
    }

    private fun initVivo(context: Context) {
        try {
            Logger.log("启动vivo推送功能")
            val pushConfig = PushConfig.Builder()
                .agreePrivacyStatement(true)
                .build()
            PushClient.getInstance(context).initialize(pushConfig)
            // Only state 0 goes on to fetch the RegId; any other value is logged as a failed
            // start.
            PushClient.getInstance(context).turnOnPush { state ->
                Logger.log("vivo推送 启动推送=${state == 0}")
                if (state == 0) {
                    PushClient.getInstance(context)
                        .getRegId(object : IPushQueryActionListener {
                            override fun onSuccess(regId: String?) {
                                // A null regId clears the stored id, the same as in the other
                                // callbacks.
                                uploadToken("vivo", regId)
                            }

                            override fun onFail(errorCode: Int?) {
                                Logger.log("vivo推送 RegId获取失败 code=$errorCode")
                            }
                        })
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initXiaomi(context: Context) {
        Logger.log("启动xiaomi推送功能")
        try {
            MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
            com.xiaomi.mipush.sdk.Logger.setLogger(
                context,
                object : LoggerInterface {
                    override fun log(content: String) {
                        Logger.log("小米推送：$content")
                    }

                    override fun log(content: String, t: Throwable) {
                        Logger.log("小米推送：$content")
                    }

                }
            )
            // Uploads the id kept from an earlier run; a new id comes later through
            // XiaomiMessageReceiver.onReceiveRegisterResult. A null or empty result clears the stored id.
            uploadToken("xiaomi", MiPushClient.getRegId(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every init receives the application context. Honor runs last and without a ROM check, so on
     * a device that matches another brand its token can overwrite the shared stored id.
     */
    fun initPush() {
        // 推送初始化
        if (RomUtils.isOppo()) {
            initOppo(MyApplication.getInstance())
        }
        if (RomUtils.isVivo()) {
            initVivo(MyApplication.getInstance())
        }
        if (RomUtils.isHuawei()) {
            initHuawei(MyApplication.getInstance())
        }
        if (RomUtils.isXiaomi()) {
            initXiaomi(MyApplication.getInstance())
        }
        initHonor(MyApplication.getInstance())
    }



    /**
     * Stores regId first and uploads second. For example, uploadToken("oppo", null) saves "" and
     * returns, while uploadToken("vivo", "abc") saves "abc" and then sends it tagged "vivo".
     */
    fun uploadToken(brand: String, regId: String?){
        scope.launch(Dispatchers.Main) {
            // The save comes before the empty check, so a null or empty id still replaces whatever
            // was stored.
            RegIdStore.saveRegId(regId ?: "")
            if (regId.isNullOrEmpty()) {
                return@launch
            }
            // The request runs on IO while the launch stays on Main. catch ends the flow quietly
            // on an upstream error, so the coroutine does not fail, and the emitted values are
            // ignored.
            repository.uploadPushDevices(brand, regId)
                .flowOn(Dispatchers.IO)
                .catch {}
                .onCompletion {}
                .collect {}
        }
    }
}
