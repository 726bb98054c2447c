package app.preferences.providers

import io.reactivex.Single
import app.preferences.ElneTra
import reactive.ReactiveSource

/**
 * The constructor is internal, so other modules obtain instances through
 * ElneTraLoaderProvider.
 */
class ElneTraLoader internal constructor(private val elneTraRepository: ReactiveSource) {
    fun observeElneTra(): Single<ElneTra> {
        @Suppress("UNCHECKED_CAST")
        return elneTraRepository.flowable as Single<ElneTra>
    }
}
