package app.network.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import errorreporting.OfferTracker

/**
 * Factory for an OfferTracker object
 *
 */
object ConverterProvider : Factory<OfferTracker> {

    /**
     * Returns the ConverterProvider instance
     *
     * @return the ConverterProvider instance
     */
    @JvmStatic
    fun create(): ConverterProvider {
        // The factory has no dependencies, so the singleton object itself serves as the factory.
        return this
    }

    /**
     * Provides an OfferTracker object
     *
     * @return an OfferTracker object
     */
    @JvmStatic
    fun provideConverter(): OfferTracker {
        return Preconditions.checkNotNull(
            NetworkModule.provideConverter(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * Delegates to NetworkModule on every call; no instance is kept here.
     */
    override fun get(): OfferTracker {
        return provideConverter()
    }
}
