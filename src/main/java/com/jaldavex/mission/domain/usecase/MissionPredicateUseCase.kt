/*
 * Maps the claimable missions stream to the status of the first mission that matches the
 * predicate. The Optional is empty when none matches, and repeated equal results are suppressed.
 */
package com.jaldavex.mission.domain.usecase

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.Mission
import com.jaldavex.sdk.rx.Optional
import com.jaldavex.sdk.rx.toOptional
import io.reactivex.Observable
import app.mission.mapping.MissionStatus

class MissionPredicateUseCase(private val missionManager: MissionCoreManager) {

    fun observeFirstMatch(predicate: (Mission) -> Boolean): Observable<Optional<MissionStatus>> {
        return missionManager
            .getClaimableMissionsStream()
            .map { missions -> missions.firstOrNull(predicate)?.status.toOptional() }
            .distinctUntilChanged()
    }
}
