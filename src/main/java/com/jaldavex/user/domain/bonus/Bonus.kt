package com.jaldavex.user.domain.bonus

/**
 * A bonus of the user. The web screens only check whether one is attached to the screen: a screen
 * with a bonus closes without an exit animation.
 */
class Bonus
