/*
 * Builds a real DeepLinkMapper from a fresh SessionManager, a DeeplinkRelay and real collaborators
 * over a Retrofit aimed at localhost. Interfaces with nothing to supply are filled by dynamic
 * proxies. The tests resolve links to NavigationDestination values. Web paths whose segments end
 * in -sN, -cN or -mN choose a sport's competition or match. A link to a screen that needs a
 * session resolves to Login and leaves the link in the relay. A link that needs no session
 * resolves to its screen and leaves the relay empty.
 */
package reg.jaldavex.sport.navigation

import analytics.BettingAnalyticsTracker
import analytics6.AnalyticsManager
import app.deeplink.Deeplink
import app.deeplink.DeeplinkRelay
import app.network.NetworkMonitor
import app.providers2.NotificationStatus
import androidx.test.platform.app.InstrumentationRegistry
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.sdk.featureflip.FeatureFlipApiClient
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.featureflip.FeatureFlipRepository
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.user.SessionManager
import com.jaldavex.user.status.UserStatusMonitor
import com.jaldavex.user.status.UserStatusRepository
import com.squareup.moshi.Moshi
import errorreporting.ExceptionReporter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reg.jaldavex.sport.R
import reg.jaldavex.sport.di.AppBuildConstantsProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import storage.PreferencesStore
import uu.UserRegulationBehavior

/** Where a link leads: marked path segments, and the login asked for first when the screen needs a session. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkMapperTest {
    private val context = InstrumentationRegistry.getInstrumentation().targetContext
    private val sessions = SessionManager()
    private val relay = DeeplinkRelay()

    /** Nothing set and nothing stored: false, nothing found, or a Single of the default value the caller gives. */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            when (method.returnType) {
                // A Single answers the call's second argument, so a lookup of the form (key,
                // default) returns its default. With no second argument, or a null one, it answers
                // false.
                Single::class.java -> Single.just(args?.getOrNull(1) ?: false)
                // An empty Maybe: nothing is stored.
                Maybe::class.java -> Maybe.empty<Any>()
                // Writes complete at once and keep nothing.
                Completable::class.java -> Completable.complete()
                else -> false
            }
        })

    private val mapper = run {
        // Retrofit needs a base URL to build. Localhost with the Moshi converter and the RxJava2
        // adapter is enough to construct the repositories and the API client.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // One lifecycle observer and one reporter with no reporters are shared by the status
        // monitor and the feature flip manager.
        val lifecycle = AppLifecycleObserver()
        val reporter = ExceptionReporter(emptySet())
        DeepLinkMapper(
            context, BettingAnalyticsTracker(AnalyticsManager(emptySet())), sessions,
            UserStatusMonitor(sessions, UserStatusRepository(retrofit), unused(UserRegulationBehavior::class.java), lifecycle, PollerFactory(reporter)),
            relay, NotificationStatus(context),
            FeatureFlipManager(
                PreferencesStore(unused(ObjectDataStore::class.java)),
                FeatureFlipRepository.Factory(reporter, FeatureFlipApiClient(retrofit, AppBuildConstantsProvider.getInstance().get())),
                lifecycle, NetworkMonitor(context),
            ),
        )
    }

    private fun resolve(link: String) = mapper.resolve(Deeplink(link))

    /**
     * Link keys come from the app's string resources, so these links follow whatever the resources
     * hold.
     */
    private fun key(id: Int) = context.getString(id)

    @Test
    fun markedSegmentsPickSportCompetitionOrMatch() {
        // The -m1234 segment makes a Match with id 1234, chosen over the sport and competition
        // segments before it. Without it, -c4 gives Competition(4).
        assertEquals(NavigationDestination.Match(1234), resolve("https://www.example.org/foot-s1/league-c4/home-away-m1234"))
        assertEquals(NavigationDestination.Competition(4), resolve("https://www.example.org/foot-s1/league-c4"))
        // -1 is no competition; four marked segments are no screen.
        assertEquals(NavigationDestination.Unknown, resolve("https://www.example.org/foot-s1/league-c-1"))
        assertEquals(NavigationDestination.Unknown, resolve("https://www.example.org/a-s1/b-c2/c-m3/d-m4"))
        // A host with no path resolves to Home.
        assertEquals(NavigationDestination.Home, resolve("https://www.example.org"))
    }

    @Test
    fun screenNeedingASessionAsksForLoginAndKeepsTheLink() {
        val link = Deeplink("https://www.example.org/${key(R.string.applink_key_account)}/${key(R.string.applink_key_limits)}")
        // With no session, the account limits link resolves to Login, and the same link is left in
        // the relay.
        assertEquals(NavigationDestination.Login, mapper.resolve(link))
        assertEquals(link, relay.getDeeplink())

        val open = Deeplink("app://${key(R.string.deeplink_host_all_bets)}")
        // The relay is reset first, so the null check below shows that the all-bets link stored
        // nothing.
        relay.reset()
        assertEquals(NavigationDestination.AllBets, mapper.resolve(open))
        assertNull(relay.getDeeplink())
    }
}
