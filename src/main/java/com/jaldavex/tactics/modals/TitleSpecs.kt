package com.jaldavex.tactics.modals

import androidx.annotation.DrawableRes

/**
 * A brand modal's title: its text and the optional icon drawn before it.
 */
data class TitleSpecs(
    val title: String,
    @DrawableRes val titleIcon: Int? = null,
)
