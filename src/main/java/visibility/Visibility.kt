package visibility

/**
 * Visibility expresses whether the UI should show a visibility widget or not.
 */
sealed interface Visibility<out T> {

    /**
     * @param value some domain represented as a nullable type.
     */
    data class Visible<out T>(
        val value: T
    ) : Visibility<T>

    /**
     * A low level entity encoding the absence of something.
     */
    data object Gone : Visibility<Nothing>

    companion object {
        /**
         * Only null becomes Gone; any other value, including empty strings or zero, becomes
         * Visible.
         */
        fun <T : Any> fromNullable(value: T?): Visibility<T> {
            return if (value == null) Gone else Visible(value)
        }
    }
}
