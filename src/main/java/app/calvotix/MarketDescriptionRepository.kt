/*
 * Serves pages as a PageLoader by passing each page parameter to fetchDescription.
 */
package app.calvotix

import data.source.PageLoader

class MarketDescriptionRepository(private val marketDescriptionApiClient: MarketDescriptionApiClient) : PageLoader {
    override fun fetchPage(param: Int) = marketDescriptionApiClient.fetchDescription(param)
}
