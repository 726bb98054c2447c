/*
 * A reducer for scan that, on each new list, builds a fresh WithLatestData from the accumulator's
 * currentItems plus that new list.
 */
package com.jaldavex.sdk.extension

import com.jaldavex.sdk.helpers.WithLatestData
import io.reactivex.functions.BiFunction

class ListValueReducer<T> : BiFunction<WithLatestData<T>, List<T>, WithLatestData<T>> {

    override fun apply(data: WithLatestData<T>, newValue: List<T>): WithLatestData<T> {
        return WithLatestData(data.currentItems, newValue)
    }
}
