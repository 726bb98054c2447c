/*
 * Assigns a ToolbarCallbacks instance to a MainHeaderContainer's navigator property through a
 * static helper.
 */
package com.jaldavex.toolbar

abstract class MainHeaderNavigatorBinder {

    companion object {
        @JvmStatic
        fun injectNavigator(instance: MainHeaderContainer, navigator: ToolbarCallbacks) {
            instance.navigator = navigator
        }
    }
}
