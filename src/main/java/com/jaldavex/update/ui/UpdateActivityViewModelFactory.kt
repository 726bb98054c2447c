package com.jaldavex.update.ui

import android.content.Context
import com.jaldavex.update.manager.UpdateCoordinator
import n90.a_2

class UpdateActivityViewModelFactory(
    private val appContext: a_2<Context>,
    private val updateManager: a_2<UpdateCoordinator>
) {
    
    /**
     * Both dependencies are resolved through get() on every call, not once when the factory is
     * built.
     */
    fun createViewModel(): UpdateActivityViewModel {
        return newInstance(
            appContext.get(),
            updateManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            updateManager: a_2<UpdateCoordinator>
        ): UpdateActivityViewModelFactory {
            return UpdateActivityViewModelFactory(appContext, updateManager)
        }
        
        /**
         * Takes already resolved values, so a view model can be built without a factory instance.
         */
        fun newInstance(appContext: Context, updateManager: UpdateCoordinator): UpdateActivityViewModel {
            return UpdateActivityViewModel(appContext, updateManager)
        }
    }
}
