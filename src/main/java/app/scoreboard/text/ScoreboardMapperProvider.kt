/*
 * Builds a new ScoreboardMapper on each get call, taking a LogoViewStateConverter from the
 * injected provider at that moment. create wraps the provider in this factory, and createMapper
 * builds a mapper from a converter directly.
 */
package app.scoreboard.text

import dagger.internal.Factory as InjectionFactory
import javax.inject.Provider as InjectionProvider

class ScoreboardMapperProvider(
    private val logoViewStateConverter: InjectionProvider<LogoViewStateConverter>,
) : InjectionFactory<ScoreboardMapper> {

    companion object {
        @Suppress("SpellCheckingInspection")
        @JvmStatic
        fun create(logoViewStateConverter: InjectionProvider<LogoViewStateConverter>) =
            ScoreboardMapperProvider(logoViewStateConverter)

        fun createMapper(
            logoViewStateConverter: LogoViewStateConverter,
        ) = ScoreboardMapper(logoViewStateConverter)
    }

    override fun get(): ScoreboardMapper = createMapper(logoViewStateConverter.get())
}
