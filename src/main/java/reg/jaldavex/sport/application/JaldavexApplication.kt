/*
 * Sets up the Android process for the app. attachBaseContext builds a context fixed to the
 * regulation's locale and to light UI mode. onCreate wraps that context with Restring, builds the
 * Dagger SportComponent from it, then runs crash reporting, currency, AppsFlyer, tracking, Rx
 * error handling, emoji fonts and theme setup in a fixed order. appComponent is lateinit and
 * assigned only in initComponents, so every step that reads it, and every provider getter, must
 * run after that call. Each provider interface is answered with that one component, so all feature
 * injectors share one object graph.
 */
package reg.jaldavex.sport.application

import app.analytics.rox.AnalyticsConfig
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.AppInitializer
import app.config.regulation
import app.config.resolveEnvironment
import app.datadog.SportType
import app.localization.RestringInitializer
import com.appsflyer.AppsFlyerLib
import com.jaldavex.analytics.appsflyer.AppsFlyerSetup
import com.jaldavex.feature.bettutorial.ui.HasTutorialInjector
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetInjector
import com.jaldavex.sdk.extension.installerPackageName2
import com.jaldavex.sdk.extension.isDarkMode
import com.jaldavex.sdk.extension.isGooglePlayServicesAvailable
import com.jaldavex.sdk.helpers.CurrencyCode
import com.jaldavex.sdk.helpers.LocaleManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.rxdogtag.RxDogTag
import dev.b3nedikt.restring.Restring
import errorreporting.CrashlyticsTree
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import app.errors2.ErrorReporter
import reg.jaldavex.sport.application.appsflyer.JaldavexAppsFlyerConversionListener
import reg.jaldavex.sport.di.ActivityInjectorProvider
import reg.jaldavex.sport.di.DaggerSportComponent
import reg.jaldavex.sport.di.SportComponent
import reg.jaldavex.sport.di.SportInjector
import regulation6.AppBuildMode
import regulation6.AppEnvironment
import regulation6.TelroTra
import sport.android.betclic.pl.R
import theme.UiThemeMode
import timber.log.Timber
import core.AppComponent
import core.AppComponentProvider
import app.rating.RatingCallbacks
import app.rating.RatingComponentProvider
import app.mission.UiInjector
import app.mission.UiInjectorProvider
import app.backtotop.BackToTopComponentProvider
import app.backtotop.BackToTopInjector
import analytics.di2.LoginInjector
import analytics.di2.LoginInjectorProvider
import login.ui.di.DigestInjectorProvider
import login.ui.di.DigestUiInjector
import app.evtavio.di.MyBetsInjector
import app.evtavio.di.MyBetsInjectorProvider
import app.injection2.RegisterComponentProvider
import app.injection2.RegulationComponent
import app.limits.di.LimitsInjector
import app.limits.di.LimitsInjectorProvider
import app.account.di.AccountInjector
import app.account.di.AccountInjectorProvider
import tracking.TrackingComponentProvider
import tracking.TrackingInjector
import app.streaming.di.StreamingComponentProvider
import app.streaming.di.StreamingInjector
import match.injection.MatchInjector
import match.injection.MatchInjectorProvider
import fragment.injection.AppInjector
import fragment.injection.AppInjectorProvider
import modules.ModuleComponentProvider
import modules.ModuleInjector
import feed.FeedComponentProvider
import feed.FeedInjector
import app.injection.OfferComponentProvider
import app.injection.OfferViewInjector
import onboarding.OnboardingComponentProvider
import onboarding.OnboardingInjector
import profile.ProfileInjector
import profile.ProfileInjectorProvider
import app.di2.RgpdComponent
import app.di2.RgpdPrivacyCenterFragmentInjector
import app.thirdparty.ThirdInjector
import app.thirdparty.ThirdInjectorProvider
import app.settings.SettingsActivityInjector
import app.settings.SettingsComponent
import consent.ConsentComponentProvider
import consent.ConsentInjector
import fragment.di.DigestInjector
import fragment.di.FragmentInjectorProvider
import feature.winnings.WinningsComponentProvider
import feature.winnings.WinningsInjector
import app.appupdate.UpdateInjector
import app.appupdate.UpdateInjectorProvider
import tracker.TrackerInjector
import tracker.TrackerInjectorProvider
import app.referral.ReferralInjector
import app.referral.ReferralInjectorProvider
import jalvedor.JalvedorInjector
import jalvedor.JalvedorInjectorProvider
import push.di.NotificationOnboardingComponent
import push.di.NotificationOnboardingInjector
import app.admin.di.AdminInjector
import app.admin.di.AdminInjectorProvider
import promocode.PromoCodeInjector
import promocode.PromoCodeInjectorProvider
import app.oblavia.OblaViaComponent
import app.oblavia.OblaViaInjector
import app.update.UpdateListenerProvider
import app.update.UpdateScreenListener
import prirovex.FragmentMemberInjector
import prirovex.FragmentMemberInjectorProvider
import zenvaza.ZenvazaActivityInjector
import zenvaza.ZenvazaInjectorProvider
import feature.splash.injection.SplashInjector
import feature.splash.injection.SplashInjectorProvider
import talbetix.injection.WebWidgetInjector
import talbetix.injection.WebWidgetInjectorProvider
import app.leaderboard.injector.LeaderboardComponentProvider
import app.leaderboard.injector.LeaderboardInjector
import lorvilia.ui.CopyBetComponent
import lorvilia.ui.CopyBetHandler
import feature.scoreboard.AnimatedScoreboardComponentProvider
import feature.scoreboard.AnimatedScoreboardInjector
import app.myteam.MyTeamComponent
import app.myteam.MyTeamComponentProvider
import feature.personalinformation.PersonalInformationComponentProvider
import feature.personalinformation.PersonalInformationInjector
import app.brisavan.BrisaVanUiInjector
import app.brisavan.BrisaVanUiInjectorProvider
import injection.InjectionInjector
import injection.InjectionProvider
import injection.BetBuilderInjector
import injection.BetBuilderInjectorProvider

/**
 * Each provider interface listed here is implemented by returning appComponent or delegating to
 * it, so SportComponent has to extend every injector type these getters return.
 */
open class JaldavexApplication :
    Application(),
    AppComponentProvider,
    ActivityInjectorProvider,
    RatingComponentProvider,
    UiInjectorProvider,
    BackToTopComponentProvider,
    LoginInjectorProvider,
    DigestInjectorProvider,
    MyBetsInjectorProvider,
    BetBuilderInjectorProvider,
    resources.ComponentLocator,
    injection.ViewInjector,
    RegisterComponentProvider,
    LimitsInjectorProvider,
    AccountInjectorProvider,
    TrackingComponentProvider,
    StreamingComponentProvider,
    MatchInjectorProvider,
    AppInjectorProvider,
    ModuleComponentProvider,
    FeedComponentProvider,
    OfferComponentProvider,
    OnboardingComponentProvider,
    ProfileInjectorProvider,
    RgpdComponent,
    ThirdInjectorProvider,
    SettingsComponent,
    ConsentComponentProvider,
    FragmentInjectorProvider,
    WinningsComponentProvider,
    UpdateInjectorProvider,
    TrackerInjectorProvider,
    ReferralInjectorProvider,
    JalvedorInjectorProvider,
    NotificationOnboardingComponent,
    AdminInjectorProvider,
    PromoCodeInjectorProvider,
    OblaViaComponent,
    UpdateListenerProvider,
    FragmentMemberInjectorProvider,
    ZenvazaInjectorProvider,
    SplashInjectorProvider,
    WebWidgetInjectorProvider,
    LeaderboardComponentProvider,
    CopyBetComponent,
    AnimatedScoreboardComponentProvider,
    MyTeamComponentProvider,
    PersonalInformationComponentProvider,
    BrisaVanUiInjectorProvider,
    InjectionProvider,
    HasTutorialInjector,
    serverstate.ServerStateInjectorProvider,
    injection.ToolbarInjectorProvider {
    // Set in attachBaseContext to the localized, light-mode context, then replaced in
    // initLocalization by its Restring-wrapped form; the wrapped one is what the component is
    // built with.
    lateinit var localizedAppContext: Context
        private set
    // Assigned in initComponents during onCreate; reading it earlier, including through any getter
    // below, throws UninitializedPropertyAccessException because the property is lateinit.
    lateinit var appComponent: SportComponent

    // This getter and every other getter down to getToolbarInjector return the same component
    // instance, typed as the requested interface.
    override fun getRegisterComponent(): RegulationComponent = appComponent

    override fun getCoreComponent(): AppComponent = appComponent

    override fun getAppInjector(): AppInjector = appComponent

    override fun getUiInjector(): UiInjector = appComponent

    override val betBuilderInjector: BetBuilderInjector get() = appComponent

    // The two inject overloads forward the widget view to the matching members-injection method on
    // the component.
    override fun inject(view: com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView) = appComponent.inject(view)

    override fun inject(view: com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardView) = appComponent.inject(view)

    override fun getBackToTopInjector(): BackToTopInjector = appComponent

    override fun getLoginInjector(): LoginInjector = appComponent

    override fun getDigestUiInjector(): DigestUiInjector = appComponent

    override fun getTrackingInjector(): TrackingInjector = appComponent

    override fun getCopyBetHandler(): CopyBetHandler = appComponent

    override fun getThirdInjector(): ThirdInjector = appComponent

    override fun getBrisaVanUiInjector(): BrisaVanUiInjector = appComponent

    override fun getPromoCodeInjector(): PromoCodeInjector = appComponent

    override fun getMatchInjector(): MatchInjector = appComponent

    override fun getConsentInjector(): ConsentInjector = appComponent

    override fun getFeedInjector(): FeedInjector = appComponent

    override fun getZenvazaActivityInjector(): ZenvazaActivityInjector = appComponent

    override fun getInjection(): InjectionInjector = appComponent

    override fun getMyBetsInjector(): MyBetsInjector = appComponent

    override fun getAccountInjector(): AccountInjector = appComponent

    override fun getOblaViaInjector(): OblaViaInjector = appComponent

    override fun getSettingsInjector(): SettingsActivityInjector = appComponent

    override fun getInjector(): TutorialFirstBetInjector = appComponent

    override fun getModuleInjector(): ModuleInjector = appComponent

    override fun getWinningsInjector(): WinningsInjector = appComponent

    override fun getOnboardingInjector(): OnboardingInjector = appComponent

    override fun getStreamingInjector(): StreamingInjector = appComponent

    override fun getSplashInjector(): SplashInjector = appComponent

    override fun getOfferViewInjector(): OfferViewInjector = appComponent

    override fun getJalvedorInjector(): JalvedorInjector = appComponent

    override fun getProfileInjector(): ProfileInjector = appComponent

    override fun getAdminInjector(): AdminInjector = appComponent

    override fun getDigestInjector(): DigestInjector = appComponent

    override fun getRatingCallbacks(): RatingCallbacks = appComponent

    override fun getNotificationOnboardingInjector(): NotificationOnboardingInjector = appComponent

    override fun getWebWidgetInjector(): WebWidgetInjector = appComponent

    override fun getActivityInjector(): SportInjector = appComponent

    override fun getReferralInjector(): ReferralInjector = appComponent

    override fun getLeaderboardInjector(): LeaderboardInjector = appComponent

    override fun getTrackerInjector(): TrackerInjector = appComponent

    override fun getUpdateInjector(): UpdateInjector = appComponent

    override fun getComponent(): MyTeamComponent = appComponent

    override fun getPrivacyCenterInjector(): RgpdPrivacyCenterFragmentInjector = appComponent

    override fun getLimitsInjector(): LimitsInjector = appComponent

    override fun getAnimatedScoreboardInjector(): AnimatedScoreboardInjector = appComponent

    override fun getUpdateListener(): UpdateScreenListener = appComponent

    override fun getFragmentMemberInjector(): FragmentMemberInjector = appComponent

    override fun getPersonalInformationInjector(): PersonalInformationInjector = appComponent

    override fun provideServerStateInjector(): serverstate.ServerStateInjector = appComponent

    override fun getToolbarInjector(): injection.ToolbarInjector = appComponent

    // Maps the regulation to the app locale, for example TelroTra.PT gives Locale("pt", "pt"). COM
    // gives null, so attachBaseContext keeps the base context's locale and RestringInitializer
    // receives null. The when has no else branch, so it must name every TelroTra value.
    private fun resolveLocale(): Locale? {
        val regulationMode = regulation
        return when (regulationMode) {
            TelroTra.FR -> Locale.FRANCE
            TelroTra.PT -> Locale("pt", "pt")
            TelroTra.PL -> Locale("pl", "pl")
            TelroTra.COM -> null
            TelroTra.CI -> Locale("fr", "ci")
        }
    }

    // Runs before onCreate, so localizedAppContext already exists when initLocalization wraps it.
    override fun attachBaseContext(base: Context) {
        // A null locale makes the elvis fall back to base unchanged; otherwise
        // LocaleManager.setLocale derives a context for that locale.
        localizedAppContext = resolveLocale()
            ?.let { LocaleManager.setLocale(base, it) }
            ?: base
        // The localized context is always forced to the light (non-night) UI mode
        localizedAppContext = localizedAppContext.createConfigurationContext(
            Configuration(localizedAppContext.resources.configuration).apply {
                uiMode = Configuration.UI_MODE_NIGHT_NO
            }
        )
        // The framework receives the original base. The forced locale and light mode reach the app
        // through localizedAppContext, which the component is built from.
        super.attachBaseContext(base)
    }

    override fun getResources(): Resources {
        // Every lookup through the Application's getResources goes through the object Restring.k
        // builds from the platform Resources.
        return Restring.k(this, super.getResources())
    }

    private fun initAppsFlyer() {
        // The instance is configured before init and start: IMEI collection, debug log off, then
        // AppsFlyerSetup.
        val afInstance = AppsFlyerLib.getInstance()
        // IMEI is collected only when Google Play Services are unavailable
        val isGmsAvailable = isGooglePlayServicesAvailable()
        afInstance.setCollectIMEI(!isGmsAvailable)
        afInstance.setDebugLog(false)
        // The conversion listener takes five dependencies from the component, so this step has to
        // run after initComponents.
        val conversionListener = JaldavexAppsFlyerConversionListener(
            appComponent.registerInteractor,
            appComponent.acquisitionTracker,
            appComponent.analyticsTracker,
            appComponent.siteCodeHolder,
            appComponent.roxTracker
        )
        val installerPackageName: String? = installerPackageName2
        AppsFlyerSetup.setup(afInstance, this, installerPackageName)
        // init uses the dev key from the bootstrapper and the listener above, and start follows
        // it. The installer package name given to setup may be null.
        afInstance.init(appComponent.bootstrapper.getAppsFlyerDevKey(), conversionListener, applicationContext)
        afInstance.start(this)

        // Dark mode for the analytics tracker comes from the theme toggle. FOLLOW_SYSTEM uses the
        // system's dark state, while DARK and LIGHT force true or false, whatever mode
        // localizedAppContext has.
        val uiTheme = appComponent.featureToggles.uiThemeMode
        val useDarkMode = when (uiTheme) {
            UiThemeMode.FOLLOW_SYSTEM -> isDarkMode
            UiThemeMode.DARK -> true
            UiThemeMode.LIGHT -> false
        }
        // sessionStore is not initialized here. Only when the tracker calls onSessionStart on this
        // config does onThemeApplied run sessionStore.initialize.
        appComponent.roxTracker.initialize(useDarkMode, object : AnalyticsConfig {
            override fun onSessionStart() = onThemeApplied()
        })
    }

    // Reached only through the AnalyticsConfig callback built in initAppsFlyer.
    private fun onThemeApplied() {
        appComponent.sessionStore.initialize()
    }

    private fun registerProcessLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appComponent.appLifecycleObserver)
    }

    private fun initComponents() {
        // The component receives the Restring-wrapped localizedAppContext, which is why
        // initLocalization must come first in onCreate.
        appComponent = DaggerSportComponent.factory()
            .create(contentResolver, localizedAppContext).also {
                // These reads discard their values. Their only effect is that the component
                // provides these five objects now, during onCreate.
                it.appStartupCoordinator
                it.ratingRepository
                it.placedBetsRatingCounter
                it.deepLinkRouter
                it.navigationState
            }
        // Called right after assignment because the callbacks it registers come from appComponent.
        registerExtraActivityCallbacks()
    }

    private fun setDefaultCurrency() {
        // FR and PT get EUR, PL gets PLN and CI gets XOF. COM falls to the else branch, so no
        // default currency is set for it.
        val regulationMode = regulation
        when (regulationMode) {
            TelroTra.FR, TelroTra.PT -> appComponent.currencyManager.setCurrency(CurrencyCode.EUR)
            TelroTra.PL -> appComponent.currencyManager.setCurrency(CurrencyCode.PLN)
            TelroTra.CI -> appComponent.currencyManager.setCurrency(CurrencyCode.XOF)
            else -> { /* do nothing */
            }
        }
    }

    private fun initTracking() {
        // RUM is enabled only when the build mode is RELEASE; every other build mode initializes
        // the session holder with it off.
        appComponent.sessionHolder.initialize(
            context = this,
            logUniverse = SportType.Sport,
            enableRum = appComponent.appBuildMode == AppBuildMode.RELEASE
        )
    }

    private fun initEmojiCompat() {
        // Requests the Noto Color Emoji Compat font from the Google Play Services font provider,
        // checked against the certificate array resource. setReplaceAll(true) makes EmojiCompat
        // replace every emoji it can render, not only those the system font lacks.
        val config = FontRequestEmojiCompatConfig(
            this,
            FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs
            )
        )
            .setRetryPolicy(FontRequestCallback())
            .setReplaceAll(true)
        EmojiCompat.init(config)
    }

    private fun startBackgroundWork() {
        appComponent.notificationHandler.refreshUnreadCount()
    }

    private fun registerAppLifecycleCallbacks() {
        // From here on, inAppCommunication receives lifecycle events for every activity in the
        // process.
        registerActivityLifecycleCallbacks(appComponent.inAppCommunication)
    }

    private fun initServices() {
        appComponent.batchPushInitializer.initialize(this)
    }

    private fun initRegionSpecificFeatures() {
        // Reads the regulation from the component, not from the top-level regulation used
        // elsewhere in this class. For FR, PL and PT it reads rgpdTracker and discards it, so the
        // only effect is that the component creates the tracker. COM and CI skip it.
        val regulationMode = appComponent.telroTra
        if (regulationMode in setOf(TelroTra.FR, TelroTra.PL, TelroTra.PT)) {
            appComponent.rgpdTracker
        }
    }

    private fun initLocalization() {
        // The setup gets the same locale as attachBaseContext. localizedAppContext is then
        // replaced by its Restring-wrapped form, so the component built next receives the wrapped
        // context.
        RestringInitializer.setup(this, resolveLocale())
        localizedAppContext = Restring.wrapContext(localizedAppContext)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The new configuration passes through LocaleManager.updateConfiguration before the
        // framework handles it.
        super.onConfigurationChanged(LocaleManager.updateConfiguration(newConfig))
    }

    override fun onCreate() {
        super.onCreate()
        // Crash collection and the Timber tree come before every other step. The two custom keys
        // record Play Services availability and the installer package, or "unknown" when it is
        // null.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        Timber.plant(CrashlyticsTree())
        FirebaseCrashlytics.getInstance().setCustomKey("GMS", isGooglePlayServicesAvailable())
        FirebaseCrashlytics.getInstance().setCustomKey(
            "InstallOrigin",
            installerPackageName2 ?: "unknown"
        )
        RxDogTag.builder().install()
        // Order matters here: initLocalization must precede initComponents, and every later step
        // reads appComponent.
        initLocalization()
        initComponents()
        setDefaultCurrency()
        initAppsFlyer()
        // initCoreServices is open, so a subclass can change this step.
        initCoreServices()
        initTracking()
        registerProcessLifecycleObserver()
        initRxErrorHandler()
        registerAppLifecycleCallbacks()
        initEmojiCompat()
        startBackgroundWork()
        initRegionSpecificFeatures()
        initServices()
        // Logs the night-mode toggle value together with the system's dark state, then whether
        // Crashlytics saw a crash in the previous run.
        val nightMode = appComponent.featureToggles.nightModeValue
        appComponent.errorLogger.log(
            event = "NightMode",
            message = nightMode,
            metadata = mapOf(
                "night_mode.value" to nightMode,
                "night_mode.system" to (if (isDarkMode) "DARK" else "LIGHT")
            )
        )
        appComponent.errorLogger.log(
            event = "CrashLogging",
            message = "Check crash on previous session",
            metadata = mapOf(
                "crash_logging" to FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()
            )
        )
        val uiTheme = appComponent.featureToggles.uiThemeMode
        // AppCompat's default night mode is set from the theme toggle only after all services have
        // been started.
        AppCompatDelegate.setDefaultNightMode(uiTheme.nightMode)
        AppInitializer.initialize(this, false)
        // Strict mode is on in every environment except PROD.
        ErrorReporter.strictMode = resolveEnvironment() !== AppEnvironment.PROD
    }

    private fun initRxErrorHandler() {
        // The reporter is set before the global handler is installed, so CrashlyticsTree already
        // holds exceptionLogger when RxJava sends it an error.
        CrashlyticsTree.setReporter(appComponent.exceptionLogger)
        // RxJavaPlugins' global handler receives errors that RxJava cannot deliver to a
        // subscriber. Each one is passed to CrashlyticsTree.report instead of the default
        // handling.
        RxJavaPlugins.setErrorHandler { CrashlyticsTree.report(it) }
    }

    // A subclass override that does not call super leaves ratingService uninitialized.
    protected open fun initCoreServices() {
        appComponent.ratingService.initialize()
    }

    private fun registerExtraActivityCallbacks() {
        // Every element of initializers() must implement ActivityLifecycleCallbacks; if one does
        // not, the cast throws ClassCastException inside onCreate.
        appComponent.initializers().forEach {
            registerActivityLifecycleCallbacks(it as ActivityLifecycleCallbacks)
        }
    }

    // Retry policy for the emoji font request. A delay of 0 retries a failed font load without
    // waiting.
    class FontRequestCallback : FontRequestEmojiCompatConfig.RetryPolicy() {
        override fun getRetryDelay(): Long = 0
    }

    companion object
}
