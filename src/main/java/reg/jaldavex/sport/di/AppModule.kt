package reg.jaldavex.sport.di

import android.app.Application
import android.content.Context
import app.config.regulation
import app.config.resolveEnvironment
import app.datadog.DatadogConfig
import app.di3.ApiDateAdapter
import app.regulation.RegulationConfig
import app.sport.WebViewConfiguration
import bootstrap.Bootstrapper
import buildinfo.BuildInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaldavex.livechat.LiveChatLocale
import com.jaldavex.sdk.navigation.EventLock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import device.DeviceIdentifier
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import regulation6.ApiConstants
import regulation6.AppBuildConstants
import regulation6.AppBuildMode
import regulation6.AppEnvironment
import regulation6.BackOfficeConstants
import regulation6.TelroTra
import locale.LanguageCodeHolder
import universe.SubUniverseStore
import analytics6.AnalyticsSection
import app.bet.model.DoubleArrayParser
import com.jaldavex.galsavex.domain.CurrencyPredefinedStakes
import app.rox.config.RoxConfig
import fr.FrService
import reg.jaldavex.sport.callbacks.LoginRedirectCallbacks
import roxconfig.ProductType

/**
 * The application's own module: build and regulation constants that the generated providers of
 * this package read. Values come from BuildInfo and the regulation/environment config of
 * app.config.
 */
object AppModule {
    private val buildInfo = BuildInfo()

    fun provideRegulation(): TelroTra = regulation

    fun provideDeviceConfig(): AppEnvironment = resolveEnvironment()

    fun provideEnvironment(): AppBuildMode = AppBuildMode.RELEASE

    fun isFrenchRegulation(telroTra: TelroTra): Boolean = telroTra == TelroTra.FR

    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun provideFeatureFlags(): WebViewConfiguration = buildInfo

    fun getEmptyValue(): String = ""

    fun getTechnicalRestrictions(telroTra: TelroTra): List<String> = emptyList()

    /**
     * The lookup blocks, so it runs on io; without an advertising id the single fails.
     */
    fun provideAdvertisingIdSingle(context: Context): Single<String> =
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
            .subscribeOn(Schedulers.io())

    fun provideAdsConfig(): DatadogConfig = DatadogConfig(clientToken = "", applicationId = buildInfo.applicationId)

    @JvmStatic
    fun provideAppInfo(): ApiConstants = ApiConstants(
        appId = buildInfo.applicationId,
        appName = buildInfo.productName,
        channel = buildInfo.channel,
        channelId = buildInfo.channel,
        universe = "sport",
        chatSource = buildInfo.productName,
    )

    @JvmStatic
    fun provideBuildConstants(): AppBuildConstants = AppBuildConstants(
        // The Android application id (the manifest's package): its readers name the file provider "<id>.provider".
        applicationId = "reg.jaldavex.sport",
        versionName = buildInfo.versionName,
        buildNumber = buildInfo.versionCode,
        releaseLabel = "Release",
        firebaseSenderId = "",
    )

    /**
     * The back office application id is the regulation's product code, the same codes that
     * ProductEnvironmentMapper.toProduct reads (1 MGA, 2 ANJ, 1024 SRIJ, 2048 PLGA); CI has none
     * there, so it gets 0 (UNKNOWN).
     */
    @JvmStatic
    fun provideBrandConfig(): BackOfficeConstants = BackOfficeConstants(
        applicationId = when (regulation) {
            TelroTra.COM -> 1
            TelroTra.FR -> 2
            TelroTra.PT -> 1024
            TelroTra.PL -> 2048
            TelroTra.CI -> 0
        },
        universe = "sport",
        appFilter = listOf(buildInfo.applicationId),
    )

    /**
     * Country of the regulation (its code); COM keeps the device's.
     */
    @JvmStatic
    fun getDefaultCountry(): String =
        if (regulation == TelroTra.COM) java.util.Locale.getDefault().country else regulation.code

    /**
     * Language of the regulation's locale; COM keeps the device's.
     */
    @JvmStatic
    fun getDefaultLanguage(): String = when (regulation) {
        TelroTra.FR, TelroTra.CI -> "fr"
        TelroTra.PT -> "pt"
        TelroTra.PL -> "pl"
        TelroTra.COM -> java.util.Locale.getDefault().language
    }

    @JvmStatic
    fun getMaxSize(): Int = 3

    /**
     * The device id, read once and only when first asked for (the app headers' user agent).
     */
    @JvmStatic
    fun provideDeviceIdProvider(deviceIdentifier: DeviceIdentifier): Lazy<String> =
        lazy { deviceIdentifier.getDeviceId() }

    @JvmStatic
    fun provideMissionUiNavigationTarget(): EventLock = EventLock("MissionUiNavigation")

    /**
     * The login redirect, as one of the application's activity callbacks.
     */
    fun provideActivityLifecycleCallbacks(loginRedirectCallbacks: LoginRedirectCallbacks): Application.ActivityLifecycleCallbacks =
        loginRedirectCallbacks

    /**
     * The regulation's AppsFlyer OneLink template (empty where it has none).
     */
    fun getAppsFlyerOneLinkUrl(): String = RegulationConfig(regulation).getUrl()

    /**
     * No AppsFlyer dev key ships with this build: the key is empty.
     */
    fun provideAnalyticsKey(): Bootstrapper = object : Bootstrapper {
        override fun getAppsFlyerDevKey(): String = ""
    }

    fun getProductCode(): String = buildInfo.productName

    /**
     * The app's universe: the sport product (as its Rox events say).
     */
    fun provideProduct(): ProductType = ProductType.SPORT

    /**
     * The bet keyboard's predefined stakes. GUESS: the currency's table under every regulation (the
     * regulation sets the currency).
     */
    fun provideBetSlipStakes(telroTra: TelroTra, currencyPredefinedStakes: CurrencyPredefinedStakes): DoubleArrayParser =
        currencyPredefinedStakes

    fun getUserAgentSuffix(): String = "${buildInfo.productName}/${buildInfo.versionName}"

    /**
     * The brand prefix that the update check also puts before the regulation code.
     */
    @JvmStatic
    fun getBrandCode(): String = "jaldavex"

    /**
     * The API's Moshi: the date adapter, then the app's adapters and adapter factories.
     */
    fun provideMoshi(
        apiDateAdapter: ApiDateAdapter,
        adapters: Set<@JvmSuppressWildcards Any>,
        factories: Set<@JvmSuppressWildcards JsonAdapter.Factory>,
    ): Moshi = Moshi.Builder()
        .add(java.util.Date::class.java, apiDateAdapter)
        .apply {
            adapters.forEach { add(it) }
            factories.forEach { add(it) }
        }
        .build()

    /**
     * The Rox platform's base URL is not in the code: a placeholder host (the events, A/B test and
     * push token services all take it).
     */
    fun provideRoxBuildConfig(): FrService =
        FrService(channel = buildInfo.channel, baseUrl = "https://rox.apphost.example/")

    /**
     * What every Rox event carries: the build's application id and version, the build channel, the
     * regulation's code as origin and the sport product; the three service URLs are the build's Rox
     * base URL.
     */
    fun provideRoxConfig(telroTra: TelroTra, appBuildConstants: AppBuildConstants, frService: FrService): RoxConfig =
        RoxConfig(
            app = appBuildConstants.applicationId,
            appVersion = appBuildConstants.versionName,
            channel = frService.channel,
            origin = telroTra.code,
            product = provideProduct(),
            primaryValue = frService.baseUrl,
            secondaryValue = frService.baseUrl,
            tertiaryValue = frService.baseUrl,
        )

    fun provideSubUniverses(subUniverseStore: SubUniverseStore): Observable<AnalyticsSection> =
        subUniverseStore.getSubUniverseStream()

    /**
     * The chat button of the regulation and language. The ids are the service's configuration,
     * which the app does not carry (like the organisation and deployment ids of LiveChatLauncher).
     */
    fun provideLiveChatLanguage(telroTra: TelroTra, languageCodeHolder: LanguageCodeHolder): LiveChatLocale =
        LiveChatLocale("YOUR_BUTTON_ID")
}
