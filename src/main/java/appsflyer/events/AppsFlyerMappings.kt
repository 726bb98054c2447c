package appsflyer.events

import analytics6.EventMapper
import analytics6.EventTransformer
import com.jaldavex.analytics.appsflyer.AppsFlyerAnalytics

/**
 * AppsFlyer event mappings
 */
class AppsFlyerMappings: AppsFlyerAnalytics {

    /**
     * Each key is an incoming event name, converted by the matching AppsFlyerEventMapper builder.
     */
    override val events:List<EventTransformer> = listOf(
        EventTransformer("stakeV2") { event -> AppsFlyerEventMapper.stakeEvent(event) },
        EventTransformer("freebetStakeV2") { event -> AppsFlyerEventMapper.stakeFreebetEvent(event) },
        EventTransformer("betAddedV2") { event -> AppsFlyerEventMapper.addToCartEvent(event) },
    )

    // Analytics' own default, written out: through the Java interface Kotlin would call a DefaultImpls javac never makes.
    override fun eventMappers() = emptyList<EventMapper>()

    companion object
}
