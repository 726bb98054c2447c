package app.mapping

import dagger.internal.Factory
import javax.inject.Provider

class SelectionMapperProvider(
        private val eventMapper: Provider<EventMapper>,
        private val resultMapper: Provider<ResultMapper>
) : Factory<SelectionMapper> {
    /**
     * Each call builds a new SelectionMapper from the instances both Provider providers currently
     * supply.
     */
    override fun get() = SelectionMapper(
            eventMapper.get(), resultMapper.get()
    )

    companion object {
        @JvmStatic
        fun create(
                eventMapper: Provider<EventMapper>,
                resultMapper: Provider<ResultMapper>
        ): SelectionMapperProvider = SelectionMapperProvider(eventMapper, resultMapper)

        // Takes ready mappers directly instead of going through Provider providers.
        fun newInstance(
                eventMapper: EventMapper,
                resultMapper: ResultMapper
        ): SelectionMapper = SelectionMapper(eventMapper, resultMapper)
    }
}
