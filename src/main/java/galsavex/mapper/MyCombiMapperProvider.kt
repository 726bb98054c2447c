/*
 * Supplies MyCombiMapper instances. The provider holds a selection-mapper provider and resolves it
 * on every get, so each call builds a new mapper; create and createMapper cover the provider and
 * direct routes.
 */
package galsavex.mapper

import factory.Factory
import provider.Provider

internal class MyCombiMapperProvider(
  private val selectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
) : Factory<MyCombiMapper> {
  override fun get(): MyCombiMapper = createMapper(this.selectionMapper.get())

  internal companion object {
    @JvmStatic
    public fun create(selectionMapper: Provider<FrontSharedComponentsSelectionMapper>):
        MyCombiMapperProvider = MyCombiMapperProvider(selectionMapper)

    public fun createMapper(selectionMapper: FrontSharedComponentsSelectionMapper): MyCombiMapper =
        MyCombiMapper(selectionMapper)
  }
}
