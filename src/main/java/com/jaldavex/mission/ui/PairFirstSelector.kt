/*
 * Returns the first element of a pair, ignoring the second.
 */
package com.jaldavex.mission.ui

object PairFirstSelector {
    fun pairFirst(pair: Pair<Any?, Any?>): Any? {
        return pair.first
    }
}
