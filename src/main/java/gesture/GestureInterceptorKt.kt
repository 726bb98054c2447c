package gesture

import android.view.MotionEvent

/**
 * De facto mark if we can intercept gesture at this moment
 */
fun interceptTouchEvent(
    eventInterceptor: GestureInterceptor?,
    e: MotionEvent,
    superfunction: (MotionEvent) -> Boolean
): Boolean {
    // With no interceptor, the default handler runs directly; otherwise the interceptor decides
    // whether to call it.
    return eventInterceptor?.interceptTouchEvent(e, superfunction) ?: superfunction(e)
}

/**
 * De facto mark if we can intercept gesture at this moment
 */
fun interceptScrollEvent(
    eventInterceptor: GestureInterceptor?,
    e: MotionEvent,
    superfunction: (MotionEvent) -> Boolean
): Boolean {
    return eventInterceptor?.interceptScrollEvent(e, superfunction) ?: superfunction(e)
}
