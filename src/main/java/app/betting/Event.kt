/*
 * Immutable event description; only id, live flag, sport and competition are required, and the
 * rest default.
 */
package app.betting

data class Event(val id: String,
                 val isLive: Boolean,
                 val sportId: SportType,
                 val competitionId: Long,
                 val name: String = "",
                 val contestants: List<*> = emptyList<Nothing>(),
                 val date: Long = 0L,
                 val keys: List<String> = emptyList())
