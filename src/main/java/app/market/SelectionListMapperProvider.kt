/*
 * Dagger factory for SelectionListMapper: each get() resolves the untyped provider, casts its
 * value to SelectionMapper and builds a new mapper through the static createSelectionListMapper.
 */
package app.market

import dagger.internal.Factory
import javax.inject.Provider

class SelectionListMapperProvider(private val grpcSelectionMapper: Provider<*>) :
    Factory<SelectionListMapper> {

    override fun get(): SelectionListMapper {
        return createSelectionListMapper(grpcSelectionMapper.get() as SelectionMapper)
    }

    companion object {

        @JvmStatic
        fun create(grpcSelectionMapper: Provider<*>): SelectionListMapperProvider {
            return SelectionListMapperProvider(grpcSelectionMapper)
        }

        fun createSelectionListMapper(grpcSelectionMapper: SelectionMapper): SelectionListMapper {
            return SelectionListMapper(grpcSelectionMapper)
        }
    }
}
