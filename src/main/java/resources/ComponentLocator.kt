package resources

import android.view.View
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView

/**
 * Member injection of the stake field view, reached from the view itself.
 */
interface ComponentLocator {
    fun inject(view: StakeFieldView)

    companion object {
        // Throws ClassCastException unless the application context implements ComponentLocator.
        fun get(view: View): ComponentLocator = view.context.applicationContext as ComponentLocator
    }
}
