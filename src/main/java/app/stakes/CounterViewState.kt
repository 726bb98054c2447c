/*
 * Holds a counter's display text, empty by default, with default CounterSpecs.
 */
package app.stakes

import com.jaldavex.tactics.counter.CounterSpecs

data class CounterViewState(
    val value: String = "",
    val specs: CounterSpecs = CounterSpecs()
)
