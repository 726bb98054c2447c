package app.functional

import app.di3.JsonStringReader
import dagger.internal.Factory
import javax.inject.Provider

class RewardGameEventParserFactory(
    private val jsonConverter: Provider<JsonStringReader>
) : Factory<RewardGameEventParser> {

    /**
     * Every get() builds a new parser around the reader that Provider returns at that moment.
     */
    override fun get(): RewardGameEventParser {
        return createParser(
            jsonConverter.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            jsonConverter: Provider<JsonStringReader>
        ): RewardGameEventParserFactory {
            return RewardGameEventParserFactory(
                jsonConverter
            )
        }

        /**
         * Direct construction for callers that already hold a JsonStringReader, without going
         * through Provider.
         */
        fun createParser(
            jsonConverter: JsonStringReader
        ) = RewardGameEventParser(
            jsonConverter
        )
    }
}
