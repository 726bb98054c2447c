package navigation

import galsavex.BetSlipNavigator

/**
 * The betting slip navigator under the name EvtaVioActivityBindings uses (one navigator, two names).
 */
typealias BettingSlipNavigator = BetSlipNavigator
