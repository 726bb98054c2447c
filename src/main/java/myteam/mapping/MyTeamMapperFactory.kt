package myteam.mapping

public class MyTeamMapperFactory(
  private val myTeamPlayerMapper: n90.a_2<MyTeamPlayerMapper>,
  private val myTeamMarketMapper: n90.a_2<MyTeamMarketMapper>,
) : n80.c_2<MyTeamMapper> {
  companion object {
  /**
   * create() stores both wrappers without resolving them.
   */
  @JvmStatic
  public fun create(
    myTeamPlayerMapper: n90.a_2<MyTeamPlayerMapper>,
    myTeamMarketMapper: n90.a_2<MyTeamMarketMapper>,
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
  /**
   * Both dependencies are resolved on every call, and each call builds a new MyTeamMapper.
   */
  override fun get(): MyTeamMapper = createMapper(
    myTeamPlayerMapper = myTeamPlayerMapper.get(),
    myTeamMarketMapper = myTeamMarketMapper.get(),
  )
}
