/*
 * Adapts an AllOfferSource to the untyped PagedDataLoader contract. load narrows its parameters
 * and defers to loadOffers, which returns the repository's observeOffers flow for the given page
 * range without transforming it.
 */
package offer.paging

import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagedDataLoader
import com.jaldavex.offer.competition.ui.base.BaseEventListParameters
import kotlinx.coroutines.flow.Flow
import domain.AllOfferSource

class AllOfferPagingSource(
    private val allOfferRepository: AllOfferSource
) : PagedDataLoader {

    // Untyped entry point of the loader contract; parameters are always event list parameters here.
    override fun load(
        range: PageRange,
        parameters: Any
    ): Flow<*> {
        // Passing any other parameter type throws ClassCastException here.
        return loadOffers(range, parameters as BaseEventListParameters)
    }

    fun loadOffers(
        range: PageRange,
        parameters: BaseEventListParameters
    ): Flow<*> {
        return allOfferRepository.observeOffers(range, parameters)
    }
}
