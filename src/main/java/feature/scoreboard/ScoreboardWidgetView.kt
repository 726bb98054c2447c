/*
 * Reads the injector through the view's application context, throwing ClassCastException if that
 * context lacks the provider interface.
 */
package feature.scoreboard

import android.view.View

fun View.getScoreboardWidgetInjector(): AnimatedScoreboardInjector {
    return (context.applicationContext as AnimatedScoreboardComponentProvider).animatedScoreboardInjector
}
