package app.market

import n80.c_2
import javax.inject.Provider

class GroupedSelectionMapperProvider(private val selectionMapper: Provider<*>) :
    c_2<GroupedSelectionMapper> {

    /**
     * Builds a new mapper on every call. The cast throws ClassCastException if the provider yields
     * another type.
     */
    override fun get(): GroupedSelectionMapper {
        return createGroupedSelectionMapper(selectionMapper.get() as SelectionMapper)
    }

    companion object {

        /**
         * Only wraps the provider until get() is called.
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
