/*
 * Dagger factory for MyTeamStateFactory: create wraps a Provider of the base url. Each get reads
 * that provider again and builds a new MyTeamStateFactory through createFactory.
 */
package com.jaldavex.offer.popular.ui.myteam

/** Supplies a [MyTeamStateFactory] built from the provided DAM base url. */
class MyTeamStateFactoryProvider(
    private val damUrl: javax.inject.Provider<String>,
) : dagger.internal.Factory<MyTeamStateFactory> {

    /**
     * The provider is read on every call rather than at construction, so each factory gets the url
     * current at that moment.
     */
    override fun get(): MyTeamStateFactory {
        return createFactory(
            damUrl = damUrl.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(
            damUrl: javax.inject.Provider<String>,
        ) = MyTeamStateFactoryProvider(
            damUrl = damUrl,
        )

        fun createFactory(
            damUrl: String,
        ) = MyTeamStateFactory(
            damUrl = damUrl,
        )
    }
}
