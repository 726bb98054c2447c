package gesture

import android.view.MotionEvent

/**
 * Decides whether a touch or scroll event goes on to the default handler (doAfter).
 */
interface GestureInterceptor {
    fun interceptTouchEvent(e: MotionEvent, doAfter: (MotionEvent) -> Boolean): Boolean

    fun interceptScrollEvent(e: MotionEvent, doAfter: (MotionEvent) -> Boolean): Boolean
}
