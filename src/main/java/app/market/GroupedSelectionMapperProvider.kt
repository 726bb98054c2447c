/*
 * Dagger factory for GroupedSelectionMapper: each get() resolves the untyped provider, casts its
 * value to SelectionMapper and builds a new mapper through the static
 * createGroupedSelectionMapper.
 */
package app.market

import dagger.internal.Factory
import javax.inject.Provider

class GroupedSelectionMapperProvider(private val selectionMapper: Provider<*>) :
    Factory<GroupedSelectionMapper> {

    override fun get(): GroupedSelectionMapper {
        return createGroupedSelectionMapper(selectionMapper.get() as SelectionMapper)
    }

    companion object {

        /**
         * create only wraps the provider; nothing is resolved until get() runs.
         */
        @JvmStatic
        fun create(selectionMapper: Provider<*>): GroupedSelectionMapperProvider {
            return GroupedSelectionMapperProvider(selectionMapper)
        }

        fun createGroupedSelectionMapper(selectionMapper: SelectionMapper): GroupedSelectionMapper {
            return GroupedSelectionMapper(selectionMapper)
        }
    }
}
