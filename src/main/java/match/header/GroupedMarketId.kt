/*
 * Pairs one grouped id with its market ids, typed only as Any.
 */
package match.header

data class GroupedMarketId(
    val groupedId: Long,
    val marketIds: List<Any>
)
