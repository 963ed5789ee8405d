/*
 * Keeps a WebSocketClient connected while the service lives, sending the user token as a header on
 * every attempt; the token is read once at creation. Three CountDownTimers restart themselves from
 * onFinish to form loops: reconnecting while connected is false, the heartbeat while connected,
 * and the check loop until destruction. onOpen switches from reconnecting to the heartbeat, and a
 * close of the current socket or a missed pong goes through resetConnectionAsync back to
 * reconnecting. The shared flags gate these loops, and once disconnect sets stopped nothing
 * reconnects.
 */
package cc.rallatec.hardboiled.doctor.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import cc.rallatec.hardboiled.doctor.BuildConfig
import cc.rallatec.hardboiled.doctor.bean.SocketMessage
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import app.common.AppPrefs
import app.common.Logger
import coroutine.ScopeProvider
import java.net.URI
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import javax.net.ssl.SSLParameters
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.java_websocket.WebSocket
import org.java_websocket.client.WebSocketClient
import org.java_websocket.framing.Framedata
import org.java_websocket.framing.PingFrame
import org.java_websocket.framing.PongFrame
import org.java_websocket.handshake.ServerHandshake

/**
 * Keeps one WebSocket connection alive. It retries the connection every 5 s while disconnected,
 * pings every 10 s while connected, and calls onNewMessages every 120 s.
 */
class WebSocketService : Service() {
    /**
     * The socket in use; a callback compares itself with it to tell the live socket from a
     * replaced one, and disconnect sets it to null.
     */
    private var client: SocketClient? = null

    private var reconnectTimer: CountDownTimer? = null
    private var heartbeatTimer: CountDownTimer? = null
    private var checkTimer: CountDownTimer? = null
    /**
     * Set true only in onOpen and false only in resetConnectionAsync; the reconnect timer checks
     * it to decide whether to try again.
     */
    private var connected = false
    private var heartbeatPending = false
    /**
     * Set only by disconnect and never cleared, so one disconnect ends reconnecting for this
     * service instance.
     */
    private var stopped = false

    private var listener: ConnectionListener? = null

    private val scope = ScopeProvider.create()

    private val binder = LocalBinder()

    override fun onCreate() {
        super.onCreate()
        // The timers must exist before resetConnectionAsync, whose safe call on reconnectTimer
        // would do nothing on null; the token is captured for the reconnect headers.
        scope.launch {
            val token = AppPrefs.userToken
            createTimers(token)
            resetConnectionAsync()
            checkTimer?.start()
        }
    }

    private fun createTimers(token: String) {
        reconnectTimer = object : CountDownTimer(5000, 5000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // If a connection opened meanwhile, the loop ends here without restarting.
                if (!connected) {
                    val headers = LinkedHashMap<String, String>().apply {
                        put("app-id-key", "app_id_h_d")
                        put("token-key", token)
                    }
                    try {
                        val uri = URI.create(BuildConfig.SOCKET_URL)
                        // An attempt still connecting is closed once replaced, so its late
                        // onClose is ignored.
                        val old = client
                        client = SocketClient(uri, headers)
                        old?.close()
                        // Zero turns off the library's own lost-connection check, leaving
                        // detection to heartbeatTimer.
                        client?.setConnectionLostTimeout(0)
                        client?.connect()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Restarting makes the next attempt come 5 s later, until onOpen cancels the
                    // timer.
                    reconnectTimer?.start()
                }
            }
        }

        heartbeatTimer = object : CountDownTimer(10_000, 10_000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // A ping sent at one finish has a full 10 s to be answered: for example, a ping at
                // 10 s with no pong by 20 s means the connection is declared dead.
                if (heartbeatPending) {
                    Logger.log("WebSocket 心跳超时")
                    // The dead socket is closed here; its late onClose is ignored once a new one
                    // has replaced it.
                    client?.close()
                    resetConnectionAsync()
                } else {
                    heartbeatPending = true
                    try {
                        client?.sendPing()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    heartbeatTimer?.start()
                }
            }
        }

        checkTimer = object : CountDownTimer(120_000, 120_000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                listener?.onNewMessages()
                checkTimer?.start()
            }
        }
    }

    /**
     * Returns to the reconnect loop: stops the heartbeat, clears both connection flags and starts
     * reconnectTimer, so the first retry comes 5 s after the close or timeout.
     */
    private fun resetConnectionAsync() {
        scope.launch {
            if (stopped) return@launch
            heartbeatTimer?.cancel()
            connected = false
            heartbeatPending = false
            reconnectTimer?.start()
        }
    }

    /**
     * Clearing client means later heartbeat pings become no-ops; stopped keeps the socket's
     * closing from starting the reconnect loop again.
     */
    fun disconnect() {
        stopped = true
        reconnectTimer?.cancel()
        heartbeatTimer?.cancel()
        val old = client
        client = null
        old?.close()
    }

    fun setListener(listener: ConnectionListener?) {
        this.listener = listener
    }

    /**
     * onConnected comes from onOpen, onNewServiceMessages from cmd "app_id_c", and onNewMessages
     * from the other two cmd values and the 120 s check loop.
     */
    interface ConnectionListener {
        fun onConnected()
        fun onNewServiceMessages()
        fun onNewMessages()
    }

    inner class SocketClient(serverUri: URI, httpHeaders: Map<String, String>) :
        WebSocketClient(serverUri, httpHeaders) {

        override fun onOpen(handshakedata: ServerHandshake) {
            Logger.log("WebSocket 连接成功")
            // State changes and the listener call are posted to the main thread rather than run on
            // the socket's callback thread.
            ThreadUtils.runOnUiThread {
                connected = true
                reconnectTimer?.cancel()
                heartbeatTimer?.start()
                // An empty token at open stops this service's connection for good, since
                // disconnect sets stopped.
                if (AppPrefs.userToken.isEmpty()) {
                    disconnect()
                } else {
                    listener?.onConnected()
                }
            }
        }

        override fun onSetSSLParameters(parameters: SSLParameters) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                super.onSetSSLParameters(parameters)
            }
        }

        override fun onMessage(s: String) {
        }

        override fun onMessage(bytes: ByteBuffer) {
            super.onMessage(bytes)
            // The buffer's whole backing array is decoded as UTF-8 and parsed as a JSON
            // SocketMessage.
            val text = String(bytes.array(), Charsets.UTF_8)
            Logger.log("WebSocket 收到的消息 onMessage: $text")
            try {
                val message = Gson().fromJson(text, SocketMessage::class.java)
                when (message.cmd) {
                    "app_id_c" -> listener?.onNewServiceMessages()
                    "app_id_h_d", "app_id_h" -> listener?.onNewMessages()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun onClose(code: Int, reason: String, remote: Boolean) {
            Logger.log("WebSocket 关闭 code=$code reason=$reason remote=$remote")
            // A close, local or remote, of the current socket schedules a reconnect; a replaced
            // socket's late close is ignored.
            if (this === client) resetConnectionAsync()
        }

        override fun onError(ex: Exception) {
            Logger.log("WebSocket onError=${ex.message}")
            ex.printStackTrace()
        }

        override fun onWebsocketPong(conn: WebSocket, f: Framedata) {
            super.onWebsocketPong(conn, f)
            // Clearing the flag means the next heartbeat finish sends a new ping instead of timing
            // out.
            heartbeatPending = false
            conn.sendFrame(f)
        }

        override fun onWebsocketPing(conn: WebSocket, f: Framedata) {
            super.onWebsocketPing(conn, f)
            conn.sendFrame(PongFrame(f as PingFrame))
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    inner class LocalBinder : Binder() {
        fun getService(): WebSocketService = this@WebSocketService
    }

    override fun onDestroy() {
        // The scope goes first so no queued coroutine runs afterwards; checkTimer is cancelled
        // here because disconnect leaves it running.
        scope.cancel()
        checkTimer?.cancel()
        disconnect()
        super.onDestroy()
    }
}
