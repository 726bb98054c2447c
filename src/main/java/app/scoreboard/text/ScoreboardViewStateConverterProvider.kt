/*
 * Dagger factory for ScoreboardViewStateConverter. It keeps providers for the logo converter and
 * the winning-contestant resolver. create wraps those providers, and get builds a converter
 * through newInstance.
 */
package app.scoreboard.text

class ScoreboardViewStateConverterProvider(
    private val logoViewStateConverter: javax.inject.Provider<LogoViewStateConverter>,
    private val scoreWinnerViewStateConverter: javax.inject.Provider<WinningContestantResolver>
) : dagger.internal.Factory<ScoreboardViewStateConverter> {

    /**
     * Both providers are resolved on each call, so each converter gets whatever instances those
     * providers return at that moment.
     */
    override fun get(): ScoreboardViewStateConverter = newInstance(
        logoViewStateConverter = logoViewStateConverter.get(),
        scoreWinnerViewStateConverter = scoreWinnerViewStateConverter.get()
    )

    companion object {
        @JvmStatic
        fun create(
            logoViewStateConverter: javax.inject.Provider<LogoViewStateConverter>,
            scoreWinnerViewStateConverter: javax.inject.Provider<WinningContestantResolver>
        ): ScoreboardViewStateConverterProvider =
            ScoreboardViewStateConverterProvider(logoViewStateConverter, scoreWinnerViewStateConverter)

        // Creates the converter from resolved dependencies directly, bypassing the providers.
        fun newInstance(
            logoViewStateConverter: LogoViewStateConverter,
            scoreWinnerViewStateConverter: WinningContestantResolver
        ): ScoreboardViewStateConverter =
            ScoreboardViewStateConverter(logoViewStateConverter, scoreWinnerViewStateConverter)
    }
}
