package password

/**
 * Cleans a typed password before it is shown and submitted: whitespace, which a password cannot
 * hold, is dropped. Example: " ab c " gives "abc".
 */
class CleanPasswordUseCase {

    fun clean(password: String): String = password.filterNot { it.isWhitespace() }
}
