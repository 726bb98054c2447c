package registration

/**
 * What the registration state holds: reset, or a registered user.
 */
sealed class RegisterAction<out T> {
    data object Reset : RegisterAction<Nothing>()
}
