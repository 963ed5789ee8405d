package cc.rallatec.hardboiled.doctor.widge

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The loading picture that spins (the screen starts its rotate animation) while a message is sent.
 */
class PictureSpinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
