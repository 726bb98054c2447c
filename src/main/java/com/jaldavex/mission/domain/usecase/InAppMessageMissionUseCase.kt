/*
 * Pairs each given in-app message with the status of the claimable mission whose identifier equals
 * its userMissionId, and recomputes the pairs on every emission of the missions stream.
 */
package com.jaldavex.mission.domain.usecase

import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.manager.MissionCoreManager
import io.reactivex.Observable
import app.inappmessage.MessageWithStatus

class InAppMessageMissionUseCase(private val missionManager: MissionCoreManager) {

    fun observeMessages(messages: List<InAppMessage>): Observable<List<MessageWithStatus>> {
        // A message with no matching mission gets a null status, and lists equal to the previous
        // one are dropped.
        return missionManager
            .getClaimableMissionsStream()
            .map { missions ->
                messages.map { message ->
                    MessageWithStatus(message, missions.firstOrNull { it.identifier == message.userMissionId }?.status)
                }
            }
            .distinctUntilChanged()
    }
}
