package app.mapping

import dagger.internal.Factory
import javax.inject.Provider

class BetMapperProvider(
  private val myCombiStateMapper: Provider<CombiMapper>,
  private val selectionMapper: Provider<SelectionMapper>
) : Factory<BetMapper> {
  /**
   * Each call builds a new BetMapper from the instances the Provider providers currently supply.
   */
  override fun get(): BetMapper = BetMapper(
      myCombiStateMapper.get(), selectionMapper.get())

  companion object {
    @JvmStatic
    fun create(
      myCombiStateMapper: Provider<CombiMapper>,
      selectionMapper: Provider<SelectionMapper>
    ): BetMapperProvider = BetMapperProvider(myCombiStateMapper, selectionMapper)

    // Takes ready mappers directly instead of going through Provider providers.
    fun newInstance(
      myCombiStateMapper: CombiMapper,
      selectionMapper: SelectionMapper
    ): BetMapper = BetMapper(myCombiStateMapper, selectionMapper)
  }
}
