package com.jaldavex.pelladex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.compose.setContent
import bettingslipnavigation.GalsaVexNav
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.observeViewStatesOnActivity
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.pelladex.ui.PellaDexViewEffect.Finish
import com.jaldavex.pelladex.ui.PellaDexViewEffect.NavigateMatch
import com.jaldavex.pelladex.ui.PellaDexViewEffect.NavigateMatchList
import com.jaldavex.pelladex.ui.PellaDexViewEffect.NavigateNavigator
import com.jaldavex.pelladex.ui.PellaDexViewEffect.ShowDialog
import com.jaldavex.pelladex.ui.component.PellaDexScreen
import com.jaldavex.compose.common.TaxOption
import com.jaldavex.compose.widget.dialog.showTransientBasicDialog
import com.jaldavex.feature.alritor.ui.AlriTorEffect
import com.jaldavex.feature.alritor.ui.AlriTorState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexFactories
import com.jaldavex.feature.galsavex.ui.GalsaVexViewEffect
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoPresenter
import com.jaldavex.feature.galsavex.ui.header.GalsaVexHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter.SystemBetPresenterFactory
import com.jaldavex.match.ui.chips.ChipSelectionState
import com.jaldavex.match.ui.tooltip.mycombi.MyCombiInfoDialogFragment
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
import matchnavigation.MatchNav
import navigation.Navigator
import screen.FullscreenMode
import share.ShareType
import snackbar.SnackbarManager

class PellaDexActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: PellaDexViewModel.Factory

    @Inject
    lateinit var chipsViewModel: ChipSelectionState

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var matchNavigator: MatchNav

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var toolbarNavigator: com.jaldavex.toolbar.Navigator

    @Inject
    lateinit var galsaVexNavigator: GalsaVexNav

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.Factory

    @Inject
    lateinit var galsaVexHeaderViewModelFactory: GalsaVexHeaderViewModel.Factory

    @Inject
    lateinit var galsaVexViewModelFactory: GalsaVexViewModel.ViewAction

    @Inject
    lateinit var galsaVexSingleViewModelFactory: SingleJalveDorPresenter.Factory

    @Inject
    lateinit var galsaVexMultipleViewModelFactory: MultipleGalsaVexPresenter.Factory

    @Inject
    lateinit var galsaVexSystemViewModelFactory: SystemBetPresenterFactory

    @Inject
    lateinit var pelmeVoViewModelFactory: PelmeVoPresenter.Factory

    private val alriTorViewModel by viewModel<AlriTorViewModel>(viewModelFactory = {
        alriTorViewModelFactory.create()
    })

    /**
     * The bet banner view model goes into the builder factory, so the first read of
     * pellaDexViewModel also creates alriTorViewModel.
     */
    private val pellaDexViewModel by viewModel<PellaDexViewModel>(viewModelFactory = { sSavedStateHandle ->
        viewModelFactory.create(sSavedStateHandle, alriTorViewModel)
    })

    private val mainHeaderViewModel by viewModel<MainHeaderViewModel>(viewModelFactory = {
        mainHeaderViewModelFactory.create(
            JaldavexToolbarConfiguration(
                level = ToolbarLevel.Level2,
                iconType = ToolbarIcon.BACK,
                logoState = ElementState.ENABLED,
                chipState = ElementState.ENABLED,
                cashoutState = ElementState.ENABLED
            )
        ).also { mainHeaderDelegate ->
            // Toolbar actions are handed to the bet banner together with their default behaviour
            mainHeaderDelegate.setDismissAction { defaultAction -> alriTorViewModel.onHeaderAction(defaultAction) }
            // Back and close follow the same route as dismiss. The banner receives the default
            // action and decides whether to run it.
            mainHeaderDelegate.setBackAction { defaultAction -> alriTorViewModel.onHeaderAction(defaultAction) }
            mainHeaderDelegate.setCloseAction { defaultAction -> alriTorViewModel.onHeaderAction(defaultAction) }
        }
    })

    private val galsaVexViewModel by viewModel<GalsaVexViewModel>(viewModelFactory = {
        galsaVexViewModelFactory.get()
    })

    /**
     * Creating this view model also creates mainHeaderViewModel and galsaVexViewModel, since
     * both are passed into its factory.
     */
    private val galsaVexHeaderViewModel by viewModel<GalsaVexHeaderViewModel>(viewModelFactory = {
        galsaVexHeaderViewModelFactory.create(mainHeaderViewModel, galsaVexViewModel)
    })

    init {
        // Registered in init so it is in place before super.onCreate restores fragments. A
        // MyCombiInfoDialogFragment recreated after a configuration change gets its dismiss
        // listener again, because the listener is not kept in the fragment's saved state.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is MyCombiInfoDialogFragment) {
                // Dismissing the dialog clears the builder selection. The lambda reads
                // pellaDexViewModel only when the dismiss happens, not when the fragment
                // attaches.
                fragment.setDismissListener { pellaDexViewModel.onClear() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullscreen(FullscreenMode.ENABLED)
        // Injection must come before any of the lazy view models below is first read. Their
        // factory lambdas use lateinit fields, which throw if read before injection.
        injector(this).inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                PellaDexScreen(
                    pellaDexViewModel = pellaDexViewModel,
                    chipSelectionState = chipsViewModel,
                    galsaVexViewModelFactories = GalsaVexFactories(
                        singleJalveDorPresenterFactory = galsaVexSingleViewModelFactory,
                        multipleGalsaVexPresenterFactory = galsaVexMultipleViewModelFactory,
                        systemBetPresenterFactory = galsaVexSystemViewModelFactory,
                        pelmeVoPresenterFactory = pelmeVoViewModelFactory
                    )
                )
            }
        }
        // This runs on every onCreate, including after recreation. The builder is handed the
        // current chip selection and sub filters each time.
        pellaDexViewModel.init(chipsViewModel.selectedIds)
        pellaDexViewModel.initSubFilters(chipsViewModel.subFilters)

        with(pellaDexViewModel) {
            observeViewEffectsOnActivity(this@PellaDexActivity) { effect ->
                when (effect) {
                    is NavigateMatch -> matchNavigator.navigate(this@PellaDexActivity, effect.matchId, effect.origin)
                    is NavigateMatchList -> matchNavigator.openList(this@PellaDexActivity)
                    is ShowDialog -> showTransientBasicDialog(effect.message)
                    // These effects are matched as single objects, without is, so they carry no
                    // data.
                    NavigateNavigator -> navigator.open(this@PellaDexActivity)
                    Finish -> finish()
                }
            }
            // Every emitted state sets the toolbar style again. Live matches use the dark style
            // and all others use the light one.
            observeViewStatesOnActivity(this@PellaDexActivity) { state ->
                mainHeaderViewModel.setStyle(if (state.isLive) ToolbarStyle.Dark else ToolbarStyle.Light)
            }
        }

        mainHeaderViewModel.apply {
            observeHeaderViewEffects(this@PellaDexActivity, toolbarNavigator)
        }

        galsaVexViewModel.apply {
            observeViewEffectsOnActivity(this@PellaDexActivity) { viewEffect ->
                when (viewEffect) {
                    is GalsaVexViewEffect.Bet -> navigator.openBet(this@PellaDexActivity, viewEffect.bet, ShareType.BET_RECAP)
                    is GalsaVexViewEffect.Share -> matchNavigator.share(this@PellaDexActivity)
                    is GalsaVexViewEffect.ShareText -> startActivity(
                        Intent.createChooser(
                            ShareIntent.ShareIntentBuilder()
                                .setTitle(viewEffect.title)
                                .setText(viewEffect.text)
                                .setActivity(this@PellaDexActivity)
                                .build(),
                            null
                        )
                    )
                    is GalsaVexViewEffect.Notify -> galsaVexNavigator.showNotify(this@PellaDexActivity)
                    is GalsaVexViewEffect.Close -> galsaVexNavigator.close(this@PellaDexActivity)
                    is GalsaVexViewEffect.Snackbar -> {
                        // The snackbar is anchored to the window's content view rather than to a
                        // composable, so it shows over the whole screen.
                        val containerView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
                        SnackbarManager.show(this@PellaDexActivity, containerView, viewEffect.message, viewEffect.duration)
                    }
                    // Slip effects not listed here are deliberately ignored by this screen.
                    GalsaVexViewEffect.Reset -> galsaVexNavigator.reset(this@PellaDexActivity)
                    else -> Unit
                }
            }
        }

        alriTorViewModel.apply {
            // Any banner state other than Hidden counts as visible to the builder.
            observeViewStatesOnActivity(this@PellaDexActivity) { state ->
                pellaDexViewModel.setBannerVisible(visible = state !is AlriTorState.Hidden)
            }
            observeViewEffectsOnActivity(this@PellaDexActivity) { effect ->
                when (effect) {
                    is AlriTorEffect.DisplayErrorDialog -> showTransientBasicDialog(effect.message)
                    // Each banner animation effect maps to exactly one tax option on the builder.
                    AlriTorEffect.LaunchNoTaxAnimation -> pellaDexViewModel.setTax(TaxOption.NO_TAX)
                    AlriTorEffect.LaunchMultiPlusAnimation -> pellaDexViewModel.setTax(TaxOption.MULTI_PLUS)
                    AlriTorEffect.LaunchSuperSubAnimation -> pellaDexViewModel.setTax(TaxOption.SUPER_SUB)
                }
            }
        }
    }

    /**
     * Callers build the launch intent here instead of filling in extras by hand, so the extras
     * always take the shape the view model expects.
     */
    companion object Launcher {
        fun create(context: Context, matchId: Long): Intent =
            Intent(context, PellaDexActivity::class.java).apply {
                // The match id reaches the screen only through these extras, built by
                // PellaDexViewModel.create(matchId).
                putExtras(PellaDexViewModel.create(matchId).toBundle())
            }
    }
}
