/*
 * Hosts the bet-builder screen for one match: fields are injected in onCreate, view models are
 * created lazily on first read, and BetBuilderComponent is rendered with Compose. onCreate then
 * links the view models. Chip selection flows feed the builder; builder effects open info screens
 * or dialogs, or close the screen; builder state sets the toolbar style. Bet slip effects
 * download, share or show snackbars, and the bet banner's state and effects control builder
 * visibility and tax option. Several view models are created inside other factories, so the first
 * read of one can create others.
 */
package com.jaldavex.pelladex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.compose.setContent
import galsavex.BetSlipNavigator
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.observeViewStatesOnActivity
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.pelladex.ui.component.BetBuilderComponent
import com.jaldavex.compose.common.TaxOption
import com.jaldavex.compose.widget.dialog.showTransientBasicDialog
import com.jaldavex.feature.alritor.ui.AlriTorEffect
import com.jaldavex.feature.alritor.ui.AlriTorState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipFactories
import com.jaldavex.feature.galsavex.ui.BetSlipViewEffect
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter.SystemBetPresenterFactory
import com.jaldavex.match.ui.chips.ChipSelectionState
import com.jaldavex.match.ui.tooltip.mycombi.MyCombiInfoDialogFragment
import com.jaldavex.match.ui.tooltip.mycombi.MyCombiTooltipListener
import com.jaldavex.sdk.extension.setFullscreen
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.sdk.sharing.ShareIntent
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ElementState
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarIcon
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarLevel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarStyle
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.observeHeaderViewEffects
import injection.injector
import javax.inject.Inject
import match.MatchNavigator
import app.download.ActivityDownloadHandler
import androidx.core.os.bundleOf
import share.ShareType
import snackbar.SnackbarManager

class BetBuilderActivity : LocalizedActivity() {

    /**
     * Builds the builder view model from the saved state handle and the bet banner view model.
     */
    @Inject
    lateinit var viewModelFactory: BetBuilderViewModel.Factory

    @Inject
    lateinit var chipsViewModel: ChipSelectionState

    @Inject
    lateinit var navigator: ActivityDownloadHandler

    @Inject
    lateinit var matchNavigator: MatchNavigator

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var toolbarNavigator: com.jaldavex.toolbar.ToolbarCallbacks

    @Inject
    lateinit var betSlipNavigator: BetSlipNavigator

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory

    @Inject
    lateinit var betSlipHeaderViewModelFactory: BetSlipHeaderViewModel.Factory

    /**
     * Provides the bet slip view model through get().
     */
    @Inject
    lateinit var betSlipViewModelFactory: BetSlipViewModel.ViewAction

    @Inject
    lateinit var betSlipSingleViewModelFactory: SingleJalveDorPresenter.Factory

    @Inject
    lateinit var betSlipMultipleViewModelFactory: MultipleBetSlipPresenter.Factory

    @Inject
    lateinit var betSlipSystemViewModelFactory: SystemBetPresenterFactory

    @Inject
    lateinit var editBetViewModelFactory: EditBetPresenter.Factory

    /**
     * Created lazily on first read; the builder view model and the header callbacks both use this
     * one instance.
     */
    private val alriTorViewModel by viewModel<AlriTorViewModel>(factory = {
        alriTorViewModelFactory.create()
    })

    /**
     * The bet banner view model goes into the builder factory, so the first read of
     * betBuilderViewModel also creates alriTorViewModel.
     */
    private val betBuilderViewModel by viewModel<BetBuilderViewModel>(factory = { sSavedStateHandle ->
        viewModelFactory.create(sSavedStateHandle, alriTorViewModel)
    })

    /**
     * Level-2 toolbar with a back icon. The hooks below capture alriTorViewModel, so the bet
     * banner view model is created when one of them fires, if it does not exist yet.
     */
    private val mainHeaderViewModel by viewModel<MainHeaderViewModel>(factory = {
        mainHeaderViewModelFactory.create(
            JaldavexToolbarConfiguration(
                level = ToolbarLevel.Level2,
                icon = ToolbarIcon.BACK
            )
        ).also { mainHeaderDelegate ->
            // Toolbar actions are handed to the bet banner together with their default behaviour
            mainHeaderDelegate.setOnDefaultAction { defaultAction -> alriTorViewModel.handleEditBetAction(defaultAction) }
            mainHeaderDelegate.setOnBalanceDefaultAction { defaultAction -> alriTorViewModel.handleEditBetAction(defaultAction) }
            mainHeaderDelegate.setOnProfileDefaultAction { defaultAction -> alriTorViewModel.handleEditBetAction(defaultAction) }
        }
    })

    /**
     * Obtained from the injected provider's get() on first read.
     */
    private val betSlipViewModel by viewModel<BetSlipViewModel>(factory = {
        betSlipViewModelFactory.get()
    })

    /**
     * Creating this view model also creates mainHeaderViewModel and betSlipViewModel, since
     * both are passed into its factory.
     */
    private val betSlipHeaderViewModel by viewModel<BetSlipHeaderViewModel>(factory = {
        betSlipHeaderViewModelFactory.create(mainHeaderViewModel, betSlipViewModel)
    })

    /**
     * Registered in init, before onCreate, so fragments restored during super.onCreate are caught
     * too. Whenever a MyCombiInfoDialogFragment attaches, its dismiss listener is replaced with
     * one that acknowledges the rules and then resets the builder.
     */
    init {
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is MyCombiInfoDialogFragment) {
                fragment.dismissListener = MyCombiTooltipListener { betBuilderViewModel.acknowledgeRules(); betBuilderViewModel.resetBetBuilder() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullscreen()
        // Injection must come before any view model is read, because the factories are lateinit
        // fields and reading one earlier throws UninitializedPropertyAccessException.
        injector(this).inject(this)
        super.onCreate(savedInstanceState)

        // The composable receives the builder and chip view models, plus the four bet slip
        // presenter factories bundled in BetSlipFactories.
        setContent {
            TacticsTheme {
                BetBuilderComponent(
                    viewModel = betBuilderViewModel,
                    chipsViewModel = chipsViewModel,
                    betSlipFactories = BetSlipFactories(
                        betSlipSingleViewModelFactory = betSlipSingleViewModelFactory,
                        betSlipMultipleViewModelFactory = betSlipMultipleViewModelFactory,
                        betSlipSystemViewModelFactory = betSlipSystemViewModelFactory,
                        editBetViewModelFactory = editBetViewModelFactory
                    )
                )
            }
        }
        // The chip selection's selected ids and debounced sub-filter ids are bound as flows, so
        // later chip changes reach the builder without further calls here.
        betBuilderViewModel.bindSelectedIds(chipsViewModel.selectedIdsFlow)
        betBuilderViewModel.bindSubSelectedIds(chipsViewModel.debouncedSubFilterIdsFlow)

        with(betBuilderViewModel) {
            // Default opens the market type info, with empty content when none is given;
            // ShowMessage shows a transient dialog; Dismiss opens the sport info; both
            // ShowLiveNotAllowed and Back close the screen.
            observeViewEffectsOnActivity(this@BetBuilderActivity) { effect ->
                when (effect) {
                    is BetBuilderViewEvent.Default -> matchNavigator.showMarketTypeInfo(this@BetBuilderActivity, effect.title, effect.content.orEmpty())
                    is BetBuilderViewEvent.ShowMessage -> showTransientBasicDialog(effect.message)
                    BetBuilderViewEvent.Dismiss -> matchNavigator.showSportInfo(this@BetBuilderActivity)
                    BetBuilderViewEvent.ShowLiveNotAllowed, BetBuilderViewEvent.Back -> finish()
                }
            }
            // Every new state re-applies the toolbar style: dark while the match is live, light
            // otherwise.
            observeViewStatesOnActivity(this@BetBuilderActivity) { state ->
                mainHeaderViewModel.setStyle(if (state.isLive) ToolbarStyle.Dark else ToolbarStyle.Light)
            }
        }

        mainHeaderViewModel.apply {
            // Header effects are handled by the injected toolbar callbacks.
            observeHeaderViewEffects(this@BetBuilderActivity, toolbarNavigator)
        }

        betSlipViewModel.apply {
            // Bet effects download the bet as a recap, ShareText opens a system chooser with no
            // title, and Snackbar shows a message; any other effect is ignored here.
            observeViewEffectsOnActivity(this@BetBuilderActivity) { viewEffect ->
                when (viewEffect) {
                    is BetSlipViewEffect.Bet -> navigator.downloadModels(this@BetBuilderActivity, listOf(viewEffect.bet), ShareType.BET_RECAP)
                    is BetSlipViewEffect.ShareText -> startActivity(
                        Intent.createChooser(
                            ShareIntent.ShareIntentBuilder()
                                .setTitle(viewEffect.title)
                                .setText(viewEffect.text)
                                .build(this@BetBuilderActivity).intent,
                            null
                        )
                    )
                    is BetSlipViewEffect.Snackbar -> {
                        // The snackbar is anchored to the window's content view; if that view is
                        // missing, nothing is shown.
                        val containerView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
                        containerView?.let { SnackbarManager.show(this@BetBuilderActivity, it, viewEffect.message, viewEffect.duration) }
                    }
                    else -> Unit
                }
            }
        }

        alriTorViewModel.apply {
            // The builder is visible exactly when the bet banner state is not Hidden, and this is
            // updated on every state.
            observeViewStatesOnActivity(this@BetBuilderActivity) { state ->
                betBuilderViewModel.setVisible(isVisible = state !is AlriTorState.Hidden)
            }
            // Error effects show a dialog, and each of the three animation effects selects its
            // matching tax option in the builder.
            observeViewEffectsOnActivity(this@BetBuilderActivity) { effect ->
                when (effect) {
                    is AlriTorEffect.DisplayErrorDialog -> showTransientBasicDialog(effect.message)
                    AlriTorEffect.LaunchNoTaxAnimation -> betBuilderViewModel.selectBetBuilderType(TaxOption.NO_TAX)
                    AlriTorEffect.LaunchMultiPlusAnimation -> betBuilderViewModel.selectBetBuilderType(TaxOption.MULTI_PLUS)
                    AlriTorEffect.LaunchSuperSubAnimation -> betBuilderViewModel.selectBetBuilderType(TaxOption.SUPER_SUB)
                }
            }
        }
    }

    /**
     * Builds the launch intent: the arguments from createArgs for the match id are turned into
     * key-value pairs and packed into the intent extras.
     */
    companion object Launcher {
        fun create(context: Context, matchId: Long): Intent =
            Intent(context, BetBuilderActivity::class.java).apply {
                putExtras(bundleOf(*BetBuilderViewModel.createArgs(matchId).toList().toTypedArray()))
            }
    }
}
