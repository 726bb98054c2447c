/*
 * Factory whose get() builds a new HotBetMapper each time, using a SelectionMapper taken from the
 * injected provider on that call; create builds the factory and wrap builds a mapper directly.
 */
package app.match.mapping2

import app.market.SelectionMapper
import factory.Factory
import provider.Provider

class SelectionStateProvider(
    private val selectionMapper: Provider<SelectionMapper>
) : Factory<HotBetMapper> {
    companion object {
        @JvmStatic
        fun create(selectionMapper: Provider<SelectionMapper>): SelectionStateProvider {
            return SelectionStateProvider(selectionMapper)
        }

        fun wrap(selectionMapper: SelectionMapper): HotBetMapper {
            return HotBetMapper(selectionMapper)
        }
    }

    override fun get(): HotBetMapper = wrap(selectionMapper.get())
}
