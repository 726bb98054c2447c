package app.mapping

import n80.c_2
import n90.a_2

class CombiMapperProvider(
  private val eventMapper: a_2<EventMapper>,
  private val resultMapper: a_2<ResultMapper>,
  private val selectionMapper: a_2<SelectionMapper>
) : c_2<CombiMapper> {
  /**
   * Each call builds a new CombiMapper from the instances the three a_2 providers currently
   * supply.
   */
  override fun get(): CombiMapper = CombiMapper(
      eventMapper.get(), resultMapper.get(), selectionMapper.get())

  companion object {
    @JvmStatic
    fun create(
      eventMapper: a_2<EventMapper>,
      resultMapper: a_2<ResultMapper>,
      selectionMapper: a_2<SelectionMapper>
    ): CombiMapperProvider = CombiMapperProvider(eventMapper, resultMapper, selectionMapper)

    // Takes ready mappers directly instead of going through a_2 providers.
    fun newInstance(
      eventMapper: EventMapper,
      resultMapper: ResultMapper,
      selectionMapper: SelectionMapper
    ): CombiMapper = CombiMapper(eventMapper, resultMapper, selectionMapper)
  }
}
