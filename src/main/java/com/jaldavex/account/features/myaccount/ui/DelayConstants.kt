/*
 * One fixed two-second Duration, visible only inside this module.
 */
package com.jaldavex.account.features.myaccount.ui

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal object DelayConstants {
    val delay: Duration = 2.seconds
}
