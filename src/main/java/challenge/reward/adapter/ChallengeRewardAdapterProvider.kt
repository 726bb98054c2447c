/*
 * Exposes the shared polymorphic reward adapter factory as a singleton provider. Both get and the
 * static provideAdapterFactory return getAdapterFactory's result after a non-null check.
 */
package challenge.reward.adapter

import com.squareup.moshi.JsonAdapter
import provider.Preconditions
import provider.Provider

object ChallengeRewardAdapterProvider : Provider<JsonAdapter.Factory> {
    @JvmStatic
    fun getInstance(): ChallengeRewardAdapterProvider {
        return this
    }

    @JvmStatic
    fun provideAdapterFactory(): JsonAdapter.Factory {
        // If getAdapterFactory yields null, checkNotNull fails with this message instead of
        // returning null.
        return Preconditions.checkNotNull(
            getAdapterFactory(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    override fun get(): JsonAdapter.Factory {
        return provideAdapterFactory()
    }
}
