package app.functional

import app.di3.JsonStringReader
import app.feedback.DialogAction
import app.feedback.MelsaTraItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** Events sent by the reward web dialog: the action, and the id that only free spins carry. */
class MelsaTraEventParserTest {
    private val parser = MelsaTraEventParser(JsonStringReader())

    @Test
    fun mapsTheEventAndReadsTheFreeSpinId() {
        assertEquals(MelsaTraItem(DialogAction.Collect, "fs-1"), parser.parseEvent("collectRewards", """{"type":"FREESPIN","id":"fs-1"}"""))
        assertEquals(MelsaTraItem(DialogAction.Close, null), parser.parseEvent("closeMelsaTra", """{"type":"BONUS","id":"b-2"}"""))
        assertEquals(MelsaTraItem(DialogAction.Collect, null), parser.parseEvent("collectRewards", """{"type":"FREESPIN"}"""))
        assertEquals(MelsaTraItem(DialogAction.Error, null), parser.parseEvent("unknown", null))
        assertEquals(MelsaTraItem(DialogAction.Close, null), parser.parseEvent("closeMelsaTra", ""))
    }
}
