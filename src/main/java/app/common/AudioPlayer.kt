package app.common

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Plays one voice message at a time (MediaPlayer, streamed from its URL).
 */
object AudioPlayer {
    private var player: MediaPlayer? = null

    /** The clip playing now, or null/empty when none. */
    var currentUrl: String? = null

    fun play(context: Context, url: String?, onComplete: () -> Unit) {
        stop()
        currentUrl = url
        try {
            player = MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                setDataSource(context, android.net.Uri.parse(url))
                setOnPreparedListener { it.start() }
                setOnCompletionListener { onComplete() }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onComplete()
        }
    }

    /** Stops the playback; currentUrl is kept so a tap on the same clip can tell it apart. */
    fun reset() {
        player?.run { if (isPlaying) stop() }
    }

    fun stop() {
        player?.release()
        player = null
        currentUrl = null
    }
}
