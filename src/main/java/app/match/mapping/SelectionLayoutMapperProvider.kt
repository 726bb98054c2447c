/*
 * Dagger-style Factory for SelectionLayoutMapper. get resolves the SelectionMapper provider on
 * each call and builds a new mapper, and newInstance builds one directly.
 */
package app.match.mapping

import dagger.internal.Factory
import javax.inject.Provider
import app.offering.market.SelectionMapper

class SelectionLayoutMapperProvider(
    private val selectionMapper: Provider<SelectionMapper>,
) : Factory<SelectionLayoutMapper> {
    /**
     * Each call returns a new SelectionLayoutMapper. Whether the SelectionMapper is shared depends
     * on how the provider is scoped.
     */
    override fun get(): SelectionLayoutMapper =
        newInstance(selectionMapper.get())

    companion object {
        @JvmStatic
        fun create(selectionMapper: Provider<SelectionMapper>): SelectionLayoutMapperProvider =
            SelectionLayoutMapperProvider(selectionMapper)

        fun newInstance(selectionMapper: SelectionMapper): SelectionLayoutMapper =
            SelectionLayoutMapper(selectionMapper)
    }
}
