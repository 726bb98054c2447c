package app.market

import n80.c_2
import n90.a_2

class GroupedSelectionMapperProvider(private val selectionMapper: a_2<*>) :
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
        fun create(selectionMapper: a_2<*>): GroupedSelectionMapperProvider {
            return GroupedSelectionMapperProvider(selectionMapper)
        }

        fun createGroupedSelectionMapper(selectionMapper: SelectionMapper): GroupedSelectionMapper {
            return GroupedSelectionMapper(selectionMapper)
        }
    }
}
