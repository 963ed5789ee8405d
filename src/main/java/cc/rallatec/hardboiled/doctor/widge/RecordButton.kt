/*
 * Records from the microphone while the button is held. ACTION_DOWN creates a cache file and
 * starts a MediaRecorder; ACTION_UP or ACTION_CANCEL stops and releases it. Only an UP whose clip
 * passes the length check reaches the listener; otherwise the file is deleted. recorder, file and
 * startTime carry state from one touch event to the next.
 */
package cc.rallatec.hardboiled.doctor.widge

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import app.resources.StringResources
import java.io.File

/**
 * Press and hold to record a voice clip (AMR, MediaRecorder); releasing hands the file's path and
 * its length in ms to the listener.
 */
class RecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private var listener: ((path: String, ms: Long) -> Unit)? = null

    fun setOnFinishedRecordListener(listener: (path: String, ms: Long) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startRecording()
            MotionEvent.ACTION_UP -> stopRecording(true)
            MotionEvent.ACTION_CANCEL -> stopRecording(false)
        }
        // Every touch event is consumed, so the button never gets a normal click.
        return true
    }

    private fun startRecording() {
        setText(StringResources.audio_record_press)
        // A millisecond timestamp in the name gives each clip its own file in the cache directory.
        val out = File(context.cacheDir, "audio_${System.currentTimeMillis()}.amr")
        file = out
        startTime = System.currentTimeMillis()
        recorder = MediaRecorder().apply {
            // A failure while setting up or starting is only logged. The recorder stays assigned,
            // and stopRecording later tries to stop it and always releases it.
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(out.absolutePath)
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun stopRecording(send: Boolean) {
        setText(StringResources.chat_message_press_speak)
        // Length is wall time since the press, not what the recorder wrote. For example, a press
        // at 10000 and release at 10800 gives 800 ms, so the clip is deleted.
        val ms = System.currentTimeMillis() - startTime
        try {
            recorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recorder?.release()
        recorder = null
        // An UP or CANCEL with no recording in progress returns here without touching any file.
        val out = file ?: return
        file = null
        // A clip under a second is dropped.
        if (send && ms >= 1000 && out.exists()) listener?.invoke(out.absolutePath, ms) else out.delete()
    }
}
