package analytics.appsflyer

import analytics6.EventMapper
import analytics6.EventTransformer
import com.jaldavex.analytics.appsflyer.AppsFlyerAnalytics

class AppsFlyerEventProvider : AppsFlyerAnalytics {

    /**
     * The only tracked event: "contentView", mapped by AppsFlyerEventMapper.
     */
    override val events = listOf(
        EventTransformer("contentView", AppsFlyerEventMapper::toAppsFlyerEvent)
    )

    // Analytics' own default, written out: through the Java interface Kotlin would call a DefaultImpls javac never makes.
    override fun eventMappers() = emptyList<EventMapper>()

    companion object
}
