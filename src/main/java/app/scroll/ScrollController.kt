/*
 * Keeps the latest ScrollData and publishes each update to subscribers of scrollDataStream.
 */
package app.scroll

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class ScrollController {
    private val scrollDataRelay: PublishRelay<ScrollData> = PublishRelay.create()
    val scrollDataStream: Observable<ScrollData> = scrollDataRelay
    /**
     * This starts as ScrollData(0, 0). A PublishRelay replays nothing, so late subscribers read
     * this field to get the current value.
     */
    var scrollData: ScrollData = ScrollData(0, 0)
        private set

    fun updateScrollData(scrollData: ScrollData) {
        // The field is set before accept, so a subscriber that reads scrollData during emission
        // sees the new value.
        this.scrollData = scrollData
        scrollDataRelay.accept(scrollData)
    }

}
