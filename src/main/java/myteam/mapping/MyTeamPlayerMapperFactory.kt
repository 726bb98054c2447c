/*
 * Dagger factory for MyTeamPlayerMapper that holds providers for the scoreboard mapper and for the
 * ImageUrls instance. The mapper uses that ImageUrls instance for its jersey, background and
 * overlay images. Each get call resolves both providers and builds a new mapper through
 * createMapper.
 */
package myteam.mapping

import app.offering.market.ImageUrls
import app.scoreboard.mapper.ScoreboardMapper

public class MyTeamPlayerMapperFactory(
  private val scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
  private val jerseyBackgroundOverlayMapper: javax.inject.Provider<ImageUrls>,
) : dagger.internal.Factory<MyTeamPlayerMapper> {
  companion object {
  /**
   * Only stores the two providers; neither is resolved until get is called.
   */
  @JvmStatic
  public fun create(
    scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
    jerseyBackgroundOverlayMapper: javax.inject.Provider<ImageUrls>,
  ): MyTeamPlayerMapperFactory = MyTeamPlayerMapperFactory(
    scoreboardMapper = scoreboardMapper,
    jerseyBackgroundOverlayMapper = jerseyBackgroundOverlayMapper,
  )
  public fun createMapper(
    scoreboardMapper: ScoreboardMapper,
    jerseyBackgroundOverlayMapper: ImageUrls,
  ): MyTeamPlayerMapper = MyTeamPlayerMapper(
    scoreboardMapper = scoreboardMapper,
    jerseyBackgroundOverlayMapper = jerseyBackgroundOverlayMapper,
  )
  }
  override fun get(): MyTeamPlayerMapper = createMapper(
    scoreboardMapper = scoreboardMapper.get(),
    jerseyBackgroundOverlayMapper = jerseyBackgroundOverlayMapper.get(),
  )
}
