/*
 * Sets a TextView's text and starts the given animation only when the value differs from the one
 * last applied under the header tag id.
 */
package com.jaldavex.architecture.diff

import android.animation.ValueAnimator
import android.widget.TextView
import com.jaldavex.architecture.ViewIds

fun TextView.diffTextWithAnimation(
    value: CharSequence?,
    animation: ValueAnimator
) = applyOnTagChange(ViewIds.headerViewId, value) {
    setText(value)
    setTag(ViewIds.contentViewId, null)
    animation.start()
}
