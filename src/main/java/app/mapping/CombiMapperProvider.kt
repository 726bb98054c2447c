package app.mapping

import dagger.internal.Factory
import javax.inject.Provider

class CombiMapperProvider(
  private val eventMapper: Provider<EventMapper>,
  private val resultMapper: Provider<ResultMapper>,
  private val selectionMapper: Provider<SelectionMapper>
) : Factory<CombiMapper> {
  /**
   * Each call builds a new CombiMapper from the instances the three Provider providers currently
   * supply.
   */
  override fun get(): CombiMapper = CombiMapper(
      eventMapper.get(), resultMapper.get(), selectionMapper.get())

  companion object {
    @JvmStatic
    fun create(
      eventMapper: Provider<EventMapper>,
      resultMapper: Provider<ResultMapper>,
      selectionMapper: Provider<SelectionMapper>
    ): CombiMapperProvider = CombiMapperProvider(eventMapper, resultMapper, selectionMapper)

    // Takes ready mappers directly instead of going through Provider providers.
    fun newInstance(
      eventMapper: EventMapper,
      resultMapper: ResultMapper,
      selectionMapper: SelectionMapper
    ): CombiMapper = CombiMapper(eventMapper, resultMapper, selectionMapper)
  }
}
