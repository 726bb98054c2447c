/*
 * Turns a reward-game event name and its optional JSON payload into a RewardGameItem, combining an
 * action with an id.
 */
package app.functional

import app.di3.JsonStringReader
import app.feedback.DialogAction
import app.feedback.RewardGameItem

class RewardGameEventParser(private val jsonConverter: JsonStringReader) {

    fun parseEvent(eventType: String, dataAsStr: String?): RewardGameItem {
        // Any event name other than the two listed maps to DialogAction.Error.
        val action = when (eventType) {
            "closeMelsaTra" -> DialogAction.Close
            "collectRewards" -> DialogAction.Collect
            else -> DialogAction.Error
        }
        // Only free-spin rewards carry an id
        val id = if (dataAsStr.isNullOrEmpty().not()) {
            // The !! cannot fail here, because this branch runs only when dataAsStr is neither
            // null nor empty.
            val jsonReader = jsonConverter.parse(dataAsStr!!)
            // Any other type value gives a null id, even when the payload contains one.
            if ("FREESPIN" == jsonReader.getStringValue("type")) {
                jsonReader.getStringValue("id")
            } else {
                null
            }
        } else {
            null
        }
        return RewardGameItem(action, id)
    }
}
