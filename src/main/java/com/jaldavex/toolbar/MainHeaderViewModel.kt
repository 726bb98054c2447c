/*
 * Turns a JaldavexToolbarConfiguration into display flags and, while started, merges the session,
 * balance, settings, badge-count and configuration streams into the logged-in or logged-out part
 * of MainHeaderViewState. Configuration changes go through updateToolbar, which rewrites the flags
 * and pushes into configurationRelay so that the running stream rebuilds. Each click passes its
 * default effect through a replaceable wrapper before sendEffect. Balance positions reported by
 * the view are kept so that claim animations can fly towards them.
 */
package com.jaldavex.toolbar

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PointF
import androidx.compose.ui.geometry.Offset
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.notification.NotificationManager2
import com.jaldavex.user.settings.ZalriTixRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Function6
import register.RegisterHelper
import zalritix.ZalriTix

/**
 * The activity-scoped header shown above the main screens. The configuration decides which
 * elements are shown; the session, balances and badge counts fill them while the screen is
 * started. Clicks are sent as ToolbarAction effects.
 */
class MainHeaderViewModel(
    appContext: Context,
    toolbarConfiguration: JaldavexToolbarConfiguration,
    private val userManager: SessionManager,
    registerHelper: RegisterHelper,
    private val myBetsCountRelay: Observable<*>,
    private val contentCenterCountRelay: Observable<*>,
    private val missionEnabled: Boolean,
    notificationManager: NotificationManager2,
    private val balanceManager: BalanceManager,
    private val betsSettingsManager: ZalriTixRepository,
    vibratorHelper: AndroidSdk,
    private val currencyFormatter: CurrencyFormatter,
    subUniverseRelay: Observable<*>,
    private val regulationBehavior: ToolbarRegulationState,
) : BaseHeaderViewModel<MainHeaderViewState, ToolbarAction>(appContext, MainHeaderViewState()) {

    // A new configuration (the page shown) rebuilds the logged part too.
    private val configurationRelay = BehaviorRelay.createDefault(toolbarConfiguration)
    /**
     * Backed by the relay, which always holds a value because it is created with a default, so the
     * !! cannot fail. Setting it emits to the running combineLatest.
     */
    private var configuration: JaldavexToolbarConfiguration
        get() = configurationRelay.value!!
        set(value) = configurationRelay.accept(value)

    // Root positions of the balances, reported by the header once laid out. Claim animations fly
    // towards them.
    private val balancePositions = mutableMapOf<BalanceType, Offset>()

    /**
     * The application context is needed because animateBalance registers activity lifecycle
     * callbacks app-wide.
     */
    private val application = appContext.applicationContext as Application

    /**
     * Position of the MONEY balance, or Offset.Zero until the header reports it through
     * onBalancePositioned.
     */
    val bonusTarget: Offset
        get() = balancePositions[BalanceType.MONEY] ?: Offset.Zero

    /**
     * The same lookup for FREEBET, with the same Offset.Zero fallback.
     */
    val freebetTarget: Offset
        get() = balancePositions[BalanceType.FREEBET] ?: Offset.Zero

    // Each click runs its default action unless the screen registers a handler around it
    private var onDefaultAction: (() -> Unit) -> Unit = { defaultAction -> defaultAction() }
    /**
     * Wraps balance clicks only; it is replaced through setOnBalanceDefaultAction.
     */
    private var onBalanceDefaultAction: (() -> Unit) -> Unit = { defaultAction -> defaultAction() }
    /**
     * Wraps My Account clicks only. The general wrapper above covers back, login, register and My
     * Bets.
     */
    private var onProfileDefaultAction: (() -> Unit) -> Unit = { defaultAction -> defaultAction() }

    /**
     * Builds an instance from the starting configuration alone; the implementation supplies the
     * other constructor arguments.
     */
    interface Factory {
        fun create(configuration: JaldavexToolbarConfiguration): MainHeaderViewModel
    }

    /**
     * Sets the display flags from the starting configuration at construction, so they are right
     * before onStarted runs. The logged part keeps its MainHeaderViewState default until every
     * stream has emitted.
     */
    init {
        applyConfiguration()
    }

    /**
     * Writes the same backgroundOpacity field as setHeaderHeight; the value is stored as given,
     * with no clamping.
     */
    fun setHeaderOffset(offset: Float) {
        updateViewState { it.copy(backgroundOpacity = offset) }
    }

    /**
     * The relay is updated first because applyConfiguration reads the configuration back through
     * it.
     */
    fun updateToolbar(configuration: JaldavexToolbarConfiguration) {
        this.configuration = configuration
        applyConfiguration()
    }

    /**
     * Only the navigation icon changes; the rest of the configuration stays.
     */
    fun updateToolbarIcon(icon: JaldavexToolbarConfiguration.ToolbarIcon) {
        // Goes through updateToolbar, so the logged part is rebuilt as well.
        updateToolbar(configuration.copy(icon = icon))
    }

    /**
     * Same path as updateToolbarIcon, changing only the style; Light sets isBackgroundLight.
     */
    fun setStyle(style: JaldavexToolbarConfiguration.ToolbarStyle) {
        updateToolbar(configuration.copy(style = style))
    }

    /**
     * Derives every flag again from the whole configuration. The three icon flags each compare
     * against the single icon value, so at most one is true. An icon that is none of LOGO, BACK or
     * CLOSE leaves all three false, and a level that is neither Level1 nor Level2 shows no
     * pattern.
     */
    private fun applyConfiguration() {
        val level = configuration.level
        updateViewState {
            it.copy(
                displayLogo = configuration.icon == JaldavexToolbarConfiguration.ToolbarIcon.LOGO,
                displayBack = configuration.icon == JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                displayClose = configuration.icon == JaldavexToolbarConfiguration.ToolbarIcon.CLOSE,
                isBackgroundLight = configuration.style == JaldavexToolbarConfiguration.ToolbarStyle.Light,
                isLevel1PatternDisplayed = level == JaldavexToolbarConfiguration.ToolbarLevel.Level1,
                isLevel2PatternDisplayed = level == JaldavexToolbarConfiguration.ToolbarLevel.Level2,
            )
        }
    }

    /**
     * combineLatest emits only after all six sources have emitted at least once, then again on
     * each later emission of any of them. The lambda reads configuration from the property rather
     * than from its last argument; both hold the relay's latest value. The tutorial flag shows the
     * logged-in layout even without a session.
     */
    override fun onStarted() {
        // Any emission rebuilds the logged part of the header from the latest of each source.
        Observable.combineLatest(
            userManager.observeSessionChanges(),
            balanceManager.balanceStream(),
            betsSettingsManager.settingsStream,
            myBetsCountRelay,
            contentCenterCountRelay,
            configurationRelay,
            Function6 { isLoggedIn: Boolean, _: Any, settings: ZalriTix, myBetsCount: Any, contentCenterCount: Any, _: Any ->
                if (isLoggedIn || configuration.isTutorial) {
                    // Badge counts arrive as Any; a value that is not an Int becomes 0 and so
                    // shows no badge.
                    loggedInViewState(
                        isFreebetEnabled = settings.isFreebetEnabled,
                        myBetsCount = myBetsCount as? Int ?: 0,
                        contentCenterCount = contentCenterCount as? Int ?: 0,
                    )
                } else {
                    // Login and register share the userState rule: any state but GONE shows both,
                    // and GONE hides them together.
                    ToolbarViewState.LoggedOut(
                        registerButtonVisible = configuration.userState != JaldavexToolbarConfiguration.ElementState.GONE,
                        loginButtonVisible = configuration.userState != JaldavexToolbarConfiguration.ElementState.GONE,
                    )
                }
            },
        ).subscribe { loggedViewState ->
            updateViewState { it.copy(loggedViewState = loggedViewState) }
        }.addStopDisposable()
    }

    /**
     * Amounts are read from balanceManager each time the stream emits, not from the balance
     * emission itself, which is ignored.
     */
    private fun loggedInViewState(
        isFreebetEnabled: Boolean,
        myBetsCount: Int,
        contentCenterCount: Int,
    ): ToolbarViewState.LoggedIn {
        // Visible means any state but GONE, and enabled means ENABLED or SELECTED. All three
        // balances share both values.
        val balanceVisible = configuration.balanceState.isVisible()
        val balanceEnabled = configuration.balanceState.isEnabled()
        // For example, balanceState ENABLED, freebet enabled in the settings, missions off and
        // bonusBalance 0.0 give a visible money balance but a hidden freebet balance. A
        // bonusBalance of 5.0, or missions on, shows the freebet balance.
        return ToolbarViewState.LoggedIn(
            myBetsViewState = configuration.myBetsState.badge(myBetsCount),
            myAccountViewState = configuration.userState.badge(contentCenterCount),
            // With missions on, the freebet balance stays shown even at zero.
            freebetBalanceViewState = BalanceViewState(
                visible = balanceVisible && isFreebetEnabled &&
                    (missionEnabled || balanceManager.bonusBalance > 0.0),
                enabled = balanceEnabled,
                amountViewState = BalanceAmountViewState(amount = format(balanceManager.bonusBalance)),
            ),
            // The virtual money casino balance exists only under the Portuguese regulation.
            virtualMoneyCasinoViewState = BalanceViewState(
                visible = balanceVisible && regulationBehavior.portugalOnly,
                enabled = balanceEnabled,
                amountViewState = BalanceAmountViewState(amount = format(balanceManager.lockedBalance)),
            ),
            moneyBalanceViewState = BalanceViewState(
                visible = balanceVisible,
                enabled = balanceEnabled,
                amountViewState = BalanceAmountViewState(amount = format(balanceManager.availableBalance)),
            ),
        )
    }

    /**
     * Every balance is formatted with AmountFormat.AUTO through the same formatter.
     */
    private fun format(amount: Double) = currencyFormatter.formatAmount(AmountFormat.AUTO, amount)

    private fun JaldavexToolbarConfiguration.ElementState.isVisible() =
        this != JaldavexToolbarConfiguration.ElementState.GONE

    /**
     * SELECTED counts as enabled here, but badge does not make it clickable.
     */
    private fun JaldavexToolbarConfiguration.ElementState.isEnabled() =
        this == JaldavexToolbarConfiguration.ElementState.ENABLED ||
            this == JaldavexToolbarConfiguration.ElementState.SELECTED

    /**
     * For example, myBetsState SELECTED with count 3 gives a visible, enabled, non-clickable entry
     * with badge "3". A count of 0 or below gives BadgeState.None.
     */
    private fun JaldavexToolbarConfiguration.ElementState.badge(count: Int) = HeaderBadgeViewState(
        visible = isVisible(),
        enabled = isEnabled(),
        clickable = this == JaldavexToolbarConfiguration.ElementState.ENABLED,
        badgeNotificationViewState = if (count > 0) BadgeState.Visible(count.toString()) else BadgeState.None,
    )

    // The header's background follows the list's scroll fraction (0 at the top, 1 once scrolled
    // past the toolbar padding).
    fun setHeaderHeight(fraction: Float) {
        // Writes the same field as setHeaderOffset; the last call of either one wins.
        updateViewState { it.copy(backgroundOpacity = fraction) }
    }

    /**
     * The handler receives the default action and decides whether and when to call it; a handler
     * that never calls it swallows the click. Each setter replaces the previous handler rather
     * than chaining onto it.
     */
    fun setOnDefaultAction(handler: (() -> Unit) -> Unit) {
        onDefaultAction = handler
    }

    fun setOnBalanceDefaultAction(handler: (() -> Unit) -> Unit) {
        onBalanceDefaultAction = handler
    }

    fun setOnProfileDefaultAction(handler: (() -> Unit) -> Unit) {
        onProfileDefaultAction = handler
    }

    /**
     * A later report for the same type overwrites the earlier one; positions are never removed.
     */
    fun onBalancePositioned(type: BalanceType, position: Offset) {
        balancePositions[type] = position
    }

    /**
     * A claim's balance animation: hands the header position of the balance to [onTargetReached]
     * (the particles fly there), then calls [onStartLoadingAnimation] when they reach it: when the
     * particles' activity ends, so the screen below runs it resumed again.
     */
    fun animateBalance(
        balanceType: BalanceType?,
        delta: Double,
        onTargetReached: (PointF) -> Unit,
        onStartLoadingAnimation: () -> Unit,
    ) {
        // A null balanceType finds no entry, so the target falls back to Offset.Zero, as it does
        // for a type not yet positioned.
        val target = balancePositions[balanceType] ?: Offset.Zero
        // The listener is registered before onTargetReached runs, so the destruction of a
        // particles activity started from that callback is not missed.
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleListener {
            override fun onActivityDestroyed(activity: Activity) {
                // When any other activity is destroyed, the listener ignores it and stays
                // registered.
                if (activity !is ParticlesActivity) return
                // The listener unregisters itself first, so onStartLoadingAnimation runs once per
                // animateBalance call.
                application.unregisterActivityLifecycleCallbacks(this)
                onStartLoadingAnimation()
            }
        })
        // The root Offset becomes a PointF with the same x and y.
        onTargetReached(PointF(target.x, target.y))
    }

    /**
     * Back, login and register all go through the general wrapper.
     */
    fun onBackClick() {
        onDefaultAction { sendEffect(ToolbarAction.GoBack.INSTANCE) }
    }

    fun onLoginClick() {
        onDefaultAction { sendEffect(ToolbarAction.GoToLogin.INSTANCE) }
    }

    fun onRegisterClick() {
        onDefaultAction { sendEffect(ToolbarAction.GoToRegister.INSTANCE) }
    }

    fun onMyBetsClick() {
        // A registered listener replaces the whole click and skips the default wrapper. Nothing
        // here clears it, so it stays until another listener replaces it.
        onMyBetsClickListener?.let { it(); return }
        onDefaultAction { sendEffect(ToolbarAction.GoToMyBets.INSTANCE) }
    }

    // A screen that takes over the My Bets button (the bet tutorial) sets this.
    private var onMyBetsClickListener: (() -> Unit)? = null

    fun setOnMyBetsClickListener(listener: () -> Unit) {
        onMyBetsClickListener = listener
    }

    /**
     * Uses the profile wrapper, not the general one.
     */
    fun onMyAccountClick() {
        onProfileDefaultAction { sendEffect(ToolbarAction.GoToMyAccount.INSTANCE) }
    }

    /**
     * Maps each balance to its own effect: MONEY to deposit, and FREEBET and VIRTUAL_MONEY_CASINO
     * to their explanations. The when covers every type, so an effect is sent whenever the wrapper
     * runs the action.
     */
    fun onBalanceClick(type: BalanceType) {
        onBalanceDefaultAction {
            sendEffect(
                when (type) {
                    BalanceType.MONEY -> ToolbarAction.GoToDeposit.INSTANCE
                    BalanceType.FREEBET -> ToolbarAction.DisplayFreebetExplanation.INSTANCE
                    BalanceType.VIRTUAL_MONEY_CASINO -> ToolbarAction.DisplayVirtualMoneyCasinoExplanation.INSTANCE
                },
            )
        }
    }
}
