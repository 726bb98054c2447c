/*
 * Stores whether the copy-bet tutorial is done as one boolean in an ObjectDataStore under a fixed
 * custom preference key. markCopyBetTutorialCompleted writes true.
 */
package tutorial

import app.preferences.keys.PreferenceKey
import repository.BetTutorialRepository
import com.jaldavex.core.storage.datastore.ObjectDataStore

class CopyBetTutorialRepository(
    private val localDataSource: ObjectDataStore
) : BetTutorialRepository {

    override suspend fun markCopyBetTutorialCompleted() {
        localDataSource.store(COPY_BET_TUTORIAL_KEY, true)
    }
    override suspend fun isCopyBetTutorialCompleted(): Boolean {
        // Until the key has been stored, load returns false.
        return localDataSource.load(COPY_BET_TUTORIAL_KEY, false) as Boolean
    }

    companion object {
        private val COPY_BET_TUTORIAL_KEY = object : PreferenceKey.CustomPreferenceKey {
            override val name: String = "lorviLiaTutorialCompleted"
        }
    }
}
