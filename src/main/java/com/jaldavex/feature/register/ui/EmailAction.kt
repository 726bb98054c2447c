/*
 * Holds the latest LobbyType in a relay that replays it to new subscribers, who receive it without
 * consecutive repeats.
 */
package com.jaldavex.feature.register.ui

import com.jaldavex.sdk.navigation.LobbyType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class EmailAction {
    private var relay = BehaviorRelay.create<LobbyType>()

    /**
     * Observers from earlier observe() calls stay on the old relay and miss later emits.
     */
    fun reset(){
        relay = BehaviorRelay.create<LobbyType>()
    }

    fun observe(): Observable<LobbyType> = relay.distinctUntilChanged()

    fun emit(destination: LobbyType) {
        relay.accept(destination)
    }

}
