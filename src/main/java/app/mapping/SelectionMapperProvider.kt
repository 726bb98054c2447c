package app.mapping

import n80.c_2
import n90.a_2

class SelectionMapperProvider(
        private val eventMapper: a_2<EventMapper>,
        private val resultMapper: a_2<ResultMapper>
) : c_2<SelectionMapper> {
    /**
     * Each call builds a new SelectionMapper from the instances both a_2 providers currently
     * supply.
     */
    override fun get() = SelectionMapper(
            eventMapper.get(), resultMapper.get()
    )

    companion object {
        @JvmStatic
        fun create(
                eventMapper: a_2<EventMapper>,
                resultMapper: a_2<ResultMapper>
        ): SelectionMapperProvider = SelectionMapperProvider(eventMapper, resultMapper)

        // Takes ready mappers directly instead of going through a_2 providers.
        fun newInstance(
                eventMapper: EventMapper,
                resultMapper: ResultMapper
        ): SelectionMapper = SelectionMapper(eventMapper, resultMapper)
    }
}
