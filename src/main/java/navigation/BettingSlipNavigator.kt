package navigation

import galsavex.GalsaVexNavigator

/**
 * The betting slip navigator under the name EvtaVioActivityBindings uses (one navigator, two names).
 */
typealias BettingSlipNavigator = GalsaVexNavigator
