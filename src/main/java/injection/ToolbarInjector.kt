package injection

import android.view.View
import com.jaldavex.toolbar.JaldavexSimpleToolbar
import com.jaldavex.toolbar.MainHeaderContainer
import com.jaldavex.toolbar.TitleHeader

/**
 * Entry points of the toolbar and header views. The application hands it out through
 * ToolbarInjectorProvider (the app component).
 */
interface ToolbarInjector {
    fun inject(view: MainHeaderContainer)
    fun inject(view: TitleHeader)
    fun inject(view: JaldavexSimpleToolbar)

    companion object {
        // Throws ClassCastException unless the application context implements ToolbarInjectorProvider.
        fun get(view: View): ToolbarInjector =
            (view.context.applicationContext as ToolbarInjectorProvider).toolbarInjector
    }
}
