package app.market

import n80.c_2
import javax.inject.Provider

class SelectionListMapperProvider(private val grpcSelectionMapper: Provider<*>) :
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
        fun create(grpcSelectionMapper: Provider<*>): SelectionListMapperProvider {
            return SelectionListMapperProvider(grpcSelectionMapper)
        }

        fun createSelectionListMapper(grpcSelectionMapper: SelectionMapper): SelectionListMapper {
            return SelectionListMapper(grpcSelectionMapper)
        }
    }
}
