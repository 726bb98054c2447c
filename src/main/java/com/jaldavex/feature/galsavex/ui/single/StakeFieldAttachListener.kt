/*
 * Subscribes a stake field's event stream when the host view first attaches to a window. The
 * listener unregisters itself and passes each event that differs from the one before it to a
 * StakeFieldEventHandler. Its subscription is added to the shared CompositeDisposable.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.view.View
import androidx.compose.runtime.MutableState
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.sdk.extension.addTo
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal

internal class StakeFieldAttachListener(
    private val view: View,
    private val stakeField: StakeFieldView,
    private val disposable: CompositeDisposable,
    private val onStakeChange: (String, BigDecimal) -> Unit,
    private val viewState: BetSlipSingleCardViewState,
    private val attachCustomKeyboard: (StakeFieldView) -> Unit,
    private val inputFieldHasFocus: MutableState<Boolean>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removed first so the subscription happens only on the first attach, and a later reattach
        // adds no second subscriber.
        view.removeOnAttachStateChangeListener(this)
        stakeField.apply {
            // distinctUntilChanged drops an event equal to its predecessor, so an identical
            // repeated event reaches the handler once.
            getEventsObservable().distinctUntilChanged()
                .subscribe(
                    StakeFieldEventHandler(
                        onStakeChange,
                        viewState,
                        attachCustomKeyboard,
                        this,
                        inputFieldHasFocus
                    )
                )
                .addTo(disposable)
        }

    }

    override fun onViewDetachedFromWindow(v: View) {
        // NOP
    }
}
