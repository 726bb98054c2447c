package app.mapping

import n80.c_2
import n90.a_2

class BetMapperProvider(
  private val myCombiStateMapper: a_2<CombiMapper>,
  private val selectionMapper: a_2<SelectionMapper>
) : c_2<BetMapper> {
  /**
   * Each call builds a new BetMapper from the instances the a_2 providers currently supply.
   */
  override fun get(): BetMapper = BetMapper(
      myCombiStateMapper.get(), selectionMapper.get())

  companion object {
    @JvmStatic
    fun create(
      myCombiStateMapper: a_2<CombiMapper>,
      selectionMapper: a_2<SelectionMapper>
    ): BetMapperProvider = BetMapperProvider(myCombiStateMapper, selectionMapper)

    // Takes ready mappers directly instead of going through a_2 providers.
    fun newInstance(
      myCombiStateMapper: CombiMapper,
      selectionMapper: SelectionMapper
    ): BetMapper = BetMapper(myCombiStateMapper, selectionMapper)
  }
}
