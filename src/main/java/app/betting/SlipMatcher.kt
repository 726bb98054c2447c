package app.betting

/** True when any slip selection belonging to this combi has a super-sub duration. */
fun MyCombi.matchesSlip(betSlip: BetSlip): Boolean = betSlip.selections.filter {
    // Slip selections outside selectionIds are ignored; no overlap yields false.
    selectionIds.contains(it.id)
}.any { it.superSubDuration != null }
