/*
 * Models a contestant logo as either a URL with a size or no logo.
 */
package scoreboard.viewstate

interface LogoViewState {
    data class LogoAvailable(val url: String,val size: Int) : LogoViewState
    data object LogoNone : LogoViewState
}
