/*
 * Shows a modal dialog explaining the Multiplus offer, drawn in Compose from the states of an
 * injected view model. onCreate injects the view model factory. The lazily built view model is
 * forced once both the fragment and its activity reach ON_CREATE. onViewCreated then observes its
 * states and effects. Each new state replaces the Compose content with a BrandModal wrapping
 * MultiplusInfoContent, and a Dismiss effect from the view model closes the dialog.
 */
package com.jaldavex.offer.tooltip.ui.multiplus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnFragment
import com.jaldavex.compose.extensions.EmbeddedImage
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle as MarkerStyle
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.colorTextStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.extensions.toInlineTextContentMapEntry
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.tactics.modals.BrandModal
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.TitleSpecs
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.tactics.themes.TacticsTheme
import app.databinding.ComposeLayoutBinding
import base.BaseDialogFragment
import app.injection.offerInjector
import javax.inject.Inject
import resources.R
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.textPrimary
import theme.textSecondary
import theme.textTertiary
import illustrations.R as IllustrationsR

class MultiplusInfoDialogFragment :
    BaseDialogFragment() {

    /**
     * Set by injectMultiplusInfoDialog in onCreate; the view model lazy calls it, so reading
     * viewModel before onCreate has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: MultiplusInfoDialogViewModel.MultiplusInfoDialogFactory

    // Activity-scoped view models live in the host activity, the others follow the fragment's view lifecycle
    private val viewModel: MultiplusInfoDialogViewModel by lazy {
        // Checked on the classes rather than on an instance, so the answer is fixed for the class
        // and decides both the store owner and where the default arguments come from.
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(MultiplusInfoDialogViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        // Activity-scoped models take the activity intent's extras as defaults and others take the
        // fragment arguments; either may be null, and newInstance sets no arguments.
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The fragment serves as saved-state registry owner, but create ignores key, model class
        // and handle and returns a new instance from the injected factory; the provider calls it
        // only when the owner's store has no instance yet, and the unchecked cast holds because
        // the provider only asks for MultiplusInfoDialogViewModel.
        val factory = object : AbstractSavedStateViewModelFactory(this@MultiplusInfoDialogFragment, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create() as T
        }
        val model: ViewModel =
            ViewModelProvider(owner as ViewModelStoreOwner, factory)[MultiplusInfoDialogViewModel::class.java]
                ?: throw IllegalStateException(
                    "The ViewModel cannot be provided: ${MultiplusInfoDialogViewModel::class.java}"
                )
        // A model that is a LifecycleObserver is attached to the activity lifecycle when
        // activity-scoped, otherwise to the fragment's view lifecycle.
        if (model is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(model)
            } else {
                // Observed with the fragment as owner, so this lasts for the fragment's whole life
                // and adds the model to each view lifecycle created when the view is rebuilt.
                viewLifecycleOwnerLiveData.observe(this) { viewOwner ->
                    viewOwner.lifecycle.addObserver(model)
                }
            }
        }
        model as MultiplusInfoDialogViewModel
    }.also { viewModelLazy ->
        // Creates the view model once both the fragment and its activity are created
        lifecycle.addObserver(object : LifecycleEventObserver {
            // Waits for the fragment's own ON_CREATE, which AndroidX dispatches after onCreate
            // returns, so the factory injected there is already set; the observer removes itself
            // so it acts once.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // Adding an observer to an activity that is already created replays ON_CREATE
                    // at once, so in that case the view model is built right here; otherwise it
                    // waits for the activity.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading value runs the lazy block above; every later read of
                                // viewModel gets the same instance.
                                viewModelLazy.value
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Builds the dialog body from one state: a headline, the first explanation ending in an inline
     * Multiplus icon, a background illustration overlaid with two columns of bonus figures, and
     * the second explanation. It reads colours through requireContext, so it must only run while
     * the fragment is attached.
     */
    @Composable
    fun MultiplusInfoContent(
        viewState: MultiplusInfoDialogState,
    ) {
        // The styling rules below match this marker, and both explanations share them.
        val multiPlusMarker = Marker.StringMarker("MULTI+")

        val multiplusImage = EmbeddedImage(
            id = "multiplus",
            drawableRes = R.drawable.ic_multi,
        )
        // Passed only to the first explanation's Text, so the inline image that
        // appendTextWithStyles places there can be drawn.
        val inlineContent = mapOf(multiplusImage.toInlineTextContentMapEntry())
        val iconMultiMarker = Marker.StringMarker("<icon_multiplus>")
        val iconMultiAnnotatedString = buildAnnotatedString {
            // The icon marker's first value is appended after the explanation, so the replacement
            // list below puts the icon after the last character of the text.
            val providedText = viewState.explanation + iconMultiMarker.values.first()
            // The same marker is listed twice with different styles, so MULTI+ gets both the
            // accent colour and bold, while b tags get only the colour; the shared colour and HTML
            // styles follow.
            appendTextWithStyles(
                providedText,
                listOf(
                    multiPlusMarker to MarkerStyle.ColorUiStyle(requireContext().getColor(R.color.multiplus_accent)),
                    multiPlusMarker to MarkerStyle.FontWeightUiStyle(FontWeight.Bold),
                    Marker.TagMarker("b") to MarkerStyle.ColorUiStyle(requireContext().getColor(R.color.multiplus_accent)),
                ) + colorTextStyles(requireContext()) + defaultHtmlTextStyles(),
                listOf(iconMultiMarker to multiplusImage),
            )
        }


        Column {
            Text(
                text = viewState.titleText,
                color = MaterialTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
                style = Typography.headline28Semibold(),
            )
            Text(
                text = iconMultiAnnotatedString,
                modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.value),
                color = MaterialTheme.colors.textSecondary,
                inlineContent = inlineContent,
                style = Typography.body16Regular(),
            )
            // The image fills the width and, with FillWidth scaling, sets the box height; the row
            // uses matchParentSize so the columns lie over the illustration instead of below it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = ExtendedSpacing.Small.value)
            ) {
                Image(
                    painter = painterResource(IllustrationsR.drawable.multiplus_info_background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                Row(Modifier.matchParentSize()) {
                    // Equal weights split the row into halves; this left half centres secondTitle
                    // over maxBonus in the primary text colour.
                    Column(
                        Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                    ) {
                        Text(
                            text = viewState.secondTitle,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colors.textPrimary,
                            style = Typography.caption12Medium(),
                        )

                        Text(
                            text = viewState.maxBonus,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colors.textPrimary,
                            style = Typography.body16Regular(),
                        )
                    }
                    // The right half mirrors the left in the tertiary colour, pairing
                    // minSelections with minBonus.
                    Column(
                        Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                    ) {
                        Text(
                            text = viewState.minSelections,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colors.textTertiary,
                            style = Typography.caption12Medium(),
                        )

                        Text(
                            text = viewState.minBonus,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colors.textTertiary,
                            style = Typography.body16Regular(),
                        )
                    }
                }
            }

            // explanation2 goes through ifVisible and gets the same marker styles as the first
            // explanation, but no icon or inline content.
            viewState.explanation2.ifVisible { text ->
                val explanationInfoText = buildAnnotatedString {
                    appendTextWithStyles(
                        text,
                        listOf(
                            multiPlusMarker to MarkerStyle.ColorUiStyle(requireContext().getColor(R.color.multiplus_accent)),
                            multiPlusMarker to MarkerStyle.FontWeightUiStyle(FontWeight.Bold),
                            Marker.TagMarker("b") to MarkerStyle.ColorUiStyle(requireContext().getColor(R.color.multiplus_accent)),
                        ) + colorTextStyles(requireContext()) + defaultHtmlTextStyles(),
                    )
                }
                Text(
                    text = explanationInfoText,
                    modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.value),
                    color = MaterialTheme.colors.textSecondary,
                    style = Typography.body16Regular(),
                )
            }
        }

    }

    // region DialogFragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeLayoutBinding.inflate(
        inflater,
    ).root


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate but before the fragment's ON_CREATE event, which the view
        // model lazy waits for.
        offerInjector.injectMultiplusInfoDialog(this)
    }

    /**
     * Binds to the ComposeView created in onCreateView; both observers below are tied to this
     * fragment, and the first use of viewModel here forces it if it is not built yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(ComposeLayoutBinding.bind(view)) {
            // Any state that is not a MultiplusInfoDialogState throws ClassCastException at the
            // cast below.
            viewModel.observeViewStatesOnFragment(this@MultiplusInfoDialogFragment) { state ->
                val viewState = state as MultiplusInfoDialogState
                // setContent replaces the whole tree on each new state, so the modal shows only
                // the latest state.
                composeView.setContent {
                    TacticsTheme {
                        // viewModel::dismiss is passed both as the modal's third argument and as
                        // the tertiary button's click, so closing goes through the view model and
                        // comes back as the Dismiss effect handled below.
                        BrandModal(
                            TitleSpecs(viewState.titleText, viewState.iconRes),
                            { MultiplusInfoContent(viewState) },
                            viewModel::dismiss,
                            UpButtonViewState(
                                ButtonType.TERTIARY,
                                ButtonViewState(viewState.buttonText, onClick = viewModel::dismiss),
                            ),
                        )
                    }

                }
            }
            // Dismiss is the only effect handled, and it closes this dialog through dismissSafely.
            viewModel.observeViewEffectsOnFragment(this@MultiplusInfoDialogFragment) { viewEffect ->
                when (viewEffect) {
                    MultiplusInfoDialogEvent.Dismiss -> {
                        this@MultiplusInfoDialogFragment.dismissSafely()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment without arguments, so a view model that is not activity-scoped gets
         * null default arguments.
         */
        fun newInstance(): MultiplusInfoDialogFragment {
            return MultiplusInfoDialogFragment()
        }
    }
}
