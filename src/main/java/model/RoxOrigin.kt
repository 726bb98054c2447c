package model

/**
 * Install origin reported to Rox; value is the attribution status it is read from.
 */
enum class RoxOrigin(val value: String) {
    ORGANIC("Organic"),
    NON_ORGANIC("Non-organic");

    companion object {
        fun fromValue(value: String): RoxOrigin =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NON_ORGANIC
    }
}
