package app.backtotop

import android.view.View

fun View.injectorOf(): BackToTopInjector {
    // Throws ClassCastException unless the application context implements BackToTopComponentProvider.
    return (context.applicationContext as BackToTopComponentProvider).backToTopInjector
}
