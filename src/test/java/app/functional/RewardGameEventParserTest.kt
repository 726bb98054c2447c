/*
 * Runs the real parser with a JsonStringReader: the event name picks the dialog action and the
 * JSON body gives the id only when its type is FREESPIN.
 */
package app.functional

import app.di3.JsonStringReader
import app.feedback.DialogAction
import app.feedback.RewardGameItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** Events sent by the reward web dialog: the action, and the id that only free spins carry. */
class RewardGameEventParserTest {
    private val parser = RewardGameEventParser(JsonStringReader())

    @Test
    fun mapsTheEventAndReadsTheFreeSpinId() {
        assertEquals(RewardGameItem(DialogAction.Collect, "fs-1"), parser.parseEvent("collectRewards", """{"type":"FREESPIN","id":"fs-1"}"""))
        // A BONUS item's id is dropped.
        assertEquals(RewardGameItem(DialogAction.Close, null), parser.parseEvent("closeMelsaTra", """{"type":"BONUS","id":"b-2"}"""))
        // FREESPIN without an id gives null, not a failure.
        assertEquals(RewardGameItem(DialogAction.Collect, null), parser.parseEvent("collectRewards", """{"type":"FREESPIN"}"""))
        // An unknown event name gives Error, and a null body is accepted.
        assertEquals(RewardGameItem(DialogAction.Error, null), parser.parseEvent("unknown", null))
        // An empty body still yields the mapped action.
        assertEquals(RewardGameItem(DialogAction.Close, null), parser.parseEvent("closeMelsaTra", ""))
    }
}
