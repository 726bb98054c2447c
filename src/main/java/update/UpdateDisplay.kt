package update

/**
 * What the splash load decided about updates: which update screen to show, or go on into the app
 * (directly or through the pending deeplink).
 */
sealed interface UpdateDisplay {
    data class OutAppMandatoryUpdate(val updateUrl: String) : UpdateDisplay

    data class OutAppOptionalUpdate(val updateUrl: String) : UpdateDisplay

    data class InAppUpdate(val updateType: UpdateType, val updateUrl: String) : UpdateDisplay

    data object ContinueToApp : UpdateDisplay

    data object Deeplink : UpdateDisplay
}
