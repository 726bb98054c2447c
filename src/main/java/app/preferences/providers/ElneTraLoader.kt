package app.preferences.providers

import io.reactivex.x_2
import app.preferences.ElneTra
import reactive.ReactiveSource

/**
 * The constructor is internal, so other modules obtain instances through
 * ElneTraLoaderProvider.
 */
class ElneTraLoader internal constructor(private val elneTraRepository: ReactiveSource) {
    fun observeElneTra(): x_2<ElneTra> {
        @Suppress("UNCHECKED_CAST")
        return elneTraRepository.flowable as x_2<ElneTra>
    }
}
