package regulation

/**
 * The regulation's rules for in-app messages.
 */
interface InAppMessageRegulationBehavior {
    /** Whether the fullscreen message shows the regulation's disclaimer line. */
    fun shouldShowRegulation(): Boolean
}
