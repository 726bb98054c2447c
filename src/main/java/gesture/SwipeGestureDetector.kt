/*
 * Turns fling callbacks into SwipeDirection values published through a PublishRelay, so
 * subscribers get only the swipes emitted after they subscribe. A fling counts only if it moved
 * more than 100 along its dominant axis with a velocity above 100 on that same axis.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlin.math.abs

class SwipeGestureDetector : GestureDetector.SimpleOnGestureListener() {

    private val subject: PublishRelay<SwipeDirection> = PublishRelay.create()

    val events: Observable<SwipeDirection> = subject

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {

        // The down event can be null, and in that case nothing is emitted.
        if (e1 == null) return false

        val dY = e2.y - e1.y
        val dX = e2.x - e1.x

        // Ties go to the vertical branch. For example, dX -150 and dY 40 with velocityX -500 emits
        // Left.
        if (abs(dX) > abs(dY)) {
            if (abs(dX) > MIN_DISTANCE_TO_SWIPE &&
                abs(velocityX) > MIN_SWIPE_VELOCITY
            ) {
                if (dX > 0) {
                    subject.accept(SwipeDirection.Right)
                } else {
                    subject.accept(SwipeDirection.Left)
                }
            }
        } else {
            if (abs(dY) > MIN_DISTANCE_TO_SWIPE &&
                abs(velocityY) > MIN_SWIPE_VELOCITY
            ) {
                if (dY > 0) {
                    subject.accept(SwipeDirection.Down)
                } else {
                    subject.accept(SwipeDirection.Up)
                }
            }
        }

        // Returning false means the fling is not reported as consumed, even when a direction was
        // emitted.
        return false
    }

    companion object {
        private const val MIN_DISTANCE_TO_SWIPE: Float = 100.0f
        private const val MIN_SWIPE_VELOCITY = 100.0f
    }
}
