/*
 * Maps a reward game template and a countdown into the success state the screen draws. It copies
 * the text fields, wraps the two optional URLs as Visibility so missing images are skipped, and
 * fixes the secondary button to a shared string resource.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import com.jaldavex.inappmessage.model.RewardGameFullscreenTemplate
import com.jaldavex.inappmessage.ui.casinobonus.melsatra.RewardGameState.SuccessState
import com.jaldavex.mission.MissionStrings
import javax.inject.Inject
import kotlin.time.Duration
import state.StringResource
import visibility.Visibility

class RewardGameFullscreenConverter @Inject constructor() {
    /**
     * Field names shift in the mapping: the template's message becomes descriptionText and its
     * confirmText becomes the primary button text.
     */
    fun toSuccessState(
        countDownClockMs: Duration,
        template: RewardGameFullscreenTemplate
    ): SuccessState = SuccessState(
        title = template.title,
        descriptionText = template.message,
        countDownClockMs = countDownClockMs,
        backgroundUrl = Visibility.fromNullable(template.backgroundUrl),
        imageUrl = Visibility.fromNullable(template.imageUrl),
        rewardText = template.rewardText,
        primaryCtaText = template.confirmText,
        secondaryCtaText = StringResource.Singular(MissionStrings.secondaryCtaText),
    )
}
