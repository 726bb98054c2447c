package brimeto

import io.reactivex.Single

/**
 * Over-the-air translations: observe succeeds once the first fetch of them is done.
 */
interface OtaTranslationsRepository {
    fun observe(): Single<Unit>
}
