package registerstatus

import session.RegisterCode

/**
 * Labels of the registration refusals that analytics receives.
 */
object ErrorMessages {

    fun messageFor(code: RegisterCode): String = code.name.lowercase()
}
