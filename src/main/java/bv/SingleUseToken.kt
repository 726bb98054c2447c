package bv

/**
 * A token that the backend accepts once.
 */
class SingleUseToken(private val token: String) {

    fun value(): String = token
}
