package reg.jaldavex.sport.features.bottombar

/**
 * What a bottom tab shows in its corner: nothing, or a badge with a text.
 */
sealed class NotificationViewState {
    object NoneState : NotificationViewState()

    data class Badge(val text: String) : NotificationViewState()
}
