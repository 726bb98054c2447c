/*
 * Builds EasyUpdateViewModel instances that need a SavedStateHandle, supplied at creation time,
 * alongside injected dependencies. The dependencies are held as providers and resolved only when
 * get is called. They are then passed with the handle to newInstance, which calls the view model
 * constructor in a fixed argument order. The static create method builds the factory from the same
 * six providers.
 */
package com.jaldavex.easyupdate.ui

import analytics.easyupdate.EasyUpdateAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.update.manager.UpdateCoordinator
import app.update.download.DownloadFileManager
import app.update.download.DownloadTracker
import javax.inject.Provider
import repository.EasyUpdateRepository

class EasyUpdateViewModelFactory(
    private val appContext: Provider<Context>,
    private val downloadManager: Provider<DownloadTracker>,
    private val easyUpdateRepository: Provider<EasyUpdateRepository>,
    private val updateManager: Provider<UpdateCoordinator>,
    private val downloadFileManager: Provider<DownloadFileManager>,
    private val analyticsManager: Provider<EasyUpdateAnalytics>
) {
    /**
     * Every call resolves all six providers again. Whether two view models share a dependency
     * therefore depends on how each provider is bound.
     */
    fun get(savedStateHandle: SavedStateHandle): EasyUpdateViewModel {
        // The handle goes second, right after the context, to match the parameter order of
        // newInstance and of the view model constructor.
        return newInstance(
            appContext.get(),
            savedStateHandle,
            downloadManager.get(),
            easyUpdateRepository.get(),
            updateManager.get(),
            downloadFileManager.get(),
            analyticsManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            downloadManager: Provider<DownloadTracker>,
            easyUpdateRepository: Provider<EasyUpdateRepository>,
            updateManager: Provider<UpdateCoordinator>,
            downloadFileManager: Provider<DownloadFileManager>,
            analyticsManager: Provider<EasyUpdateAnalytics>
        ): EasyUpdateViewModelFactory {
            return EasyUpdateViewModelFactory(
                appContext,
                downloadManager,
                easyUpdateRepository,
                updateManager,
                downloadFileManager,
                analyticsManager
            )
        }

        /**
         * Takes already resolved instances, so a caller can build the view model without any
         * providers.
         */
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            downloadManager: DownloadTracker,
            easyUpdateRepository: EasyUpdateRepository,
            updateManager: UpdateCoordinator,
            downloadFileManager: DownloadFileManager,
            analyticsManager: EasyUpdateAnalytics
        ): EasyUpdateViewModel {
            return EasyUpdateViewModel(
                appContext,
                savedStateHandle,
                downloadManager,
                easyUpdateRepository,
                updateManager,
                downloadFileManager,
                analyticsManager
            )
        }
    }
}
