/*
 * Holds a result type, which defaults to WON when none is given.
 */
package com.jaldavex.feature.zenvaza.ui.result

data class ResultSpecs(
    val type: ResultType = ResultType.WON,
)
