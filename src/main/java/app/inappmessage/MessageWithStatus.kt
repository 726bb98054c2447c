/*
 * Pairs an in-app message with its mission status, which may be null.
 */
package app.inappmessage

import app.mission.mapping.MissionStatus
import com.jaldavex.inappmessage.model.InAppMessage

public data class MessageWithStatus(
    val message: InAppMessage,
    val status: MissionStatus?
)
