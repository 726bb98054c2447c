/*
 * Shows a modal dialog whose title, HTML body and button text come from a view model seeded with
 * the arguments given to newInstance. The view model is built lazily through an injected factory
 * wrapped in a saved-state factory, and it is forced into existence once both the fragment and its
 * activity reach ON_CREATE. onCreate injects dependencies, onCreateView inflates a compose layout,
 * and onViewCreated renders each emitted state into its ComposeView. Both the dismiss request and
 * the button call viewModel.dismiss; the fragment itself closes only when the
 * MarketTypeInfoDialogDismiss effect arrives.
 */
package com.jaldavex.offer.tooltip.ui.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.ComposeLayoutBinding
import app.injection.offerInjector
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnFragment
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.themes.TacticsTheme
import config.AnalyticsScreen
import config.TextAppearances
import base.BaseDialogFragment
import javax.inject.Inject

class MarketTypeInfoDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance(title: String, content: String) =
            MarketTypeInfoDialogFragment().apply {
                // The bundle built here becomes the default arguments for the view model's
                // SavedStateHandle whenever the view model is fragment-scoped.
                arguments = MarketTypeInfoDialogViewModel.build(title, content).toBundle()
            }
    }

    /**
     * Set by the injection in onCreate; the lazy viewModel reads it, so viewModel must not be
     * touched before that call.
     */
    @Inject
    lateinit var viewModelFactory: MarketTypeInfoDialogViewModel.MarketTypeInfoDialogFactory

    // Activity-scoped view models live in the activity's store and read its intent extras.
    private val viewModel: MarketTypeInfoDialogViewModel by lazy {
        // Evaluated at run time but always the same answer for this class, so it picks one scope
        // for the whole lifetime of the fragment.
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(MarketTypeInfoDialogViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val extras = if (isActivityViewModel) requireActivity().intent.extras else arguments
        val factory =
            object : AbstractSavedStateViewModelFactory(this@MarketTypeInfoDialogFragment, extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast holds because this factory is only asked for
                    // MarketTypeInfoDialogViewModel, which is what the injected factory creates.
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handle) as T
                }
            }
        // The provider returns the instance already in the owner's store if there is one, so the
        // factory runs only on the first request for that store.
        val model =
            ViewModelProvider(owner as ViewModelStoreOwner, factory)[MarketTypeInfoDialogViewModel::class.java]
                ?: throw IllegalStateException(
                    "The ViewModel cannot be provided: ${MarketTypeInfoDialogViewModel::class.java}"
                )
        if (model is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(model)
            } else {
                // Observing the view-lifecycle LiveData registers the model with each new view
                // lifecycle, so it follows the view again after the view is destroyed and
                // recreated.
                viewLifecycleOwnerLiveData.observe(this) { it.lifecycle.addObserver(model) }
            }
        }
        model
    }

    // Creates the view model once both this fragment and its activity are created.
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Removing the observer first makes this block run once, even though later
                        // lifecycle events would otherwise reach it.
                        lifecycle.removeObserver(this)

                        // The fragment is attached by ON_CREATE, so requireActivity does not throw
                        // here.
                        requireActivity().apply {
                            // An observer added to an activity that is already created receives
                            // ON_CREATE at once, so the view model is built either now or as soon
                            // as the activity finishes creating.
                            lifecycle.addObserver(
                                object : LifecycleEventObserver {
                                    override fun onStateChanged(
                                        source: LifecycleOwner,
                                        event: Lifecycle.Event
                                    ) {
                                        if (event == Lifecycle.Event.ON_CREATE) {
                                            lifecycle.removeObserver(this)
                                            // Reading the lazy property is what creates the view
                                            // model and runs the observer registration inside it.
                                            viewModel
                                        }
                                    }
                                },
                            )
                        }
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The binding's root is the ComposeView, which is inflated here without a container and
        // filled in later in onViewCreated.
        return ComposeLayoutBinding.inflate(inflater).root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment ON_CREATE is dispatched after onCreate returns, so this injection always
        // precedes the view model creation started in init.
        offerInjector.injectMarketTypeInfoDialog(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding the view that onCreateView returned gives access to composeView without
        // inflating a second layout.
        val binding = ComposeLayoutBinding.bind(view)

        viewModel.observeViewStatesOnFragment(this) { state ->
            val viewState = state as MarketTypeInfoDialogState
            // Each new state replaces the whole composition, so the dialog always shows the latest
            // title, content and button text.
            binding.composeView.setContent {
                TacticsTheme {
                    BasicModal(
                        titleText = viewState.title,
                        content = {
                            Column(
                                modifier =
                                    Modifier
                                        .widthIn(min = 0.dp, max = 300.dp)
                                        .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A classic TextView hosts the body because the content is HTML;
                                // factory styles it once and update re-parses the HTML on every
                                // recomposition. The surrounding column is capped at 300dp wide
                                // and scrolls when the text is long.
                                AndroidView(
                                    factory = { context ->
                                        AppCompatTextView(context)
                                            .apply {
                                                setTextAppearance(TextAppearances.BodyMedium)
                                                setTextColor(
                                                    context.getColor(
                                                        AnalyticsScreen.TextPrimary
                                                    )
                                                )
                                            }
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    update = { textView: TextView ->
                                        textView.text =
                                            HtmlCompat.fromHtml(
                                                viewState.content,
                                                HtmlCompat.FROM_HTML_MODE_COMPACT
                                            )
                                    },
                                )
                            }
                        },
                        onDismissRequest = viewModel::dismiss,
                        upButtonViewState =
                            UpButtonViewState(
                                type = ButtonType.TERTIARY,
                                buttonViewState =
                                    ButtonViewState(
                                        text = viewState.buttonText,
                                        onClick = viewModel::dismiss
                                    )
                            )
                    )
                }
            }
        }

        viewModel.observeViewEffectsOnFragment(this) { event ->
            when (event) {
                // Closing happens only through this effect, which keeps the decision to dismiss in
                // the view model.
                MarketTypeInfoDialogEvent.MarketTypeInfoDialogDismiss -> dismissSafely()
            }
        }
    }
}
