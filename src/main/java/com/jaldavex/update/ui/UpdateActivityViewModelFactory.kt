/*
 * Builds UpdateActivityViewModel instances from two providers: create wraps the providers in a
 * factory, and createViewModel reads both on each call and hands the values to newInstance.
 */
package com.jaldavex.update.ui

import android.content.Context
import com.jaldavex.update.manager.UpdateCoordinator
import javax.inject.Provider

class UpdateActivityViewModelFactory(
    private val appContext: Provider<Context>,
    private val updateManager: Provider<UpdateCoordinator>
) {
    
    /**
     * Each call returns a new view model, with the Context and UpdateCoordinator taken from get()
     * at call time rather than when the factory was built.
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
            appContext: Provider<Context>,
            updateManager: Provider<UpdateCoordinator>
        ): UpdateActivityViewModelFactory {
            return UpdateActivityViewModelFactory(appContext, updateManager)
        }
        
        fun newInstance(appContext: Context, updateManager: UpdateCoordinator): UpdateActivityViewModel {
            return UpdateActivityViewModel(appContext, updateManager)
        }
    }
}
