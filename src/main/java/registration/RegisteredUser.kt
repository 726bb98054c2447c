package registration

/**
 * A user the registration has created.
 */
abstract class RegisteredUser : RegisterAction<RegisteredUser>()
