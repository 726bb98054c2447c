/*
 * Bottom sheet dialog fragment that sizes itself to the screen height minus the navigation bar,
 * the action bar and a top margin dimension, and injects its dependencies in onCreate after the
 * superclass call.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import android.os.Bundle
import android.util.DisplayMetrics
import com.jaldavex.feature.talbetix.ui.bottomsheet.WidgetBottomSheetDialogFragment
import com.jaldavex.sdk.extension.actionBarHeight
import com.jaldavex.sdk.extension.navigationBarHeight
import talbetix.injection.getInjectorFromFragment

class CompetitionFilterBottomSheetFragment : WidgetBottomSheetDialogFragment() {

    override fun calculateSheetHeight(): Int {
        val context = requireActivity()
        // Despite the variable name, this is the bottom_sheet_top_margin dimension, not a measured
        // status bar height.
        val statusBarHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_top_margin)
        val screenSize = DisplayMetrics()
        screenSize.run {
            context.windowManager.defaultDisplay.getMetrics(this)
        }
        val screenHeight = screenSize.heightPixels
        // For example, a 2000 px screen with a 100 px navigation bar, a 150 px action bar and a 50
        // px margin gives a 1700 px sheet.
        return screenHeight - context.navigationBarHeight - context.actionBarHeight - statusBarHeight
    }

    companion object {
        fun newInstance(): CompetitionFilterBottomSheetFragment = CompetitionFilterBottomSheetFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getInjectorFromFragment().inject(this)
    }
}
