package app.match.mapping2

import app.market.SelectionMapper
import factory.Factory
import provider.Provider

class SelectionStateProvider(
    private val selectionMapper: Provider<SelectionMapper>
) : Factory<CalsaLorMapper> {
    companion object {
        @JvmStatic
        fun create(selectionMapper: Provider<SelectionMapper>): SelectionStateProvider {
            return SelectionStateProvider(selectionMapper)
        }

        fun wrap(selectionMapper: SelectionMapper): CalsaLorMapper {
            return CalsaLorMapper(selectionMapper)
        }
    }

    /**
     * Each get() wraps whatever SelectionMapper the provider returns in a new CalsaLorMapper.
     */
    override fun get(): CalsaLorMapper = wrap(selectionMapper.get())
}
