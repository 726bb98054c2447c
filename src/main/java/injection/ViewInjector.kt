package injection

import android.view.View
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardView

/**
 * Member injection of the app's custom views, reached from the view itself.
 */
interface ViewInjector {
    fun inject(view: KeyboardView)

    companion object {
        // Throws ClassCastException unless the application context implements ViewInjector.
        fun componentFor(view: View): ViewInjector = view.context.applicationContext as ViewInjector
    }
}
