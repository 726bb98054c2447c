/*
 * Factory that creates a new DownloadTracker on every get, pulling the context and a
 * DownloadFileManager from their providers at that moment; create and createTracker wrap the two
 * constructors.
 */
package app.update.download

import android.content.Context
import factory.Factory
import provider.Provider

class DownloadTrackerProvider(
    private val contextProvider: Provider<Context>,
    private val fileManagerProvider: Provider<DownloadFileManager>,
) : Factory<DownloadTracker> {

    override fun get(): DownloadTracker {
        return createTracker(contextProvider.get(), fileManagerProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>, downloadFileManager: Provider<DownloadFileManager>): DownloadTrackerProvider {
            return DownloadTrackerProvider(appContext, downloadFileManager)
        }

        fun createTracker(appContext: Context, downloadFileManager: DownloadFileManager): DownloadTracker {
            return DownloadTracker(appContext, downloadFileManager)
        }
    }
}
