/*
 * Supplies a factory for the single-line TextView behind the odds label, which cuts overlong text
 * in the middle and applies the badge text appearance.
 */
package com.jaldavex.tactics.odds

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import config.TextAppearances

internal val OddsTextViewFactory: (Context) -> TextView
    get() = { context ->
        TextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.MIDDLE
            TextViewCompat.setTextAppearance(this, TextAppearances.SelectionBadgeNum)
        }
    }
