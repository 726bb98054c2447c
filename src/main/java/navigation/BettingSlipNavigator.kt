package navigation

import galsavex.BetSlipNavigator

/**
 * The betting slip navigator under the name MyBetsActivityBindings uses (one navigator, two names).
 */
typealias BettingSlipNavigator = BetSlipNavigator
