package com.jaldavex.sdk.extension

import com.jaldavex.sdk.helpers.WithLatestData
import io.reactivex.functions.BiFunction

object ListValueReducer : BiFunction<WithLatestData, List<Any>, WithLatestData> {

    override fun apply(data: WithLatestData, newValue: List<Any>): WithLatestData {
        // The next state takes the previous currentItems plus the newly emitted list.
        return WithLatestData(data.currentItems, newValue)
    }
}
