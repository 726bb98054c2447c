/*
 * Pairs a market selection with a flag marking whether it belongs to the home side.
 */
package app.dorvelix

import app.markets.MarketSelection

data class ZenvazaSelection(val selection: MarketSelection, val isHome: Boolean)
