/*
 * Converts an in-app message DTO into its domain model, filling defaults for absent optional
 * fields and turning the relative expiry delay into an absolute timestamp from the clock.
 */
package inappmessage

import app.providers2.Clock
import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.Template

fun InAppMessageDto.toInAppMessage(
    systemWrapper: Clock,
    template: Template
): InAppMessage {
    // With now() at 1000000 and a 60 s delay, the expiry is 1060000. A missing delay makes the
    // message expire at now().
    return InAppMessage(
        identifier = identifier,
        userMissionId = userMissionId,
        concreteMissionId = concreteMissionId,
        template = template,
        screens = screens ?: emptyList(),
        maxDisplayCount = displayCount ?: -1,
        priority = priority ?: 0,
        // The delay is given in seconds, the timestamp in milliseconds
        expirationLocalTimestampMs =
        systemWrapper.now() + (expirationDelayInSeconds ?: 0L) * 1000,
        ctaDefinitiveAck = ctaDefinitiveAck,
    )
}
