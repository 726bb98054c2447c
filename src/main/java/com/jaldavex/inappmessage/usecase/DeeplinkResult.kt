package com.jaldavex.inappmessage.usecase

/** What following an in-app message's deeplink gave: the reward game was opened, or the link goes on. */
sealed class DeeplinkResult {
    data object RewardGameOpened : DeeplinkResult()
    data class Passthrough(val rawDeeplink: String) : DeeplinkResult()
}
