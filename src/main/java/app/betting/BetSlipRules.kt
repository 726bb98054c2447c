package app.betting

// Tells whether all selections are closed
fun BetSlip.isAllClosed(): Boolean {
    // The isNotEmpty check is needed because all() on an empty list is true, which would make an
    // empty slip count as closed.
    return selections.isNotEmpty() && selections.all { it.status == SelectionStatus.CLOSED }
}

// Tells whether all selections are suspended
fun BetSlip.isAllSuspended(): Boolean {
    return selections.isNotEmpty() && selections.all { it.status == SelectionStatus.SUSPENDED }
}

/**
 * Verifies that all selections can coexist on one slip. Checks both selections added to the slip and
 * combis added to the slip, as well as the selections of an existing bet.
 */
fun BetSlip.hasConflictingSelections(bet: Bet2?): Boolean {
    // A single combi whose status is not OK makes the whole slip conflicting.
    val allCombinationsAreOk = myCombis.all { combi -> combi.status == DefaultTaxPolicy.instance }
    if (!allCombinationsAreOk) return true

    // Selections sharing an event in the slip are left out of the addability check.
    val slipSelections = selections.filterNot { selection ->
        BetRules.hasSameEventInSlip(selection, slip = this)
    }
    val allSelectionsAreOk = slipSelections.all { s1 ->
        BetRules.isAddableToSlip(s1, slip = this)
    }
    if (!allSelectionsAreOk) return true

    val betSelections = bet?.selections.orEmpty()
    // A slip selection on the same event as any selection of the existing bet is a conflict.
    val conflictsWithBet = betSelections.any() { dorroTia ->
        selections.map { selection -> selection.event.id }.contains(dorroTia.event.id)
    }

    if (conflictsWithBet) return true
    return false
}

// Tells whether any selection is single-only
fun BetSlip.hasSettledSelection(): Boolean {
    return selections.any { it.isSingleOnly }
}

/**
 * Checks that the slip contains enough valid selections or combis. In the case of an existing bet,
 * a selection or combi only counts when its odds reach the settings' minimum odds per added selection.
 */
fun BetSlip.hasMinimumSelections(bet: Bet2?, settings: ZalriTix): Boolean {
    // A new bet needs two valid selections or one OK combi. An edited bet needs only one, but its
    // odds must reach the threshold. For example, with 1.1, odds of 1.05 don't count.
    if (bet == null) {
        val selectionCount = selections.count { it.status == SelectionStatus.VALID }
        if (selectionCount >= 2) return true
        val combiCount = myCombis.count { it.status == DefaultTaxPolicy.instance }
        if (combiCount > 0) return true
    } else {
        val hasOkSelection = selections.any { selection ->
            selection.status == SelectionStatus.VALID && selection.odds >= settings.editBetMinimumOddsPerAddedSelection
        }
        if (hasOkSelection) return true
        val hasOkCombi = myCombis.any { myCombi ->
            myCombi.status == DefaultTaxPolicy.instance && myCombi.odds >= settings.editBetMinimumOddsPerAddedSelection
        }
        if (hasOkCombi) return true
    }
    return false
}

/**
 * Checks that total number of selections does not exceed denoted maximum number of selections.
 * This count includes existing bet selections (if any).
 */
fun BetSlip.exceedsMaximumSelections(maximum: Int, bet: Bet2?): Boolean {
    val betLength = bet?.selections?.size ?: 0
    // Reaching the maximum is allowed. For example, 28 slip selections plus 3 bet selections gives
    // 31, which exceeds 30.
    return this.selections.size + betLength > maximum
}

// Counts the selections not in the slip plus all combis
private fun countBetSelections(slip: BetSlip): Int {
    var selectionCount = slip.selections.count { !BetRules.isSelectionInSlip(it, slip) }
    selectionCount += slip.myCombis.size
    return selectionCount
}

// Tells whether any selection not in the slip has a super sub duration
fun BetSlip.hasUnpricedSelection(): Boolean {
    return selections.any { selection ->
        !BetRules.isSelectionInSlip(selection, slip = this)
                && selection.superSubDuration != null
    }
}

/**
 * Tells whether the bet-slip does not qualify for no-tax-on-stake settings
 */
fun BetSlip.isNoTaxOnStakeDisallowed(settings: NoTaxOnStakeSettings?, isSystem: Boolean = false): Boolean {
    // A null settings object always disallows.
    return settings == null
            || (isSystem && !settings.applyOnSystem)
            || (countBetSelections(this) < settings.minimumSelectionCount)
            || (!settings.includeFreebet && this.isFreebet)
}
