/*
 * Base class for confirmation dialogs. onCreateView inflates a shared buttons layout, fills its
 * stub with the subclass layout named by getLayoutResId, and keeps that inflated view for
 * getCustomView. Every button setter writes straight to the binding, so it must be called between
 * onCreateView and onDestroyView.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import base.BaseDialogFragment
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.tactics.buttons.ButtonType
import ui.bindings.ButtonsLayoutBinding
import theme.ThemeStyles

abstract class BaseConfirmationDialogFragment : BaseDialogFragment() {
    private var negativeText: String? = null
    private var positiveText: String? = null
    private var binding: ButtonsLayoutBinding? = null
    /**
     * Throws NullPointerException if it is read before onCreateView or after onDestroyView has
     * cleared the binding.
     */
    private val buttonsBinding get() = binding!!
    private var customView: View? = null

    protected fun getCustomView() = customView

    /**
     * ONLY_POSITIVE shows only the primary button and FIFTY_FIFTY shows both buttons.
     * ONLY_NEGATIVE shows only the secondary button and restyles it as TERTIARY. Any other value
     * leaves the buttons unchanged.
     */
    fun setButtonsWidthFormat(widthFormat: OutcomeBias) {
        when (widthFormat) {
            OutcomeBias.ONLY_POSITIVE -> {
                buttonsBinding.apply {
                    primaryButton.setVisible(true)
                    secondaryButton.setVisible(false)
                    secondaryButton.type = ButtonType.GHOST
                }
            }
            OutcomeBias.FIFTY_FIFTY -> {
                buttonsBinding.apply {
                    primaryButton.setVisible(true)
                    secondaryButton.setVisible(true)
                    secondaryButton.type = ButtonType.GHOST
                }
            }
            OutcomeBias.ONLY_NEGATIVE -> {
                buttonsBinding.apply {
                    primaryButton.setVisible(false)
                    secondaryButton.setVisible(true)
                    secondaryButton.type = ButtonType.TERTIARY
                }
            }
            else -> { }
        }
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * A null listener installs a no-op, which replaces any earlier handler instead of keeping it.
     */
    protected fun setNegativeClickListener(onNegativeClick: (() -> Unit)?) {
        onNegativeClick?.let { buttonsBinding.secondaryButton.onClick = it }
            ?: run { buttonsBinding.secondaryButton.onClick = {} }
    }

    protected fun setPositiveClickListener(onPositiveClick: (() -> Unit)?) {
        onPositiveClick?.let { buttonsBinding.primaryButton.onClick = onPositiveClick }
            ?: run { buttonsBinding.primaryButton.onClick = {} }
    }

    /**
     * A null value keeps the button's current text but still sets the stored negativeText to null.
     */
    fun setNegativeText(value: String?) {
        negativeText = value
        value?.let { buttonsBinding.secondaryButton.text = it }
    }

    fun setPositiveText(value: String?) {
        positiveText = value
        value?.let { buttonsBinding.primaryButton.text = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before any view exists, so the dialog is built without a
        // title and with the theme.
        setStyle(STYLE_NO_TITLE, ThemeStyles.dialogTheme)
    }

    /**
     * This method is final, so subclasses supply their content only through getLayoutResId.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ButtonsLayoutBinding.inflate(inflater, container, false)
        buttonsBinding.stubView
            .apply {
                layoutResource = getLayoutResId()
                // ViewStub.inflate replaces the stub with the subclass layout and returns that
                // layout's root.
                customView = inflate()
            }
        return buttonsBinding.root
    }

    override fun onDestroyView() {
        // Both view references are cleared before super runs, so the fragment holds no views once
        // its view is destroyed.
        binding = null
        customView = null
        super.onDestroyView()
    }
}
