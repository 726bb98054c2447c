package state

/**
 * Singular resource defaults for view states: empty() is a resource not set yet (id -1).
 */
object StringResources {
    fun empty(): StringResource.Singular = StringResource.Singular()
}
