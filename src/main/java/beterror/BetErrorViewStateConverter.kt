package beterror

/**
 * Converter the slip view model is built with (GalsaVexViewModelFactory). The view model calls
 * nothing on it yet, so it has no members.
 */
class BetErrorViewStateConverter
