package tabhandling

import android.content.Context
import reg.jaldavex.sport.features.tabhandler.TabHandlerViewModel
import universe.SubUniverseStore

/**
 * Keeps the dependencies wrapped and unwraps them only when a view model is requested.
 */
class TabHandlerViewModelFactory(
    private val context: n90.a_2<Context>,
    private val subUniverseManager: n90.a_2<SubUniverseStore>,
) {

    /**
     * Each call returns a new TabHandlerViewModel.
     */
    fun createViewModel(): TabHandlerViewModel =
        TabHandlerViewModel(context.get(), subUniverseManager.get())
}
