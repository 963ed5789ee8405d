package cc.rallatec.hardboiled.doctor.widge

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The gallery's pager. A pinch on a zoomable page can make ViewPager's touch handling throw
 * IllegalArgumentException (pointer index out of range); such an event is dropped.
 */
class PictureViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
