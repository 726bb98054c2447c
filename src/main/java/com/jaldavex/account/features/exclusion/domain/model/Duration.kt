package com.jaldavex.account.features.exclusion.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A span of an exclusion: an amount of a unit, the unit being the java.util.Calendar field that
 * Calendar.add takes (0 = not set). Defaults give a no-argument constructor.
 */
@Parcelize
data class Duration(
    val amount: Int = 0,
    val unit: Int = 0,
) : Parcelable {
    @IgnoredOnParcel
    val value: Int get() = amount

    @IgnoredOnParcel
    val calendarField: Int get() = unit
}
