package app.betting

// True if a selection with a super-sub duration is not part of any MyCombi of the bet.
fun Bet.hasUnmatchedSelection(): Boolean =
    selections.any { selection ->
        if (selection.superSubDuration == null) return@any false
        // Matched by id; with no myCombis every super-sub selection counts as unmatched.
        return@any myCombis.none { myCombi ->
            myCombi.selectionIds.any { it == selection.id }
        }
    }
