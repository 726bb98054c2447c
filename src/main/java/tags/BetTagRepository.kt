/*
 * Stores and looks up string tags attached to a bet id.
 */
package tags

interface BetTagRepository {
    fun insertTag(tag: BetTagEntry)

    /**
     * Inserts one entry per tag, and an empty set inserts nothing.
     */
    fun replaceTags(id: String, tags: Set<String>) {
        tags.forEach { tag ->
            insertTag(
                BetTagEntry(tag = tag, id = id)
            )
        }
    }

    fun findTags(betId: String): List<String>
}
