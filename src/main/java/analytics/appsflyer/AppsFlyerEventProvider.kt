package analytics.appsflyer

import analytics6.EventTransformer
import com.jaldavex.analytics.appsflyer.AppsFlyerAnalytics

class AppsFlyerEventProvider : AppsFlyerAnalytics {

    /**
     * The only tracked event: "contentView", mapped by AppsFlyerEventMapper.
     */
    override val events = listOf(
        EventTransformer("contentView", AppsFlyerEventMapper::toAppsFlyerEvent)
    )

    companion object
}
