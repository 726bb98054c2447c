package immersive

/**
 * Marks an immersive screen of the main activity: no toolbar configuration and no background
 * pattern behind it.
 */
interface ImmersiveFragment
