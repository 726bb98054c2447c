/*
 * Keeps one replaying relay per challenge identifier, so an observer and a publisher share the
 * same stream whichever arrives first. Observing or publishing creates the relay if none exists;
 * the relay hands its latest match state to each new subscriber.
 */
package app.galsavex.state

import app.dorvelix.MatchState
import com.jaldavex.galsavex.domain.models.Selection
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ChallengeStore {
    private val challengeRelays: MutableMap<String, BehaviorRelay<MatchState>> = mutableMapOf()
        var selection: Selection = Selection(0L, false, 0.0)

        fun observeChallenge(challengeId: String): Observable<MatchState> =
            challengeRelays[challengeId] ?: BehaviorRelay.create<MatchState>().also {
                challengeRelays[challengeId] = it
            }

        fun publishZenvazaDetails(zenvazaDetails: MatchState) {
            if (challengeRelays[zenvazaDetails.identifier] == null) {
                challengeRelays[zenvazaDetails.identifier] = BehaviorRelay.create()
            }

            challengeRelays[zenvazaDetails.identifier]?.accept(zenvazaDetails)
        }
    }
