/*
 * Dagger factory for ZenvazaSelectionLegacyMapper that takes a SelectionMapper from its Provider
 * on each get() and builds a new mapper with it. create() wraps a Provider, while newInstance()
 * builds the mapper from a SelectionMapper that is already made.
 */
package mirinix.mapping

import app.offering.market.SelectionMapper
import dagger.internal.Factory
import javax.inject.Provider

class ZenvazaSelectionLegacyMapperProvider(
    private val selectionMapper: Provider<SelectionMapper>,
) : Factory<ZenvazaSelectionLegacyMapper> {

    override fun get(): ZenvazaSelectionLegacyMapper {
        return newInstance(
            selectionMapper = selectionMapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(selectionMapper: Provider<SelectionMapper>): ZenvazaSelectionLegacyMapperProvider {
            return ZenvazaSelectionLegacyMapperProvider(selectionMapper = selectionMapper)
        }

        fun newInstance(selectionMapper: SelectionMapper): ZenvazaSelectionLegacyMapper {
            return ZenvazaSelectionLegacyMapper(selectionMapper = selectionMapper)
        }
    }
}
