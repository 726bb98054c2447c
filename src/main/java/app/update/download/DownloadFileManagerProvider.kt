/*
 * Factory that builds a new DownloadFileManager on each get, from the context its provider
 * supplies at that moment; create and createManager wrap the two constructors.
 */
package app.update.download

import android.content.Context
import factory.Factory
import provider.Provider

class DownloadFileManagerProvider(
    private val contextProvider: Provider<Context>,
) : Factory<DownloadFileManager> {

    override fun get(): DownloadFileManager {
        return createManager(contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): DownloadFileManagerProvider {
            return DownloadFileManagerProvider(appContext)
        }

        fun createManager(appContext: Context): DownloadFileManager {
            return DownloadFileManager(appContext)
        }
    }
}
