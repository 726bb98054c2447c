package com.jaldavex.architecture.diff

import android.view.View

/**
 * Runs an update only when the value differs from the view's stored tag.
 */
fun View.applyOnTagChange(
    id: Int,
    value: Any?,
    applyMethod: () -> Unit
) {
    val tag = getTag(id)

    if (tag != value) {
        applyMethod()
        // The tag is stored after applyMethod returns, so an update that throws is retried on the
        // next call.
        setTag(id, value)
    }
}
