/*
 * Holds the two headline resource ids and their sub-descriptions for the opt-in screen; by default
 * the headlines use the football ids.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import state.StringResource
import strings.IntRes

data class OptInDescriptionsViewState(
    val firstDescription: Int = IntRes.footballFirstDescription,
    val firstSubDescription: StringResource = StringResource.Singular(),
    val secondDescription: Int = IntRes.footballSecondDescription,
    val secondSubDescription: StringResource = StringResource.Singular(),
)
