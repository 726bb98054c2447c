package scoreboard.viewstate

/**
 * This interface is not sealed, so a when over it needs an else branch.
 */
interface LogoViewState {
    data class Available(val url: String,val size: Int) : LogoViewState
    data object None : LogoViewState
}
