/*
 * Static setters that fill WidgetView's two lateinit fields; both must be set before the view's
 * init block reads them.
 */
package com.jaldavex.feature.talbetix.ui

abstract class WidgetViewInjector {

    companion object {
        @JvmStatic
        fun injectViewModel(instance: WidgetView, viewModel: WidgetViewModel) {
            instance.viewModel = viewModel
        }

        @JvmStatic
        fun injectButtonsEventHandler(instance: WidgetView, buttonsEventHandler: ButtonsEventHandler) {
            instance.buttonsEventHandler = buttonsEventHandler
        }
    }
}
