/*
 * Dagger factory exposing GetSingleState, taken from AppModule each time it is requested.
 */
package app.di

import app.winnings.GetSingleState

/**
 * As a singleton object, create() returns this same instance.
 */
public object GetSingleStateProvider : dagger.internal.Factory<GetSingleState> {
    override fun get(): GetSingleState = provideGetSingleState()

    @JvmStatic
    public fun create(): GetSingleStateProvider = this

    @JvmStatic
    public fun provideGetSingleState(): GetSingleState {
        // If AppModule returns null, checkNotNull throws a NullPointerException with this message
        // instead of passing null on.
        val singleState = AppModule.getSingleState()
        return dagger.internal.Preconditions.checkNotNull(singleState, "Cannot return null from a non-@Nullable @Provides method")
    }
}
