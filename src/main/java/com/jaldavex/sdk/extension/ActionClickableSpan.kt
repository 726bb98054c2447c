/*
 * Span that runs a callback on click; the empty updateDrawState leaves text without link colour or
 * underline.
 */
package com.jaldavex.sdk.extension

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ActionClickableSpan(private val callback: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = callback()
        override fun updateDrawState(ds: TextPaint) = Unit
    }
