package com.jaldavex.account.features.exclusion.domain.model

import android.os.Parcelable
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A span of an exclusion: an amount of the java.util.Calendar field that Calendar.add takes (0 = not
 * set). Defaults give a no-argument constructor.
 */
@Parcelize
data class Duration(
    val amount: Int = 0,
    val calendarField: Int = 0,
) : Parcelable {
    @IgnoredOnParcel
    val value: Int get() = amount

    /** The span in days from today (0 = not set): what an exclusion request sends as its duration in days. */
    @IgnoredOnParcel
    val unit: Int get() = if (calendarField == 0) 0 else Calendar.getInstance().let { now ->
        val end = (now.clone() as Calendar).apply { add(calendarField, amount) }
        ((end.timeInMillis - now.timeInMillis) / 86_400_000.0).roundToInt()
    }
}
