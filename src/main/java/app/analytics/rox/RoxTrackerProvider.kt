/*
 * Supplies RoxTracker instances to a dependency-injection graph by holding one Provider for each
 * constructor argument. get resolves every Provider at call time and passes the results to
 * newInstance, so each get call builds a new RoxTracker rather than returning a cached one. create
 * only wraps the given providers, and nothing is resolved until get is called.
 */
package app.analytics.rox

import android.content.Context
import com.jaldavex.rox.RoxLocalStorage
import com.jaldavex.rox.batching.RoxBatchingManager
import com.jaldavex.rox.helper.RoxSessionManager
import dagger.internal.Factory
import storage.PreferencesStore
import provider.Provider
import app.rox.config.RoxConfig

class RoxTrackerProvider(
    private val identificationProvider: Provider<RoxLocalStorage>,
    private val appContext: Provider<Context>,
    private val batchingManager: Provider<RoxBatchingManager>,
    private val config: Provider<RoxConfig>,
    private val roxSessionHelper: Provider<RoxSessionManager>,
    private val jaldavexSharedPreferences: Provider<PreferencesStore>
) : Factory<RoxTracker> {

    /**
     * Resolved values are passed in the same order as RoxTracker's constructor parameters.
     */
    override fun get(): RoxTracker =
        newInstance(
            identificationProvider.get(),
            appContext.get(),
            batchingManager.get(),
            config.get(),
            roxSessionHelper.get(),
            jaldavexSharedPreferences.get()
        )

    companion object {
        // @JvmStatic lets Java callers use RoxTrackerProvider.create without going through
        // Companion.
        @JvmStatic
        fun create(
            identificationProvider: Provider<RoxLocalStorage>,
            appContext: Provider<Context>,
            batchingManager: Provider<RoxBatchingManager>,
            config: Provider<RoxConfig>,
            roxSessionHelper: Provider<RoxSessionManager>,
            jaldavexSharedPreferences: Provider<PreferencesStore>
        ): RoxTrackerProvider {
            return RoxTrackerProvider(
                identificationProvider,
                appContext,
                batchingManager,
                config,
                roxSessionHelper,
                jaldavexSharedPreferences
            )
        }

        // Builds a tracker directly from dependencies that are already resolved. Java code reaches
        // it through Companion, since it has no @JvmStatic.
        fun newInstance(
            identificationProvider: RoxLocalStorage,
            appContext: Context,
            batchingManager: RoxBatchingManager,
            config: RoxConfig,
            roxSessionHelper: RoxSessionManager,
            jaldavexSharedPreferences: PreferencesStore
        ): RoxTracker {
            return RoxTracker(
                identificationProvider, appContext, batchingManager, config, roxSessionHelper, jaldavexSharedPreferences
            )
        }
    }
}
