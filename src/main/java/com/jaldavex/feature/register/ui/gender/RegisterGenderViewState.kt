/*
 * Immutable state for the gender screen. Every flag defaults to false and both bonus images to
 * ImageSource.Empty, so a default instance shows no selection and hides the bonus.
 */
package com.jaldavex.feature.register.ui.gender

import state.ImageSource

data class RegisterGenderViewState(
    val isReentering: Boolean = false,

    val bonusImageState: ImageSource = ImageSource.Empty,

    val bonusImageBackgroungState: ImageSource = ImageSource.Empty,

    val isFemaleSelected: Boolean = false,

    val isMaleSelected: Boolean = false,

    val isBonusVisible: Boolean = false,

    val isAdultBadgeVisible: Boolean = false,

    val isEasyPeasyVisible: Boolean = false
)
