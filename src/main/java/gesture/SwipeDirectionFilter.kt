/*
 * Classifies a touch gesture as horizontal or vertical, and once it is classified, claims the rest
 * of the gesture's touch events. Each touch event goes both to a GestureDetectorCompat, whose
 * SwipeGestureDetector listener publishes fling directions on events, and to this class's own
 * tracking of movement since ACTION_DOWN. The direction is fixed the first time either accumulated
 * axis passes the threshold, and it stays fixed until the next ACTION_DOWN. Scroll events go to
 * the detector only while the locked direction is horizontal.
 */
package gesture

import android.content.Context
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.jaldavex.sdk.extension.isTrue
import io.reactivex.Observable
import kotlin.math.abs

/**
 * Allows determining if event comes vertically or horizontally.
 * The first detected/locked direction remains.
 */
class SwipeDirectionFilter(context: Context) : GestureInterceptor {

    private enum class Direction {
        Vertically,
        Horizontally
    }

    private val gestureListener: SwipeGestureDetector = SwipeGestureDetector()
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)

    val events: Observable<SwipeDirection>
        get() = gestureListener.events

    /**
     * This is null until a direction is locked and is reset on each ACTION_DOWN.
     */
    private var lockedDirection: Direction? = null

    /**
     * After each move these hold the latest position rather than the gesture's origin, so the
     * accumulated values add up the steps between moves.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var accumulatedDx: Float = 0f
    private var accumulatedDy: Float = 0f

    private fun startGesture(event: MotionEvent) {
        lockedDirection = null
        startX = event.x
        startY = event.y
        accumulatedDx = 0f
        accumulatedDy = 0f
    }

    private fun isDirectionLocked(): Boolean {
        return lockedDirection != null
    }

    private fun handleMotionEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startGesture(event = event)
                false
            }
            MotionEvent.ACTION_MOVE -> {
                trackHorizontalDelta(event = event)
                trackVerticalDelta(event = event)

                lockDirection()
                isDirectionLocked()
            }
            else -> false
        }
    }

    private fun trackHorizontalDelta(event: MotionEvent) {
        // The value grows when the finger moves left (or up, for dy); for example, a start of 200
        // followed by a move to 170 adds 30.
        accumulatedDx += startX - event.x
        startX = event.x
    }

    private fun trackVerticalDelta(event: MotionEvent) {
        accumulatedDy += startY - event.y
        startY = event.y
    }

    private fun lockDirection() {
        if (lockedDirection != null) return

        val absDx = abs(accumulatedDx)
        val absDy = abs(accumulatedDy)

        if (absDx > GESTURE_THRESHOLD || absDy > GESTURE_THRESHOLD) {
            // The check uses a strict greater-than, so exactly 30 does not lock. Ties lock
            // vertically: dx 40 with dy 40 gives Vertically, and dx 31 with dy 5 gives
            // Horizontally.
            lockedDirection = if (absDx > absDy) Direction.Horizontally else Direction.Vertically
        }
    }

    override fun interceptTouchEvent(
        e: MotionEvent,
        doAfter: (MotionEvent) -> Boolean
    ): Boolean {

        gestureDetector.onTouchEvent(e)

        // Once either direction is locked, every later move returns true without calling doAfter.
        // ACTION_DOWN and all other actions always fall through to doAfter.
        return if (handleMotionEvent(event = e)) {
            true
        } else {
            doAfter.invoke(e)
        }
    }

    override fun interceptScrollEvent(
        e: MotionEvent,
        doAfter: (MotionEvent) -> Boolean
    ): Boolean {
        // Before any lock, or while the lock is vertical, scroll handling is left to doAfter. Only
        // a horizontal lock sends scroll events to the gesture detector instead.
        return if (lockedDirection == Direction.Horizontally) {
            gestureDetector.onTouchEvent(e).isTrue()
        } else {
            doAfter.invoke(e)
        }
    }

    companion object {
        // Minimum accumulated distance before a direction is locked
        private const val GESTURE_THRESHOLD = 30
    }
}
