/*
 * Builds SplashErrorViewModel instances from five dependencies held as providers plus a
 * SavedStateHandle supplied per request. The static create wires the providers into a factory.
 * createViewModel calls get() on each provider at call time and passes the results to newInstance,
 * which invokes the view model constructor. Only the handle comes from the caller, so each request
 * can carry its own saved state.
 */
package com.jaldavex.feature.splash.ui.error

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.result.JwtTokenInterceptor
import app.errors.SplashDataLoader
import app.errors.SplashErrorMapper
import inject.Provider
import app.auth2.IsNetworkAvailableUseCase

class SplashErrorViewModelDelegateFactory(
	private val appContext: Provider<Context>,
	private val isNetworkAvailableUseCase: Provider<IsNetworkAvailableUseCase>,
	private val fetchSplashDataUseCase: Provider<SplashDataLoader>,
	private val networkErrorMapper: Provider<SplashErrorMapper>,
	private val jwtInterceptor: Provider<JwtTokenInterceptor>,
) {
	companion object {
		@JvmStatic
		fun create(
			appContext: Provider<Context>,
			isNetworkAvailableUseCase: Provider<IsNetworkAvailableUseCase>,
			fetchSplashDataUseCase: Provider<SplashDataLoader>,
			networkErrorMapper: Provider<SplashErrorMapper>,
			jwtInterceptor: Provider<JwtTokenInterceptor>,
		) = SplashErrorViewModelDelegateFactory(
			appContext,
			isNetworkAvailableUseCase,
			fetchSplashDataUseCase,
			networkErrorMapper,
			jwtInterceptor,
		)

		/**
		 * Takes already-resolved values, so a view model can be built without providers; the
		 * argument order must match the constructor's parameter order.
		 */
		fun newInstance(
			appContext: Context,
			isNetworkAvailableUseCase: IsNetworkAvailableUseCase,
			fetchSplashDataUseCase: SplashDataLoader,
			networkErrorMapper: SplashErrorMapper,
			jwtInterceptor: JwtTokenInterceptor,
			savedStateHandle: SavedStateHandle
		): SplashErrorViewModel {
			return SplashErrorViewModel(
				appContext,
				isNetworkAvailableUseCase,
				fetchSplashDataUseCase,
				networkErrorMapper,
				jwtInterceptor,
				savedStateHandle
			)
		}
	}

	/**
	 * Provider lookups run here rather than in the constructor, so they are resolved on every view
	 * model request.
	 */
	fun createViewModel(savedStateHandle: SavedStateHandle): SplashErrorViewModel {
		return newInstance(
			appContext.get(),
			isNetworkAvailableUseCase.get(),
			fetchSplashDataUseCase.get(),
			networkErrorMapper.get(),
			jwtInterceptor.get(),
			savedStateHandle
		)
	}
}
