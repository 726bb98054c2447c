package update

/**
 * How strongly the backend asks for a newer version: NONE needs nothing, OPTIONAL can be skipped,
 * MANDATORY blocks the app until the update is done.
 */
enum class UpdateType {
    NONE,
    OPTIONAL,
    MANDATORY,
    ;

    val isMandatory: Boolean
        get() = this == MANDATORY
}
