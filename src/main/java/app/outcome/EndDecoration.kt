/*
 * Sealed type with one variant, Currency, holding a string value and an Outcome, both defaulted.
 */
package app.outcome

sealed interface EndDecoration {
    data class Currency(val value: String = "", val state: Outcome = Outcome.DEFAULT) :
        EndDecoration

}
