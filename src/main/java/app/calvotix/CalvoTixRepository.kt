package app.calvotix

import data.source.PageLoader

class CalvoTixRepository(private val calvoTixApiClient: CalvoTixApiClient) : PageLoader {
    /**
     * param is the market id, and the page is that market's description.
     */
    override fun fetchPage(param: Int) = calvoTixApiClient.fetchDescription(param)
}
