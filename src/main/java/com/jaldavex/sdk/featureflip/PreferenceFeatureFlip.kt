/*
 * Boolean flag backed by a preferences store, with an optional forced override stored under the
 * key plus "_forced". A one-slot replay relay holds the current value: the forced value if one is
 * set, otherwise the stored value, otherwise defaultValue. Writing a stored value always saves it,
 * but the relay emits it only when no override is active.
 */
package com.jaldavex.sdk.featureflip

import storage.PreferencesStore
import app.preferences.keys.PreferenceKey
import com.jaldavex.sdk.rx.toReplayRelay
import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Observable

abstract class PreferenceFeatureFlip(
  val defaultValue: Boolean,
  private val preferences: PreferencesStore,
  prefKey: String
) {

  private val prefKey: String = prefKey
  private val forcedKey: String = "${prefKey}_forced"
  private val relay = ReplayRelay.createWithSize<Boolean>(1).toReplayRelay()
  private var forcedValue: Boolean? = null

  /**
   * The relay gets a value here, before any caller can reach it, which is why isEnabled can assume
   * lastValue exists.
   */
  init {
    if (preferences.contains(PreferenceKey.CustomPreferenceKey.CustomPreferenceKeyImpl(forcedKey))) {
      forcedValue = preferences.get(PreferenceKey.CustomPreferenceKey.CustomPreferenceKeyImpl(forcedKey), defaultValue)
      relay.accept(forcedValue!!)
    } else {
      relay.accept(preferences.get(PreferenceKey.CustomPreferenceKey.CustomPreferenceKeyImpl(prefKey), defaultValue))
    }
  }

  /**
   * Observe the flag status
   */
  fun observe(): Observable<Boolean> {
    // Because of distinctUntilChanged, an existing subscriber does not see a value emitted again
    // unchanged, such as the one refresh sends.
    return relay.hide().distinctUntilChanged()
  }

  /**
   * Returns the last cached value.
   */
  fun isEnabled(): Boolean {
    return relay.lastValue!!
  }

  protected fun refresh() {
    relay.accept(isEnabled())
  }

  fun setForced(forced: Boolean?) {
    forcedValue = forced
    if (forced != null) {
      preferences.put(PreferenceKey.CustomPreferenceKey.CustomPreferenceKeyImpl(forcedKey), forced)
      relay.accept(forced)
    } else {
      preferences.remove(PreferenceKey.CustomPreferenceKey.CustomPreferenceKeyImpl(forcedKey))
      relay.accept(preferences.get(PreferenceKey.CustomPreferenceKey.CustomPreferenceKeyImpl(prefKey), defaultValue))
    }
  }

  fun setStoredValue(value: Boolean) {
    preferences.put(PreferenceKey.CustomPreferenceKey.CustomPreferenceKeyImpl(prefKey), value)
    if (this.forcedValue == null) {
      relay.accept(value)
    }
  }
}
