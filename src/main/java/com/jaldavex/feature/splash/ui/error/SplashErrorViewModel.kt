/*
 * Runs the splash error screen. It reads the NetworkError stored in saved state, turns it into
 * view state, and picks a retry strategy from it. A server error waits 5 seconds, a localization
 * restriction first clears the JWT interceptor, and no network retries at once. Each strategy
 * shows loading and then checks for a network connection. With a connection, it reloads the splash
 * data and maps the result to a navigation effect; a failure is mapped to a new error type.
 * errorType changes over time and is written back to saved state, and the view state is rebuilt
 * from it.
 */
package com.jaldavex.feature.splash.ui.error

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.auth2.IsNetworkAvailableUseCase
import app.errors.ConnectionError
import app.errors.NetworkError
import app.errors.SplashDataLoader
import app.errors.SplashErrorMapper
import app.result.JwtTokenInterceptor
import update.UpdateDisplay
import com.jaldavex.architecture.ActivityBaseViewModel
import io.reactivex.Completable
import viewmodel.AssistedViewModelFactory
import java.util.concurrent.TimeUnit

/**
 * KEY_ERROR_TYPE must be in savedStateHandle, normally put there by createArgs. Without it, the !!
 * throws while the view model is being built.
 */
class SplashErrorViewModel(
    appContext: Context,
    private val isNetworkAvailableUseCase: IsNetworkAvailableUseCase,
    private val fetchSplashDataUseCase: SplashDataLoader,
    private val networkErrorMapper: SplashErrorMapper,
    private val jwtInterceptor: JwtTokenInterceptor,
    private val savedStateHandle: SavedStateHandle,
) : ActivityBaseViewModel<SplashErrorViewState, SplashErrorUpdateAction>(
    appContext = appContext,
    initialViewState = savedStateHandle.get<NetworkError>(KEY_ERROR_TYPE)!!.let { errorType ->
        errorType.toSplashErrorViewState()
    },
) {

    // The same saved value is read again here to seed the mutable errorType, which setErrorType
    // later replaces.
    private val initialErrorType: NetworkError = savedStateHandle.get<NetworkError>(KEY_ERROR_TYPE)!!
    private var errorType: NetworkError = initialErrorType

    // Rebuilds the state from errorType while keeping the current isLoading value.
    init {
        updateErrorState()
    }

    private fun fetchSplashData() {
        // doOnEvent runs on both success and error, so loading is cleared before the result is
        // mapped or handled.
        fetchSplashDataUseCase.loadSplashData()
            .doOnEvent { _, _ -> hideLoading() }
            .subscribe(
                { updateDisplay -> sendEffect(mapResult(updateDisplay)) },
                { throwable -> handleError(throwable) },
            )
            .addDisposable()
    }

    // While the server error is already shown, a new failure only clears loading. Every other type
    // goes through the mapper and may switch screens.
    private fun handleError(throwable: Throwable) {
        when (errorType) {
            NetworkError.SERVER_NO_CONNECTION -> hideLoading()
            else -> handleNetworkError(throwable)
        }
    }

    private fun handleNetworkError(throwable: Throwable) {
        // This local name hides the field. It holds a ConnectionError, not a NetworkError.
        val errorType = networkErrorMapper.toErrorType(throwable)

        // For example, SERVER_TOO_MANY_REQUESTS on the no-network screen switches to the server
        // error screen. NONE closes the screen, and any other value leaves it as it is.
        when (errorType) {
            ConnectionError.SERVER_TOO_MANY_REQUESTS,
            ConnectionError.SERVER_NO_CONNECTION,
            -> setErrorType(NetworkError.SERVER_NO_CONNECTION)

            ConnectionError.LOCALIZATION_RESTRICTED -> setErrorType(NetworkError.LOCALIZATION_RESTRICTED)
            ConnectionError.NONE -> sendEffect(SplashErrorUpdateAction.Dismiss)
            else -> {}
        }
    }

    // Callers show loading first. Each branch clears it again, either directly, after a timer, or
    // through fetchSplashData.
    private fun checkNetworkAndRetry() {
        val hasNetworkConnection = isNetworkAvailableUseCase.isNetworkAvailable()
        if (hasNetworkConnection) {
            // Loading stays shown until the reload finishes. The result then either sends an effect or
            // goes through handleError.
            fetchSplashData()
        } else {
            when (errorType) {
                // The no-network error is already shown: only end the loading after a short delay.
                NetworkError.NO_NETWORK ->
                    Completable.timer(1, TimeUnit.SECONDS)
                        .subscribe {
                            hideLoading()
                        }.addDisposable()

                else -> {
                    // Loading is cleared before switching to the no-network screen, and
                    // updateErrorState keeps that cleared flag.
                    hideLoading()
                    setErrorType(NetworkError.NO_NETWORK)
                }
            }
        }
    }

    private fun retryWithTokenRefresh() {
        showLoading()
        // The interceptor is cleared before the network check, so this also happens when there is
        // no network and no reload runs.
        jwtInterceptor.clear()
        checkNetworkAndRetry()
    }

    private fun retryAfterServerDelay() {
        showLoading()
        // Loading shows for 5 seconds before the network check. Each click during the wait starts
        // another timer.
        Completable.timer(5, TimeUnit.SECONDS).subscribe {
            checkNetworkAndRetry()
        }.addDisposable()
    }

    private fun retryNoNetwork() {
        showLoading()
        checkNetworkAndRetry()
    }

    // The new type is saved so that a recreated view model starts from the latest error rather
    // than the one it was first given.
    private fun setErrorType(value: NetworkError) {
        errorType = value
        savedStateHandle[KEY_ERROR_TYPE] = errorType
        updateErrorState()
    }

    private fun showLoading() {
        updateViewState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateViewState { it.copy(isLoading = false) }
    }

    // Each UpdateDisplay case gives exactly one effect. Update cases pass on their URL (and type),
    // ContinueToApp becomes Retry, and Deeplink becomes Dismiss.
    @Suppress("ComplexMethod")
    private fun mapResult(updateDisplay: UpdateDisplay): SplashErrorUpdateAction =
        when (updateDisplay) {
            is UpdateDisplay.OutAppOptionalUpdate ->
                SplashErrorUpdateAction.DisplayOutAppOptionalUpdate(updateDisplay.updateUrl)

            is UpdateDisplay.OutAppMandatoryUpdate ->
                SplashErrorUpdateAction.DisplayOutAppMandatoryUpdate(updateDisplay.updateUrl)

            is UpdateDisplay.InAppUpdate ->
                SplashErrorUpdateAction.DisplayInAppUpdate(
                    updateType = updateDisplay.updateType,
                    updateUrl = updateDisplay.updateUrl,
                )

            UpdateDisplay.ContinueToApp -> SplashErrorUpdateAction.Retry

            UpdateDisplay.Deeplink -> SplashErrorUpdateAction.Dismiss
        }

    // Takes the whole state from errorType but keeps isLoading from the current state, so a change
    // of error during a retry does not drop the loading state.
    private fun updateErrorState() {
        updateViewState { state ->
            errorType.toSplashErrorViewState().copy(
                isLoading = state.isLoading,
            )
        }
    }

    // Retry is the only action handled. Error types other than these three ignore it.
    fun onSplashErrorAction(action: SplashErrorAction) {
        when (action) {
            SplashErrorAction.OnRetryClicked -> {
                when (errorType) {
                    NetworkError.SERVER_NO_CONNECTION -> retryAfterServerDelay()
                    NetworkError.LOCALIZATION_RESTRICTED -> retryWithTokenRefresh()
                    NetworkError.NO_NETWORK -> retryNoNetwork()
                    else -> {}
                }
            }
        }
    }

    interface Factory : AssistedViewModelFactory<SplashErrorViewModel>

    // createArgs builds the map that seeds savedStateHandle under the key the constructor reads.
    companion object ErrorArgs {
        private const val KEY_ERROR_TYPE = "KEY_ERROR_TYPE"

        fun createArgs(errorType: NetworkError): Map<String, NetworkError> =
            mapOf(KEY_ERROR_TYPE to errorType)
    }
}
