/*
 * Dagger factory for MyTeamMarketMapper: create stores the SelectionMapper provider, and each get
 * resolves it and builds a new mapper.
 */
package myteam.mapping

import app.offering.market.SelectionMapper

public class MyTeamMarketMapperFactory(
  private val selectionMapper: javax.inject.Provider<SelectionMapper>,
) : dagger.internal.Factory<MyTeamMarketMapper> {
  companion object {
  @JvmStatic
  public fun create(
    selectionMapper: javax.inject.Provider<SelectionMapper>,
  ): MyTeamMarketMapperFactory = MyTeamMarketMapperFactory(
    selectionMapper = selectionMapper,
  )
  /**
   * Direct construction path that takes no provider; get delegates here.
   */
  public fun createMapper(
    selectionMapper: SelectionMapper,
  ): MyTeamMarketMapper = MyTeamMarketMapper(
    selectionMapper = selectionMapper,
  )
  }
  override fun get(): MyTeamMarketMapper = createMapper(
    selectionMapper = selectionMapper.get(),
  )
}
