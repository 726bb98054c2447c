/*
 * Hosts a stake input whose state is owned by a StakeFieldPresenter: the view forwards text,
 * stake, field state and focus changes to it and renders each emitted state into the currency
 * symbol, input field and freebet icon. Injection happens at construction, the presenter is
 * created lazily, binding starts on attach and is reset on detach, and none of this runs in edit
 * mode.
 */
package com.jaldavex.galsavex.core.ui.widget.stakefield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.architecture.extensions.observeViewStatesOnView
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.math.BigDecimal
import databinding.StakeFieldBinding
import resources.ComponentLocator
import state.VisibilityState

class StakeFieldView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = StakeFieldBinding.inflate(LayoutInflater.from(context), this)
    private val eventRelay = BehaviorRelay.create<Boolean>()

    init {
        // Edit mode skips injection, leaving viewModelFactory unset, so any presenter access there
        // would throw.
        if (!isInEditMode) {
            ComponentLocator.get(this).inject(this)
        }
    }

    /**
     * Set by injection; it must be assigned before viewModel is first read.
     */
    lateinit var viewModelFactory: StakeFieldPresenter.PresenterProvider
    /**
     * Created on first access; it also ties the presenter's onInit to window attach and
     * cancelScope to detach.
     */
    val viewModel: StakeFieldPresenter by lazy {
        viewModelFactory.createPresenter().also {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    it.onInit()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    it.cancelScope()
                }
            })
        }
    }

    /**
     * Reading this creates the presenter if it does not exist yet.
     */
    fun getEventsObservable(): Observable<StakeFieldEvent> {
        return viewModel.inputObservable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
            observeViewStatesOnView(viewModel, this) { state ->
                binding.currencySymbol.text = state.currencySymbol.text
                binding.currencySymbol.setVisible(state.currencySymbol.visible)
                // Only a positive color resource id is applied; zero or a negative value keeps the
                // current text color.
                if (state.currencySymbol.color > 0) {
                    binding.currencySymbol.setTextColor(binding.currencySymbol.context.getColor(state.currencySymbol.color))
                }
                binding.currencySymbol.alpha = state.alpha

                binding.inputField.placeholder = state.placeHolder
                binding.inputField.endDecoration = state.endIcon
                binding.inputField.value = state.textFieldValue
                binding.inputField.setState(state.inputFieldState)
                when (val freebetIcon = state.freebetIcon) {
                    is VisibilityState.Visible -> with(binding.endIcon) {
                        setVisible(true)
                        setImageResource(freebetIcon.res)
                        // Uses the same alpha as the currency symbol so both fade together.
                        alpha = state.alpha
                    }

                    VisibilityState.Gone -> with(binding.endIcon) {
                        setVisible(false)
                    }
                }
            }
            viewModel.bind()

            // The relay is handed to the presenter before the focus listener starts feeding it; as
            // a BehaviorRelay it gives each new subscriber the latest focus value.
            viewModel.observeFocus(eventRelay)
            setupFocusListener()
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            // Resets presenter state before the view finishes detaching.
            viewModel.reset()
        }
        super.onDetachedFromWindow()
    }

    fun getStake(): BigDecimal {
        return viewModel.stake
    }

    fun setStake(value: BigDecimal) {
        viewModel.setStake(value)
    }

    fun getInputField(): InputFieldView = binding.inputField

    private fun setupFocusListener() {
        binding.inputField.apply {
            hideKeyboard = true
            // Each focus change of the input field is pushed into the relay the presenter
            // observes.
            onFocusChanged = {
                eventRelay.accept(it)
            }
        }
    }

    fun setInputFieldState(state: InputFieldState) {
        // Passes the input field's current focus along with the requested state.
        viewModel.setFieldState(state, binding.inputField.hasFocus())
    }

    fun setTextFieldValue(value: TextFieldValue) {
        // Routes the text to the presenter instead of writing it into the field directly.
        viewModel.onTextChanged(value)
    }
}
