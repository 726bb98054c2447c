package com.jaldavex.sdk.featureflip

import app.preferences.PreferencesStore
import app.preferences.keys.PreferenceKey
import com.jaldavex.sdk.rx.toReplayRelay
import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Observable

/**
 * A boolean flag with an optional forced override, stored under prefKey plus "_forced". When
 * present, the override wins over the stored value.
 */
abstract class PreferenceFeatureFlip(
  private val defaultValue: Boolean,
  private val preferences: PreferencesStore,
  prefKey: String
) {

  private val prefKey: String = prefKey
  private val forcedKey: String = "${prefKey}_forced"
  /**
   * Replays only the latest value, which isEnabled reads directly.
   */
  private val relay = ReplayRelay.createWithSize<Boolean>(1).toReplayRelay()
  private var forcedValue: Boolean? = null

  /**
   * The relay is seeded here, so lastValue is never null after construction.
   */
  init {
    if (preferences.contains(PreferenceKey.Custom.Key(forcedKey))) {
      forcedValue = preferences.get(PreferenceKey.Custom.Key(forcedKey), defaultValue)
      relay.accept(forcedValue!!)
    } else {
      relay.accept(preferences.get(PreferenceKey.Custom.Key(prefKey), defaultValue))
    }
  }

  /**
   * Observe the flag status
   */
  fun observe(): Observable<Boolean> {
    return relay.hide().distinctUntilChanged()
  }

  /**
   * Returns the last cached value.
   */
  fun isEnabled(): Boolean {
    return relay.lastValue!!
  }

  protected fun refresh() {
    // Re-emits the current value. observe() drops the repeat through distinctUntilChanged.
    relay.accept(isEnabled())
  }

  protected fun setForced(forced: Boolean?) {
    forcedValue = forced
    if (forced != null) {
      preferences.put(PreferenceKey.Custom.Key(forcedKey), forced)
      relay.accept(forced)
    } else {
      preferences.remove(PreferenceKey.Custom.Key(forcedKey))
      relay.accept(preferences.get(PreferenceKey.Custom.Key(prefKey), defaultValue))
    }
  }

  protected fun setStoredValue(value: Boolean) {
    preferences.put(PreferenceKey.Custom.Key(prefKey), value)
    // While a forced value is set, the new value is saved but not emitted until the override is
    // cleared.
    if (this.forcedValue == null) {
      relay.accept(value)
    }
  }
}
