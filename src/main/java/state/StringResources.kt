package state

/**
 * Singular resource defaults for view states: empty() is no text resource (id 0, which MatchPageHeaderButtonView
 * skips; -1 would be looked up and throw).
 */
object StringResources {
    fun empty(): StringResource.Singular = StringResource.Singular(0)
}
