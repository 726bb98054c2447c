package app.market

import n80.c_2
import n90.a_2

class SelectionListMapperProvider(private val grpcSelectionMapper: a_2<*>) :
    c_2<SelectionListMapper> {

    /**
     * Builds a new mapper on every call. The cast throws ClassCastException if the provider yields
     * another type.
     */
    override fun get(): SelectionListMapper {
        return createSelectionListMapper(grpcSelectionMapper.get() as SelectionMapper)
    }

    companion object {

        /**
         * Only wraps the provider until get() is called.
         */
        @JvmStatic
        fun create(grpcSelectionMapper: a_2<*>): SelectionListMapperProvider {
            return SelectionListMapperProvider(grpcSelectionMapper)
        }

        fun createSelectionListMapper(grpcSelectionMapper: SelectionMapper): SelectionListMapper {
            return SelectionListMapper(grpcSelectionMapper)
        }
    }
}
