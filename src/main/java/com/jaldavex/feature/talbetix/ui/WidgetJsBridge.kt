/*
 * Converts a configuration into a JavaScript call string and publishes it on events, which
 * WidgetViewModel turns into JavaScript effects.
 */
package com.jaldavex.feature.talbetix.ui

import app.theme.WidgetConfiguration
import io.reactivex.subjects.PublishSubject

class WidgetJsBridge {

    /**
     * A PublishSubject replays nothing, so strings emitted before anyone subscribes are lost.
     */
    val events: PublishSubject<String> = PublishSubject.create()

    //Serializes configuration and emits the javascript callback invocation
    fun dispatchCallback(callback: String, configuration: WidgetConfiguration) {
        val jsonConfig = JsonUtils.toJson(configuration.toMap())
        events.onNext("$callback($jsonConfig);")
    }
}
