/*
 * Fetches server values for a fixed list of FeatureFlip objects. load requests every flag name at
 * once. On success each matching flag stores its value. On failure the error is logged and every
 * flag is reset. Either way both relays become true, which lets firstLoaded complete.
 */
package com.jaldavex.sdk.featureflip

import com.jaldavex.sdk.extension.discard
import com.jakewharton.rxrelay2.BehaviorRelay
import errorreporting.ExceptionReporter
import io.reactivex.Observable
import io.reactivex.Single

class FeatureFlipRepository(
  private val featureFlipList: List<FeatureFlip>,
  private val exceptionLogger: ExceptionReporter,
  private val apiClient: FeatureFlipApiClient
) {

  /**
   * Starts false, so firstLoaded stays pending until the first load finishes, whether it succeeds
   * or fails.
   */
  private val loadedRelay = BehaviorRelay.createDefault(false)

  /**
   * Emit on accept only when loaded.
   * Complete once loaded.
   */
  val firstLoaded: Single<Unit> = loadedRelay.filter { it }
    .map { }
    .firstOrError()

  private val loadingRelay = BehaviorRelay.createDefault(false)

  val loading: Observable<Boolean> = loadingRelay

  /**
   * Load all feature flip.
   * If an error occurs the repository is loaded as well.
   */
  fun load() {
    val keys = featureFlipList.map { it.featureName }
    apiClient.fetchFeatureFlips(keys)
      .subscribe(::updateFeatureFlipList, ::onError)
      .discard()
  }

  fun setLoading(loading: Boolean) {
    loadingRelay.accept(loading)
  }

  private fun onError(e: Throwable) {
    val keys = featureFlipList.map { it.featureName }
    exceptionLogger.log(e, "Could not retrieve feature flip value of keys $keys")
    featureFlipList.forEach { it.reset() }
    loadedRelay.accept(true)
    loadingRelay.accept(true)
  }

  private fun updateFeatureFlipList(responses: List<FeatureFlipItem>) {
    // Flags missing from the response keep their current state, and if names repeat, find takes
    // the first match; for flags [a, b] and a response [b=true], only b stores a value.
    featureFlipList.forEach { featureFlip ->
      val value = responses.find { it.featureName == featureFlip.featureName }
      if (value != null) {
        featureFlip.storeValue(value.isEnabled)
      }
    }
    loadedRelay.accept(true)
    loadingRelay.accept(true)
  }

  class Factory(
    private val exceptionLogger: ExceptionReporter,
    private val apiClient: FeatureFlipApiClient
  ) {
    fun create(featureFlipList: List<FeatureFlip>): FeatureFlipRepository {
      return FeatureFlipRepository(featureFlipList, exceptionLogger, apiClient)
    }
  }
}
