/*
 * Factory that builds a new SelectionMapper on each get(), calling get() on the event mapper and
 * status mapper providers every time. The companion creates the factory or builds the mapper from
 * instances.
 */
package app.status2

import factory.Factory
import provider.Provider

class SelectionMapperProvider(
    private val eventMapper: Provider<SharedBetEventMapper>,
    private val selectionStatusMapper: Provider<StatusMapper>
) : Factory<SelectionMapper> {

    override fun get() = createSelectionMapper(
        eventMapper.get(),
        selectionStatusMapper.get()
    )

    companion object {

        // JvmStatic lets Java callers use createProvider as a static method of the class.
        @JvmStatic
        fun createProvider(
            eventMapper: Provider<SharedBetEventMapper>,
            selectionStatusMapper: Provider<StatusMapper>
        ) = SelectionMapperProvider(eventMapper, selectionStatusMapper)

        fun createSelectionMapper(
            eventMapper: SharedBetEventMapper,
            selectionStatusMapper: StatusMapper
        ) = SelectionMapper(eventMapper, selectionStatusMapper)
    }
}
