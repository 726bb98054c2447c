package reg.jaldavex.sport.features.register

/**
 * One-shot effects of the thank-you screen: close it, or open the identity documents upload with
 * the regulation token.
 */
sealed interface ThankYouRegisterEvent {
    data object Close : ThankYouRegisterEvent

    data class OpenRegulation(val token: String) : ThankYouRegisterEvent
}
