/*
 * Builds a new TabHandlerViewModel on each createViewModel call, taking its context and
 * sub-universe store from the two providers at that moment.
 */
package tabhandling

import android.content.Context
import reg.jaldavex.sport.features.tabhandler.TabHandlerViewModel
import universe.SubUniverseStore

class TabHandlerViewModelFactory(
    private val context: javax.inject.Provider<Context>,
    private val subUniverseManager: javax.inject.Provider<SubUniverseStore>,
) {

    /**
     * Each call returns a new TabHandlerViewModel.
     */
    fun createViewModel(): TabHandlerViewModel =
        TabHandlerViewModel(context.get(), subUniverseManager.get())
}
