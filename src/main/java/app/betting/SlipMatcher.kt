package app.betting

/** True when any slip selection belonging to this combi has a super-sub duration. */
fun MyCombi.matchesSlip(galsaVex: GalsaVex): Boolean = galsaVex.selections.filter {
    // Slip selections outside selectionIds are ignored; no overlap yields false.
    selectionIds.contains(it.id)
}.any { it.superSubDuration != null }
