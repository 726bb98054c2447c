/*
 * An on-screen numeric keyboard that edits the value of a bound StakeFieldView. It forwards each
 * key press, with the field's current value, to CustomKeyboardViewModel and applies the states and
 * effects the view model sends back. The view model is built lazily from an injected factory, so
 * injection in init must run before viewModel is first read. bind stores the field, calls
 * hideKeyboard and asks the view model to load suggested stakes and show the keyboard. While the
 * view is attached, view states drive visibility, the separator label, stake labels and margins,
 * and KeyboardEffect values drive focus, key enabling and text replacement.
 */
package com.jaldavex.galsavex.core.ui.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.architecture.extensions.observeViewEffectsOnBaseView
import com.jaldavex.architecture.extensions.observeViewStatesOnView
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardEffect.ClearFocus
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardEffect.DisableKeys
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardEffect.EnableKeys
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardEffect.RequestFocus
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardEffect.SetTextField
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.sdk.extension.hideKeyboard
import com.jaldavex.sdk.extension.setTopMargin
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.tactics.buttons.ButtonView
import databinding.KeyboardBinding
import injection.ViewInjector
import javax.inject.Inject

class KeyboardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this
     * ConstraintLayout.
     */
    private val binding = KeyboardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each key's position in this list is the index passed to onStakePressed and the label index
     * used in setSuggestedStakes.
     */
    val stakeKeys: List<ButtonView> = listOf(
        binding.suggestedStake1, binding.suggestedStake2, binding.suggestedStake3, binding.suggestedStake4,
    )
    /**
     * A key's position equals its digit: setupKeyListeners labels key n with "n" and passes n to
     * insertDigit.
     */
    private val digitKeys: List<TextView> = listOf(
        binding.key0, binding.key1, binding.key2, binding.key3, binding.key4,
        binding.key5, binding.key6, binding.key7, binding.key8, binding.key9,
    )
    /**
     * Set by bind and cleared on detach. Every use goes through ?., so a key pressed with no bound
     * field passes a null current value.
     */
    private var stakeField: StakeFieldView? = null
    /**
     * Runs after the view model has handled a suggested-stake press.
     */
    var onSuggestedStakeClick: () -> Unit = {}
    @Inject
    lateinit var viewModelFactory: CustomKeyboardViewModel.Factory
    /**
     * Reading this before injection throws, because viewModelFactory is lateinit. The attach-state
     * listener is registered once, on the first read.
     */
    val viewModel: CustomKeyboardViewModel by lazy {
        viewModelFactory.create().also {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = it.onInit()
                override fun onViewDetachedFromWindow(v: View) = it.cancelScope()
            })
        }
    }

    init {
        // Injection is skipped in the layout editor, and onAttachedToWindow skips all view model
        // work there as well.
        if (!isInEditMode) {
            ViewInjector
                .componentFor(this)
                .inject(this)
        }
    }

    /**
     * Key handlers read the current value from the field stored here, so bind must run before
     * typing can reach a field.
     */
    fun bind(view: StakeFieldView, betType: String) {
        stakeField = view
        hideKeyboard()
        viewModel.loadSuggestedStakes(betType)
        viewModel.showKeyboard()
    }

    fun reset() {
        viewModel.clearInput()
    }

    /**
     * Only suggestedStake3, at index 3, is changed here. A later EnableKeys or DisableKeys effect
     * overrides this state for every stake key.
     */
    fun disableSubmit() {
        binding.suggestedStake3.isEnabled = false
    }

    fun enableSubmit() {
        binding.suggestedStake3.isEnabled = true
    }

    fun dismissKeyboard() {
        viewModel.dismissKeyboard()
    }

    fun updateSuggestedStakes(suggestedStakes: List<Double>) {
        viewModel.updateSuggestedStakes(suggestedStakes)
    }

    private fun clearInputFocus() {
        stakeField?.getInputField()?.clearFocus()
    }

    private fun requestInputFocus() {
        stakeField?.getInputField()?.requestFocus()
    }

    private fun setupKeyListeners() {
        digitKeys.forEachIndexed { index, view ->
            view.text = index.toString()
            view.setOnClickListener {
                viewModel.insertDigit(index, stakeField?.getInputField()?.value)
            }
        }
        stakeKeys.forEachIndexed { index, view ->
            view.setOnClickListener {
                viewModel.onStakePressed(index)
                onSuggestedStakeClick()
            }
        }
        // The separator label itself arrives through the view state.
        viewModel.updateDecimalSeparator()
        binding.keyDecimalSeparator.setOnClickListener {
            viewModel.onDecimalSeparatorPressed(stakeField?.getInputField()?.value)
        }
        binding.keyDelete.setOnClickListener {
            viewModel.deleteCharacter(stakeField?.getInputField()?.value)
        }
    }

    private fun setSuggestedStakes(list: List<String>) {
        // Labels past the end of the list keep their old text, and list entries past the fourth
        // are ignored. For example, a two-item list relabels keys 0 and 1 and leaves keys 2 and 3
        // unchanged.
        stakeKeys.forEachIndexed { index, view ->
            if (list.size >= index + 1) view.text = list[index]
        }
    }

    private fun setTextFieldValue(value: TextFieldValue?) {
        // Does nothing when the value is null or when no field is bound.
        value?.let { stakeField?.setTextFieldValue(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // This runs on every attach. setOnClickListener replaces any earlier listener, so
            // reattaching doesn't stack handlers.
            setupKeyListeners()
            observeViewStatesOnView(viewModel, this) {
                binding.keyboard.setVisible(it.isVisible)
                binding.keyDecimalSeparator.text = it.decimalSeparator
                setSuggestedStakes(it.stakes)
                binding.rowSuggestedStakes.setVisible(it.displayStakes)
                // topKeysMarginTop is a dimension resource id. It is resolved to pixels and
                // applied to keys 1, 2 and 3.
                binding.key1.setTopMargin(resources.getDimensionPixelSize(it.topKeysMarginTop))
                binding.key2.setTopMargin(resources.getDimensionPixelSize(it.topKeysMarginTop))
                binding.key3.setTopMargin(resources.getDimensionPixelSize(it.topKeysMarginTop))
            }
            viewModel.observeViewEffectsOnBaseView(this) {
                when (it) {
                    RequestFocus -> requestInputFocus()
                    ClearFocus -> clearInputFocus()
                    // Turns off every digit, every suggested stake, the separator and delete,
                    // including suggestedStake3 whatever disableSubmit set.
                    DisableKeys -> {
                        stakeKeys.forEach { it.isEnabled = false }
                        digitKeys.forEach { it.isEnabled = false }
                        binding.keyDecimalSeparator.isEnabled = false
                        binding.keyDelete.isEnabled = false
                    }
                    EnableKeys -> {
                        stakeKeys.forEach { it.isEnabled = true }
                        digitKeys.forEach { it.isEnabled = true }
                        binding.keyDecimalSeparator.isEnabled = true
                        binding.keyDelete.isEnabled = true
                    }
                    is SetTextField -> setTextFieldValue(it.value)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The bound field is dropped on detach, so after reattaching, bind must be called again
        // before key presses reach a field.
        stakeField = null
        viewModel.disposeSubscriptions()
        super.onDetachedFromWindow()
    }
}
