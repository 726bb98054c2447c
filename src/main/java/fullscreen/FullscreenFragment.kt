package fullscreen

/**
 * Marks a screen of the main activity shown full screen, without the toolbar configuration.
 */
interface FullscreenFragment
