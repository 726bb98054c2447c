/*
 * Dagger factory for FlatSelectionMapper: each get() resolves the untyped provider, casts its
 * value to SelectionMapper and builds a new mapper through the static createFlatSelectionMapper.
 */
package app.market

import dagger.internal.Factory
import javax.inject.Provider

class FlatSelectionMapperProvider(private val grpcSelectionMapper: Provider<*>) :
    Factory<FlatSelectionMapper> {

    override fun get(): FlatSelectionMapper {
        // If the provider yields anything other than a SelectionMapper, this cast throws
        // ClassCastException.
        return createFlatSelectionMapper(grpcSelectionMapper.get() as SelectionMapper)
    }

    companion object {

        @JvmStatic
        fun create(grpcSelectionMapper: Provider<*>): FlatSelectionMapperProvider {
            return FlatSelectionMapperProvider(grpcSelectionMapper)
        }

        fun createFlatSelectionMapper(grpcSelectionMapper: SelectionMapper): FlatSelectionMapper {
            return FlatSelectionMapper(grpcSelectionMapper)
        }
    }
}
