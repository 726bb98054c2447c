package visibility

/**
 * Visibility expresses whether the UI should show a visibility widget or not.
 */
sealed interface Visibility {

    /**
     * @param data some domain represented as a nullable type.
     */
    data class Visible<out T>(
        val data: T
    ) : Visibility

    /**
     * A low level entity encoding the absence of something.
     */
    data object Gone : Visibility

    companion object {
        /**
         * Only null becomes Gone; any other value, including empty strings or zero, becomes
         * Visible.
         */
        fun fromNullable(value: Any?): Visibility {
            return if (value == null) Gone else Visible(value)
        }
    }
}
