/*
 * Turns an in-app message's deeplink into a DeeplinkResult delivered as a Single. A link
 * containing "reward-game" runs the user's reward game use case and maps its DialogEvent. Any
 * other link is passed through unchanged without that call.
 */
package com.jaldavex.inappmessage.usecase

import io.reactivex.Single
import melsatra.UserRewardGameUseCase
import app.feedback.DialogEvent

class RewardGameDeeplinkUseCase(
    private val userRewardGameUseCase: UserRewardGameUseCase
) {

    class DeeplinkResponseMapper(
        private val deeplink: String
    ) : Function1<DialogEvent, DeeplinkResult> {
        /**
         * A DismissEvent counts as the reward game opened; any other event gives back the original
         * deeplink as Passthrough.
         */
        override fun invoke(response: DialogEvent): DeeplinkResult {
            return when(response) {
                is DialogEvent.DismissEvent -> DeeplinkResult.RewardGameOpened
                else -> DeeplinkResult.Passthrough(deeplink)
            }
        }
    }

    // Reward game deeplinks are resolved through the user's reward game; any other deeplink passes through.
    fun handleDeeplink(deeplink: String): Single<DeeplinkResult> {
        return if (deeplink.contains("reward-game")) {
            userRewardGameUseCase.invoke()
                .map(DeeplinkResponseMapper(deeplink))
        } else {
            Single.just(DeeplinkResult.Passthrough(deeplink))
        }
    }
}
