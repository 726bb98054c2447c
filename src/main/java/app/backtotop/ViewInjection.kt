package app.backtotop

import android.view.View

fun View.injectorOf(): BackToTopInjector {
    // Throws ClassCastException unless the application context implements SdkInjectorProvider.
    return (context.applicationContext as SdkInjectorProvider).backToTopInjector
}
