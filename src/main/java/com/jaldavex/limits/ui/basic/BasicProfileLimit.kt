/*
 * Models the three basic limits profiles a user can pick, each tying a gaming limit level to its
 * icon and label resources and a selection flag. Colors are derived from isSelected inside
 * composable getters, so they follow the current MaterialTheme and can only be read during
 * composition. The factory builds the complete list in a fixed order, with at most one entry
 * marked selected.
 */
package com.jaldavex.limits.ui.basic

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.limits2.GamingLimitLevel
import app.ui.colors.selectedBackgroundColor
import app.ui.colors.selectedIconColor
import app.ui.colors.selectedTitleColor
import app.ui.colors.unselectedBackgroundColor
import app.ui.colors.unselectedIconColor
import app.ui.colors.unselectedTitleColor
import icons.ResourceIds
import texts.strings

/**
 * Implementations supply the level, the selection and the resources; the interface derives all
 * three colors from isSelected alone.
 */
interface BasicProfileLimit {
    val limitProfile: GamingLimitLevel
    val isSelected: Boolean

    @get:DrawableRes
    val sizeRes: Int

    @get:StringRes
    val labelRes: Int

    val backgroundColor: Color
        @Composable
        get() = if (isSelected) {
            MaterialTheme.colors.selectedBackgroundColor
        } else {
            MaterialTheme.colors.unselectedBackgroundColor
        }

    val iconColor: Color
        @Composable
        get() = if (isSelected) {
            MaterialTheme.colors.selectedIconColor
        } else {
            MaterialTheme.colors.unselectedIconColor
        }

    val titleColor: Color
        @Composable
        get() = if (isSelected) {
            MaterialTheme.colors.selectedTitleColor
        } else {
            MaterialTheme.colors.unselectedTitleColor
        }

    /**
     * The resources are fixed by the class and are not constructor properties, so they take no
     * part in equals, hashCode or copy.
     */
    data class BeginnerBasicProfileLimit(
        override val limitProfile: GamingLimitLevel = GamingLimitLevel.BEGINNER,
        override val isSelected: Boolean = false,
    ) : BasicProfileLimit {
        override val sizeRes: Int = ResourceIds.limitsProfileBeginner
        override val labelRes: Int = strings.limitsProfileBeginner
    }

    data class AmateurBasicProfileLimit(
        override val limitProfile: GamingLimitLevel = GamingLimitLevel.AMATEUR,
        override val isSelected: Boolean = false,
    ) : BasicProfileLimit {
        override val sizeRes: Int = ResourceIds.limitsProfileAmateur
        override val labelRes: Int = strings.limitsProfileAmateur
    }

    data class ExpertBasicProfileLimit(
        override val limitProfile: GamingLimitLevel = GamingLimitLevel.EXPERT,
        override val isSelected: Boolean = false,
    ) : BasicProfileLimit {
        override val sizeRes: Int = ResourceIds.limitsProfileExpert
        override val labelRes: Int = strings.limitsProfileExpert
    }

    object BasicProfileLimitFactory {
        /**
         * Selection is decided by the runtime class of the argument, not by its limitProfile or
         * isSelected; null, the default, leaves all three unselected. Example: passing
         * AmateurBasicProfileLimit() yields selection flags false, true, false.
         */
        fun buildProfileLimits(
            basicProfileLimit: BasicProfileLimit? = null,
        ): List<BasicProfileLimit> {
            // The list is always Beginner, Amateur, Expert in that order, whatever the argument.
            return listOf(
                BeginnerBasicProfileLimit(isSelected = basicProfileLimit is BeginnerBasicProfileLimit),
                AmateurBasicProfileLimit(isSelected = basicProfileLimit is AmateurBasicProfileLimit),
                ExpertBasicProfileLimit(isSelected = basicProfileLimit is ExpertBasicProfileLimit),
            )
        }
    }
}
