/*
 * Points a real MyTeamRemoteSource at a fake server that records the requested URL and answers
 * with a fixed team JSON, then checks the path, the exact query parameters and the parsed name.
 * fetchMyTeam is a suspend call, so the test body runs inside runBlocking.
 */
package app.myteam.remote

import app.auth2.ApiQueryBuilder
import app.di3.ApiDateAdapter
import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.jaldavex.user.api.RegulatorOptionAdapterFactory
import kotlinx.coroutines.runBlocking
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import okhttp3.HttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import reg.jaldavex.sport.di.AppModule
import runner.fakeServerRetrofit

/** The my-team page's data: the team is read from the CDN with the app's query parameters. */
class MyTeamRemoteSourceTest {

    @Test
    fun theTeamIsReadFromTheCdnWithTheApplicationSiteLanguageAndCountry() = runBlocking {
        // Set by the server handler, read once the call has returned.
        var asked: HttpUrl? = null
        // The Moshi instance is built the way the app module builds it, with the date adapter and
        // the regulator adapter factory.
        val moshi = AppModule.provideMoshi(ApiDateAdapter(IsoDateFormatter()), emptySet(), setOf(RegulatorOptionAdapterFactory.createAdapterFactory()))
        val retrofit = fakeServerRetrofit(moshi) { request ->
            asked = request.url
            // Every request gets status 200 and the same team body with id 7.
            200 to """{"id":7,"name":"Team A","sport_id":"FOOT","competition_id":3,"players":[],"grouped_markets":[]}"""
        }
        val source = MyTeamRemoteSource(retrofit, ApiQueryBuilder(12, SiteCodeHolder("FR"), LanguageCodeHolder("FR"), CountryCodeHolder("FR")))

        val team = source.fetchMyTeam(7)

        val url = asked!!
        assertEquals("/pub/v1/myteam/7", url.encodedPath)
        // The codes given as "FR" come back lower case, the application id 12 as a string, and no
        // other parameter is sent.
        assertEquals(
            mapOf("application" to "12", "countrycode" to "fr", "sitecode" to "fr", "language" to "fr"),
            url.queryParameterNames.associateWith { url.queryParameter(it) },
        )
        // The response body is decoded into the returned team.
        assertEquals("Team A", team.name)
    }
}
