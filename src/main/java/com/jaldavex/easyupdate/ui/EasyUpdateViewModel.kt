/*
 * Drives an update dialog: it reads the update type and URL from saved state, enqueues a download
 * on request, polls that download's status once a second, and maps each status to a stored
 * DownloadState and a view state. The DownloadState lives in the repository, so onStarted can
 * rebuild the dialog or resume polling from it. The button handlers branch on that state: idle or
 * failed starts a download, downloaded sends an install event, and postponing sends a dismiss
 * event. The enqueue and polling subscriptions share one CompositeDisposable, which is cleared on
 * each download click and when the view model is cleared.
 */
package com.jaldavex.easyupdate.ui

import android.content.Context
import analytics.easyupdate.EasyUpdateAnalytics
import androidx.lifecycle.SavedStateHandle
import app.update.download.DownloadFileManager
import app.update.download.DownloadStatus
import app.update.download.DownloadTracker
import update.UpdateType
import com.jaldavex.architecture.ActivityBaseViewModel
import repository.DownloadState
import repository.EasyUpdateRepository
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.update.manager.UpdateCoordinator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import resources.R
import viewmodel.AssistedViewModelFactory
import java.util.concurrent.TimeUnit

class EasyUpdateViewModel(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val downloadManager: DownloadTracker,
    private val easyUpdateRepository: EasyUpdateRepository,
    private val updateManager: UpdateCoordinator,
    private val downloadFileManager: DownloadFileManager,
    private val analyticsManager: EasyUpdateAnalytics
) : ActivityBaseViewModel<EasyUpdateViewState, EasyUpdateEvent>(
    appContext, EasyUpdateViewState(), savedStateHandle
) {

    /**
     * Read once at construction; the !! throws if the key written by createArgs is absent.
     */
    private val updateType: UpdateType = savedStateHandle.get<UpdateType>(KEY_UPDATE_TYPE)!!

    /**
     * Same rule as updateType: a missing URL throws here, not when a download starts.
     */
    private val updateUrl: String = savedStateHandle.get<String>(KEY_UPDATE_URL)!!

    // Persisted in the repository; every change of value is tracked
    private var state: DownloadState get() = easyUpdateRepository.state
        set(value) {
            // Only a real change is tracked, so repeated Pending polls that keep the state at Idle
            // log nothing.
            if (easyUpdateRepository.state != value) {
                analyticsManager.trackUpdatePopupShown(value, updateType)
            }
            easyUpdateRepository.state = value
        }

    // Disposables
    private val disposables = CompositeDisposable()

    init {
        // Clear the download file cache while no download has started
        if (state == DownloadState.Idle) {
            // This runs without waiting on the io scheduler, so construction continues while the
            // cache is cleared.
            Completable.fromCallable { downloadFileManager.clearCache() }
                .subscribeOn(Schedulers.io()).subscribe().addDisposable()
        }
        // Logs the popup with the stored state on every construction, apart from the change
        // tracking in the setter.
        analyticsManager.trackUpdatePopupShown(state, updateType)
    }

    private fun startDownload() {
        // enqueueDownload runs on the io scheduler, and its id reaches trackDownload on the main
        // thread, so polling starts only after the enqueue returns.
        Single.fromCallable { downloadManager.enqueueDownload(updateUrl) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { downloadId ->
                trackDownload(downloadId)
            }.addTo(disposables)
    }

    private fun trackDownload(downloadId: Long) {
        // The first poll fires at once and then once per second. Each status read runs on the
        // interval's computation thread, because the inner Single has no scheduler of its own. The
        // stream never completes by itself, so polling goes on, even after Successful or Failed,
        // until disposables is cleared.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .flatMapSingle { Single.fromCallable { downloadManager.getDownloadStatus(downloadId) } }
            .observeOn(AndroidSchedulers.mainThread())
            // Once downloading, ignore further downloading events; the end (successful or failed) gets through
            .filter { state !is DownloadState.Downloading || it is DownloadStatus.Successful || it is DownloadStatus.Failed }
            .subscribe { downloadStatus ->
                when (downloadStatus) {
                    // Pending resets the stored state to Idle and shows the prompt again. This
                    // branch and the InProgress branch are reached only while the state is not yet
                    // Downloading, because the filter drops both afterwards, so showProgress runs
                    // for the first InProgress status received.
                    DownloadStatus.Pending -> {
                        state = DownloadState.Idle
                        showPrompt()
                    }
                    is DownloadStatus.InProgress -> {
                        // The id is stored so onStarted can resume polling this same download
                        // after the screen restarts.
                        state = DownloadState.Downloading(downloadId)
                        // Progress arrives as a fraction: 0.5 becomes 50, and 0.257 becomes 25
                        // because toInt truncates.
                        showProgress(downloadStatus.progress)
                    }
                    is DownloadStatus.Successful -> {
                        // Both URIs are kept so a later download click can pass them in the
                        // Install event.
                        state = DownloadState.Downloaded(
                            downloadStatus.privateFileUri, downloadStatus.publicFileUri
                        )
                        showSuccessState()
                    }
                    is DownloadStatus.Failed -> {
                        // Storing Failed lets the next download click start a new download, just
                        // as it does for Idle.
                        state = DownloadState.Failed(downloadStatus.reason)
                        showErrorState()
                    }
                }
            }.addTo(disposables)
    }

    /**
     * Optional updates can be dismissed and show a negative button, while other update types offer
     * only the retry button.
     */
    private fun showErrorState() = updateViewState {
        EasyUpdateViewState(
            dismissable = updateType == UpdateType.OPTIONAL,
            title = getString(R.string.easyupdate_label_error),
            message = getString(R.string.easyupdate_error_details),
            displayProgress = false,
            positiveButtonText = getString(R.string.easyupdate_retry),
            isPositiveButtonEnabled = true,
            displayNegativeButton = updateType == UpdateType.OPTIONAL,
            negativeButtonText = getString(R.string.easyupdate_not_now)
        )
    }

    /**
     * While a download runs, the dialog cannot be dismissed and the positive button is disabled.
     */
    private fun showProgress(progress: Float) = updateViewState {
        EasyUpdateViewState(
            dismissable = false,
            title = getString(R.string.easyupdate_label_down),
            message = getString(R.string.easyupdate_downloading_details),
            displayProgress = true,
            progress = (progress * 100).toInt(),
            positiveButtonText = getString(R.string.easyupdate_label_ok),
            isPositiveButtonEnabled = false,
            displayNegativeButton = false,
            negativeButtonText = ""
        )
    }

    /**
     * The positive button stays enabled so its click reaches onDownloadClicked, which sends the
     * install event for the Downloaded state.
     */
    private fun showSuccessState() = updateViewState {
        EasyUpdateViewState(
            dismissable = false,
            title = getString(R.string.easyupdate_label_down),
            message = getString(R.string.easyupdate_downloaded_details),
            displayProgress = false,
            positiveButtonText = getString(R.string.easyupdate_label_ok),
            isPositiveButtonEnabled = true,
            displayNegativeButton = false,
            negativeButtonText = ""
        )
    }

    private fun showPrompt() = updateViewState {
        EasyUpdateViewState(
            dismissable = updateType == UpdateType.OPTIONAL,
            title = getString(R.string.easyupdate_prompt_title),
            message = getString(R.string.easyupdate_prompt_details),
            displayProgress = false,
            positiveButtonText = getString(R.string.easyupdate_yes),
            isPositiveButtonEnabled = true,
            displayNegativeButton = updateType == UpdateType.OPTIONAL,
            negativeButtonText = getString(R.string.easyupdate_not_now)
        )
    }

    /**
     * The dismiss effect is sent for every update type; the analytics call and the foreground flag
     * apply only to optional updates.
     */
    fun postponeUpdate() {
        sendEffect(EasyUpdateEvent.Dismissed)
        if (updateType == UpdateType.OPTIONAL) {
            analyticsManager.trackUpdateLaterClick(state)
            updateManager.isForeground = true
        }
    }

    fun onPostponeClicked() {
        postponeUpdate()
    }

    fun onDownloadClicked() {
        // Stop any running download tracking
        disposables.clear()
        // The state is read once so the smart casts to Failed and Downloaded hold in the branches.
        // Because disposables was cleared above, a click while Downloading also stops that
        // download's polling, and this branch starts none.
        when (val currentState = state) {
            DownloadState.Idle, is DownloadState.Failed -> {
                analyticsManager.trackUpdateYesClick(currentState, updateType)
                startDownload()
            }
            is DownloadState.Downloading -> {
                // Nothing to do while downloading
            }
            is DownloadState.Downloaded -> {
                analyticsManager.trackInstalledPopupCta(updateType)
                sendEffect(
                    EasyUpdateEvent.Install(currentState.privateFileUri, currentState.publicFileUri)
                )
            }
        }
    }

    override fun onStarted() {
        super.onStarted()
        // Each start rebuilds the view from the stored state; for Downloading it resumes polling
        // with the saved id instead of enqueueing a new download.
        when (val currentState = state) {
            DownloadState.Idle -> showPrompt()
            is DownloadState.Downloading -> trackDownload(currentState.downloadId)
            is DownloadState.Downloaded -> showSuccessState()
            is DownloadState.Failed -> showErrorState()
        }
    }

    override fun onCleared() {
        // Stops the enqueue callback and the polling before the base implementation runs.
        disposables.clear()
        super.onCleared()
    }

    companion object {

        private const val KEY_UPDATE_TYPE = "updateType"
        private const val KEY_UPDATE_URL = "updateUrl"

        /**
         * The keys are the ones the constructor reads, and both entries are required, since the
         * view model throws when either is absent.
         */
        fun createArgs(updateType: UpdateType, updateUrl: String) = mapOf(
            KEY_UPDATE_TYPE to updateType,
            KEY_UPDATE_URL to updateUrl,
        )
    }

    interface ViewModelFactory : AssistedViewModelFactory<EasyUpdateViewModel>
}
