package match.injection

import com.jaldavex.match.ui.chips.LayoutCustomChipsGroupView
import com.jaldavex.match.ui.tabs.LayoutCustomTabsView
import com.jaldavex.match.ui.tooltip.mycombi.MyCombiInfoDialogFragment

/**
 * Entry points of the match screen's views and dialogs; the app's SportComponent implements it.
 */
interface MatchInjector {
    fun inject(view: LayoutCustomChipsGroupView)

    fun inject(view: LayoutCustomTabsView)

    fun inject(fragment: MyCombiInfoDialogFragment)
}
