package regulation

/**
 * The regulation's rules for in-app messages; the fullscreen view model holds it and reads no
 * member of it yet.
 */
interface InAppMessageRegulationBehavior
