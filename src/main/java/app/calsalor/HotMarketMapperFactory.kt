/*
 * Dagger factory for HotMarketMapper: create wraps a SelectionMapper provider, and each get() call
 * resolves that provider and builds a new mapper through newInstance.
 */
package app.calsalor

import app.offering.market.SelectionMapper

class HotMarketMapperFactory(private val selectionMapper: javax.inject.Provider<SelectionMapper>): dagger.internal.Factory<HotMarketMapper> {
  override fun `get`(): HotMarketMapper = newInstance(selectionMapper.get())

  companion object Factory {
    @JvmStatic
    fun `create`(selectionMapper: javax.inject.Provider<SelectionMapper>): HotMarketMapperFactory = HotMarketMapperFactory(selectionMapper)

    fun newInstance(selectionMapper: SelectionMapper): HotMarketMapper = HotMarketMapper(selectionMapper)
  }
}
