package com.jaldavex.core.storage.preference.update

import android.app.Application
import com.jaldavex.core.storage.datastore.PreferencesHolder
import com.jaldavex.core.storage.datastore.PreferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The update detector keeps the last seen version in the app's preference store (on a plain
 * application: the store's file takes one DataStore, and JaldavexApplication opens its own).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDetectorRepositoryTest {
    @Test
    fun aSavedVersionIsReadBackAndNoneReadsAsNull() = runBlocking {
        val repository = UpdateDetectorRepository(
            PreferencesStore(PreferencesHolder(RuntimeEnvironment.getApplication()), Dispatchers.IO)
        )
        assertNull(repository.getVersion())
        repository.saveVersion("7.2.0")
        assertEquals("7.2.0", repository.getVersion())
    }
}
