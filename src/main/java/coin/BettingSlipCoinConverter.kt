package coin

/**
 * Converter the slip view model is built with (BetSlipViewModelFactory). The view model calls
 * nothing on it yet, so it has no members.
 */
class BettingSlipCoinConverter
