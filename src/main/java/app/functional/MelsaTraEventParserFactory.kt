package app.functional

import app.di3.JsonStringReader
import dagger.internal.Factory
import javax.inject.Provider

class MelsaTraEventParserFactory(
    private val jsonConverter: Provider<JsonStringReader>
) : Factory<MelsaTraEventParser> {

    /**
     * Every get() builds a new parser around the reader that Provider returns at that moment.
     */
    override fun get(): MelsaTraEventParser {
        return createParser(
            jsonConverter.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            jsonConverter: Provider<JsonStringReader>
        ): MelsaTraEventParserFactory {
            return MelsaTraEventParserFactory(
                jsonConverter
            )
        }

        /**
         * Direct construction for callers that already hold a JsonStringReader, without going
         * through Provider.
         */
        fun createParser(
            jsonConverter: JsonStringReader
        ) = MelsaTraEventParser(
            jsonConverter
        )
    }
}
