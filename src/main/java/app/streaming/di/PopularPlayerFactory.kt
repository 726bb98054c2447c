/*
 * Dagger factory for the popular-tab presenter. On every get() it pulls the context, fetcher and
 * intent provider from its three providers and hands them to StreamingModule.providePopularPlayer,
 * so callers get a fresh, unmuted presenter each time.
 */
package app.streaming.di

import android.content.Context
import com.jaldavex.streaming.StreamingFetcher
import com.jaldavex.streaming.ui.StreamIntentProvider
import com.jaldavex.streaming.ui.StreamingPresenter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PopularPlayerFactory(
    private val appContext: Provider<Context>,
    private val streamingManager: Provider<StreamingFetcher>,
    private val serviceIntentProvider: Provider<StreamIntentProvider>
) : Factory<StreamingPresenter> {

    override fun get(): StreamingPresenter =
        providePopularPlayer(appContext.get(), streamingManager.get(), serviceIntentProvider.get())

    companion object {

        // Builds a factory that holds the providers and resolves them lazily, only when get()
        // runs.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            streamingManager: Provider<StreamingFetcher>,
            serviceIntentProvider: Provider<StreamIntentProvider>
        ): PopularPlayerFactory = PopularPlayerFactory(
            appContext,
            streamingManager,
            serviceIntentProvider
        )

        // Wraps the module call in a null check, so a null result fails with the given message.
        fun providePopularPlayer(
            appContext: Context,
            streamingManager: StreamingFetcher,
            serviceIntentProvider: StreamIntentProvider
        ): StreamingPresenter = Preconditions.checkNotNull(
            StreamingModule.providePopularPlayer(
                appContext,
                streamingManager,
                serviceIntentProvider
            ), "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
