package app.analytics.rox

/**
 * An amount shown to the user; RoxTracker sends only its value when it anonymizes event extras.
 */
class AmountViewState(val value: Any?)
