package app.market

import n80.c_2
import javax.inject.Provider

class FlatSelectionMapperProvider(private val grpcSelectionMapper: Provider<*>) :
    c_2<FlatSelectionMapper> {

    /**
     * Builds a new mapper on every call. The cast throws ClassCastException if the provider yields
     * another type.
     */
    override fun get(): FlatSelectionMapper {
        return createFlatSelectionMapper(grpcSelectionMapper.get() as SelectionMapper)
    }

    companion object {

        /**
         * Only wraps the provider until get() is called.
         */
        @JvmStatic
        fun create(grpcSelectionMapper: Provider<*>): FlatSelectionMapperProvider {
            return FlatSelectionMapperProvider(grpcSelectionMapper)
        }

        fun createFlatSelectionMapper(grpcSelectionMapper: SelectionMapper): FlatSelectionMapper {
            return FlatSelectionMapper(grpcSelectionMapper)
        }
    }
}
