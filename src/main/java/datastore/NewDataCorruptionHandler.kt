/*
 * Adapts a plain function into a DataStore corruption handler, so the data it returns replaces the
 * corrupted stored value.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class NewDataCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {

    override suspend fun handleCorruption(e: CorruptionException): T {
        return produceNewData(e)
    }
}
