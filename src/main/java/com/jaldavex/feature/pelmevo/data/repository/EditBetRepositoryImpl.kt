/*
 * The mode relay and the two selected-bet fields change together through startEditing and
 * stopEditing. A session subscription set up at construction ends editing when the user logs out.
 */
package com.jaldavex.feature.pelmevo.data.repository

import app.bet.Bet2
import com.jaldavex.sdk.extension.discard
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import pelmevo.EditBetRepository
import betmode.BetMode
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Implementation of EditBetRepository that keeps the edit bet state in memory
 * and publishes changes to the bet edition status.
 */
class EditBetRepositoryImpl @Inject constructor(
    userManager: SessionManager,
) : EditBetRepository {

    private val editBetStateRelay = BehaviorRelay.createDefault(BetMode.BET)
    /**
     * Repeated starts don't re-emit: EDIT_BET followed by EDIT_BET for another bet gives one
     * emission, although getBetId changes.
     */
    override fun observeBetMode(): Observable<BetMode> = editBetStateRelay.distinctUntilChanged()

    private var _selectedBetId: String? = null
    private var _selectedBet: Bet2? = null

    override fun getBetId(): String? = _selectedBetId

    override fun getBet(): Bet2? = _selectedBet

    init {
        userManager.observeSessionChanges()
            .subscribe { isLogged ->
                // Stop editing when the user logs out
                if (!isLogged && getBetMode() == BetMode.EDIT_BET) {
                    stopEditing()
                }
            }.discard()
    }

    /**
     * The relay is created with BET as its default, so it always holds a value here.
     */
    override fun getBetMode(): BetMode {
        return editBetStateRelay.value!!
    }

    /**
     * The id and bet are set before the emission, so subscribers reacting to EDIT_BET read the new
     * bet.
     */
    override fun startEditing(betId: String, bet: Bet2) {
        _selectedBetId = betId
        _selectedBet = bet
        editBetStateRelay.accept(BetMode.EDIT_BET)
    }

    override fun stopEditing() {
        _selectedBetId = null
        _selectedBet = null
        editBetStateRelay.accept(BetMode.BET)
    }
}
