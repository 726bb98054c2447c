package state

/**
 * Default StringResource values for view states: empty() is an empty raw text, initial() a
 * singular resource not set yet (id -1).
 */
object StringResourceDefaults {
    fun empty(): StringResource = StringResource.Raw()

    fun initial(): StringResource = StringResource.Singular()
}
