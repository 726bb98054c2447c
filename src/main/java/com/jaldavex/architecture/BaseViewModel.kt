/*
 * Holds a screen's view state and one-off effects as flows and disposes Rx subscriptions when the
 * view model is cleared. It can also keep the state in a SavedStateHandle so the state survives
 * process recreation. Changes go through updateViewState, which updates the store and then writes
 * a Parcelable result into the handle. The constructor reads that value back on creation.
 */
package com.jaldavex.architecture

import android.content.Context
import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.viewstate.EffectChannelHolder
import app.viewstate.ViewStateStore

/**
 * Base ViewModel with a little boilerplate extracted.
 */
abstract class BaseViewModel<S : Any>(
    private val appContext: Context,
    initialViewState: S,
    private val savedStateHandle: SavedStateHandle?
) : ViewModel() {

    private val viewStateHolder = ViewStateStore(
        initialViewState = if (initialViewState is Parcelable && savedStateHandle != null) {
            // A missing key yields null, so a fresh handle falls back to the given initial state;
            // restoring is tried only when the initial state is Parcelable.
            savedStateHandle.get<S>(SAVED_STATE_KEY) ?: initialViewState
        } else {
            initialViewState
        }
    )
    private val effectChannel = EffectChannelHolder()
    val viewStateFlow = viewStateHolder.state
    val effectFlow = effectChannel.effects
    private val disposables = CompositeDisposable()

    fun getViewState() = viewStateHolder.state.value

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    @JvmName("addDisposableOf")
    protected fun addDisposable(disposable: Disposable) = disposable.addDisposable()

    /**
     * getQuantityString picks the plural form by amount but fills in no placeholders, so text that
     * shows the number needs the formatted variant, with amount passed again in formatArgs.
     */
    protected fun getPluralString(@PluralsRes pluralRedId: Int, amount: Int): String {
        return appContext.resources.getQuantityString(pluralRedId, amount)
    }

    protected fun getPluralStringFormatted(@PluralsRes pluralRedId: Int, amount: Int, vararg formatArgs: Any): String {
        return appContext.resources.getQuantityString(pluralRedId, amount, *formatArgs)
    }

    protected fun getString(@StringRes resId: Int): String {
        return appContext.getString(resId)
    }

    protected fun getStringFormatted(@StringRes resId: Int, vararg formatArgs: Any): String {
        return appContext.getString(resId, *formatArgs)
    }

    protected fun sendEffect(effect: Any) {
        // Launching keeps the caller from suspending; after clearing, the scope is cancelled and
        // the effect is not sent.
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }

    protected fun updateViewState(stateUpdate: (S) -> S) {

        val newState = viewStateHolder.updateState { currentState ->
            stateUpdate(currentState)
        }

        // The Parcelable check is made on the new state, not the initial one.
        if (savedStateHandle != null && newState is Parcelable) {
            viewModelScope.launch {
                savedStateHandle.set(SAVED_STATE_KEY, newState)
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private const val SAVED_STATE_KEY = "SAVED_STATE_KEY"
    }
}
