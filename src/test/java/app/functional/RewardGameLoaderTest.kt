package app.functional

import analytics6.AnalyticsSection
import app.kong.KongApiClient
import app.kong.RewardGamePageRepository
import app.melsatra.mapping.RewardGameUrlMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import runner.fakeServerRetrofit

/** A reward game's url over the Kong API: the sport game from its own path, any other from the common one. */
class RewardGameLoaderTest {
    private val loader = RewardGameLoader(RewardGamePageRepository(KongApiClient(fakeServerRetrofit { request ->
        200 to """{"view_url":"https://game.test${request.url.encodedPath}"}"""
    }), RewardGameUrlMapper()))

    @Test
    fun sportGamesUseTheirOwnPath() {
        assertEquals("https://game.test/v1/me/dalmerix/reward-games/g-1/view",
            loader.loadRewardGame("g-1", AnalyticsSection.SPORT).blockingGet())
        assertEquals("https://game.test/v1/me/reward-games/g-2/view",
            loader.loadRewardGame("g-2", AnalyticsSection.CASINO).blockingGet())
    }
}
