/*
 * Shows a full-screen consent dialog with two panels, referred to in the code as center and popin.
 * The view model renders state into them and sends one-shot events back. A lazily built view model
 * is created when both the fragment and its host activity reach ON_CREATE. The view model is
 * scoped to the activity or to the fragment, depending on its class hierarchy. onViewCreated binds
 * the layout and subscribes to view states and effects. It passes the switch relays and button
 * callbacks to the view model, then fills the static styled texts.
 */
package com.jaldavex.rgpd.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import app.di2.requireComponent
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnFragment
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.sdk.extension.applyThemeStyles
import com.jaldavex.sdk.extension.applyTypeface
import com.jaldavex.sdk.extension.emojify
import com.jaldavex.sdk.extension.getTypeface
import com.jaldavex.sdk.extension.setClickableSpan
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.extension.underlineTarget
import com.jaldavex.sdk.navigation.SafeTransactionHost
import config.BettingSlipSystemTemplateViewState
import javax.inject.Inject
import rgpd.R
import rgpdbinding.RgpdPrivacyCenterBinding
import theme.ThemeStyles

/**
 * Must be built through create() so that its arguments hold the view model's saved-state defaults.
 */
class RgpdPrivacyCenterFragment : SafeTransactionHost() {

    /**
     * Set by requireComponent().inject in onCreate, and used only to open the deep links that the
     * view model emits.
     */
    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Must be injected before viewModel is first read, because the lazy block calls it inside the
     * saved-state factory.
     */
    @Inject
    lateinit var viewModelFactory: RgpdPrivacyCenterViewModel.RgpdPrivacyCenterViewModelFactory

    private val viewModel: RgpdPrivacyCenterViewModel by lazy {
        // The check is true only when RgpdPrivacyCenterViewModel is a subtype of
        // ActivityBaseViewModel; in that case the activity owns the instance and its intent extras
        // seed the SavedStateHandle, otherwise the fragment and its own arguments do.
        val activityScoped = ActivityBaseViewModel::class.java.isAssignableFrom(RgpdPrivacyCenterViewModel::class.java)
        val owner: LifecycleOwner = if (activityScoped) requireActivity() else this
        val defaultArgs = if (activityScoped) requireActivity().intent.extras else arguments
        // Bridges the injected factory, which needs a SavedStateHandle, to ViewModelProvider; the
        // unchecked cast holds because only RgpdPrivacyCenterViewModel is ever requested.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return viewModelFactory.create(handle) as T
            }
        }
        val model: ViewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)
            .get(RgpdPrivacyCenterViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${RgpdPrivacyCenterViewModel::class.java}")
        if (model is LifecycleObserver) {
            if (activityScoped) {
                owner.lifecycle.addObserver(model)
            } else {
                // Bind the view model to each new view lifecycle.
                viewLifecycleOwnerLiveData.observe(this) { it.lifecycle.addObserver(model) }
            }
        }
        model as RgpdPrivacyCenterViewModel
    }

    /**
     * Uses two nested one-shot observers. Each removes itself before acting, so the lazy view
     * model is touched exactly once. Because addObserver replays events up to the current state,
     * an activity that is already created fires ON_CREATE at once.
     */
    init {
        // Creates the view model as soon as the host activity is created.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        lifecycle.removeObserver(this)
                        val activity = requireActivity()
                        activity.lifecycle.addObserver(
                            object : LifecycleEventObserver {
                                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                    if (event == Lifecycle.Event.ON_CREATE) {
                                        activity.lifecycle.removeObserver(this)
                                        // Reading the property only forces the lazy initializer;
                                        // the value is discarded.
                                        viewModel
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )
    }

    /**
     * Joins the label and link with a space, e.g. "A" and "B" give "A B". It then underlines the
     * link part and routes taps on it to onPolicyClick.
     */
    private fun buildDescription(): CharSequence {
        val help = getString(R.string.rgpd_help_label)
        val url = getString(R.string.rgpd_help_link)
        return SpannableString.valueOf(String.format("%s %s", help, url))
            .underlineTarget(url)
            .setClickableSpan(url, viewModel::onPolicyClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the lateinit fields are set before any
        // lifecycle dispatch can reach the viewModel initializer.
        requireComponent().inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeStyles.fullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Back presses are ignored, keeping the dialog open, unless the view model reports
                // isPopinDisabled.
                if (viewModel.isPopinDisabled) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is a dialog fragment, set transparent background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.rgpd_privacy_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = RgpdPrivacyCenterBinding.bind(view)
        // Without LinkMovementMethod, the clickable span from buildDescription would not receive
        // taps.
        layout.popin.policyText.movementMethod = LinkMovementMethod.getInstance()
        layout.popin.policyText.text = buildDescription()
        // Called on every new view state, so visibility and switch values always reflect the
        // latest state and are not kept locally.
        viewModel.observeViewStatesOnFragment(this) {
            layout.center.root.setVisible(it.popinVisible)
            layout.popin.root.setVisible(it.centerVisible)
            layout.popin.publicitySwitch.categoryEnabled = it.publicityEnabled
            layout.popin.audienceSwitch.categoryEnabled = it.audienceEnabled
        }
        viewModel.observeViewEffectsOnFragment(this) {
            // Effects are one-shot. Dismiss closes the dialog, and OpenDeepLink wraps its key in a
            // Deeplink that is handled against the host activity.
            when (it) {
                RgpdPrivacyCenterEvent.Dismiss -> dismiss()
                is RgpdPrivacyCenterEvent.OpenDeepLink -> deeplinkNavigator.handleDeeplink(requireActivity(), Deeplink(it.key))
            }
        }
        // Hands the switches' change relays to the view model, so user toggles reach it directly
        // rather than through click callbacks.
        viewModel.bindRelays(
            centerSwitchChangeRelay = layout.popin.publicitySwitch.categoryEnabledRelay,
            popinSwitchChangeRelay = layout.popin.audienceSwitch.categoryEnabledRelay
        )
        layout.popin.validConsentButton.onClick = viewModel::validConsent
        layout.center.acceptAllButton.onClick = viewModel::clickOnAcceptAll
        layout.popin.topButton.onClick = viewModel::clickOnTopButton
        layout.center.centerButton.onClick = viewModel::clickOnCenter
        layout.center.refuseAllButton.apply {
            onClick = viewModel::clickOnRefuseAll
            // The refuse-all label is built as an AnnotatedString, with the default HTML text
            // styles applied to the resource text.
            val text = AnnotatedString.Builder().apply {
                appendTextWithStyles(getString(R.string.rgpd_center_refuse_all), defaultHtmlTextStyles())
            }
            setText(text.toAnnotatedString())
        }
        val context = requireContext()
        // A single bold font is reused for the three texts below, each of which applies it through
        // the "b" tag.
        val font = BettingSlipSystemTemplateViewState.fontStaticBoldNormal
        // Each text goes through the same chain, with theme styles first and emoji conversion
        // last.
        layout.center.titleText.text = SpannableString.valueOf(getString(R.string.rgpd_center_title))
            .applyThemeStyles(context)
            .emojify()
        layout.center.subtitleText.text = SpannableString.valueOf(getString(R.string.rgpd_center_subtitle))
            .applyThemeStyles(context)
            .emojify()
        layout.center.purposesText.text = SpannableString.valueOf(getString(R.string.rgpd_popin_purposes))
            .applyTypeface("b", context.getTypeface(font))
            .applyThemeStyles(context)
            .emojify()
        layout.center.partnersText.text = SpannableString.valueOf(getString(R.string.rgpd_popin_partners))
            .applyTypeface("b", context.getTypeface(font))
            .applyThemeStyles(context)
            .emojify()
        layout.center.legitimateInterestText.text = SpannableString.valueOf(getString(R.string.rgpd_popin_legitimate_interest))
            .applyTypeface("b", context.getTypeface(font))
            .applyThemeStyles(context)
            .emojify()
    }

    companion object {

        /**
         * Arguments come from the view model's createArguments. They reach its SavedStateHandle
         * only when the model is fragment-scoped, since the activity-scoped path reads intent
         * extras instead.
         */
        fun create(popinRequested: Boolean = false): RgpdPrivacyCenterFragment {
            return RgpdPrivacyCenterFragment().apply {
                arguments = RgpdPrivacyCenterViewModel.createArguments(popinRequested).toBundle()
            }
        }
    }
}
