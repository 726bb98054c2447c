/*
 * Dagger factory for MyTeamMapper that stores providers for the player and market mappers. Each
 * get call resolves both providers and hands them to createMapper, which gives a new MyTeamMapper
 * per call.
 */
package myteam.mapping

public class MyTeamMapperFactory(
  private val myTeamPlayerMapper: javax.inject.Provider<MyTeamPlayerMapper>,
  private val myTeamMarketMapper: javax.inject.Provider<MyTeamMarketMapper>,
) : dagger.internal.Factory<MyTeamMapper> {
  companion object {
  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  @JvmStatic
  public fun create(
    myTeamPlayerMapper: javax.inject.Provider<MyTeamPlayerMapper>,
    myTeamMarketMapper: javax.inject.Provider<MyTeamMarketMapper>,
  ): MyTeamMapperFactory = MyTeamMapperFactory(
    myTeamPlayerMapper = myTeamPlayerMapper,
    myTeamMarketMapper = myTeamMarketMapper,
  )
  public fun createMapper(
    myTeamPlayerMapper: MyTeamPlayerMapper,
    myTeamMarketMapper: MyTeamMarketMapper,
  ): MyTeamMapper = MyTeamMapper(
    myTeamPlayerMapper = myTeamPlayerMapper,
    myTeamMarketMapper = myTeamMarketMapper,
  )
  }
  override fun get(): MyTeamMapper = createMapper(
    myTeamPlayerMapper = myTeamPlayerMapper.get(),
    myTeamMarketMapper = myTeamMarketMapper.get(),
  )
}
