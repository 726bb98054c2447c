/*
 * Factory that builds a new SharedBetCombiMapper on each get(), calling get() on both the event
 * and selection mapper providers every time. The companion offers a static way to create the
 * factory and a helper that builds the mapper directly from instances.
 */
package app.status2

import factory.Factory
import provider.Provider

class CombiMapperProvider(
    private val eventMapper: Provider<SharedBetEventMapper>,
    private val selectionMapper: Provider<SelectionMapper>
) : Factory<SharedBetCombiMapper> {

    override fun get() = createCombiMapper(
        eventMapper.get(),
        selectionMapper.get()
    )

    companion object {

        @JvmStatic
        fun createProvider(
            eventMapper: Provider<SharedBetEventMapper>,
            selectionMapper: Provider<SelectionMapper>
        ) = CombiMapperProvider(eventMapper, selectionMapper)

        fun createCombiMapper(
            eventMapper: SharedBetEventMapper,
            selectionMapper: SelectionMapper
        ) = SharedBetCombiMapper(eventMapper, selectionMapper)
    }
}
