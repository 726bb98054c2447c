package app.streaming.di

import android.content.Context
import com.jaldavex.streaming.StreamingFetcher
import com.jaldavex.streaming.ui.StreamIntentProvider
import com.jaldavex.streaming.ui.StreamingPresenter
import n80.c_2
import dagger.internal.Preconditions
import n90.a_2

/**
 * Provider for the pip presenter. Every get() builds a new presenter.
 */
class PipPlayerFactory(
    private val appContext: a_2<Context>,
    private val streamingManager: a_2<StreamingFetcher>,
    private val serviceIntentProvider: a_2<StreamIntentProvider>
) : c_2<StreamingPresenter> {

    /**
     * Dependencies are fetched from their providers on each get() call, not in the constructor.
     */
    override fun get(): StreamingPresenter =
        providePipPlayer(appContext.get(), streamingManager.get(), serviceIntentProvider.get())

    companion object {

        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            streamingManager: a_2<StreamingFetcher>,
            serviceIntentProvider: a_2<StreamIntentProvider>
        ): PipPlayerFactory = PipPlayerFactory(
            appContext,
            streamingManager,
            serviceIntentProvider
        )

        // Delegates to StreamingModule so this factory and the module binding build the same
        // presenter.
        fun providePipPlayer(
            appContext: Context,
            streamingManager: StreamingFetcher,
            serviceIntentProvider: StreamIntentProvider
        ): StreamingPresenter = Preconditions.checkNotNull(
            StreamingModule.providePipPlayer(appContext, streamingManager, serviceIntentProvider),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
