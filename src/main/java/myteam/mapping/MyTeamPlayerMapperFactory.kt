package myteam.mapping

import app.offering.market.ImageUrls
import app.scoreboard.mapper.ScoreboardMapper

public class MyTeamPlayerMapperFactory(
  private val scoreboardMapper: n90.a_2<ScoreboardMapper>,
  private val jerseyBackgroundOverlayMapper: n90.a_2<ImageUrls>,
) : n80.c_2<MyTeamPlayerMapper> {
  companion object {
  /**
   * create() only stores the wrappers. Nothing is resolved until get() is called.
   */
  @JvmStatic
  public fun create(
    scoreboardMapper: n90.a_2<ScoreboardMapper>,
    jerseyBackgroundOverlayMapper: n90.a_2<ImageUrls>,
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
  /**
   * Both dependencies are resolved on each call, and each call builds a new MyTeamPlayerMapper.
   */
  override fun get(): MyTeamPlayerMapper = createMapper(
    scoreboardMapper = scoreboardMapper.get(),
    jerseyBackgroundOverlayMapper = jerseyBackgroundOverlayMapper.get(),
  )
}
