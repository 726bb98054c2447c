package marketlayout

/** A market's layout under the name some files import it by. */
typealias MarketDisplayType = display.MarketDisplayType
