package app.functional

import app.di3.JsonStringReader
import n80.c_2
import n90.a_2

class MelsaTraEventParserFactory(
    private val jsonConverter: a_2<JsonStringReader>
) : c_2<MelsaTraEventParser> {

    /**
     * Every get() builds a new parser around the reader that a_2 returns at that moment.
     */
    override fun get(): MelsaTraEventParser {
        return createParser(
            jsonConverter.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            jsonConverter: a_2<JsonStringReader>
        ): MelsaTraEventParserFactory {
            return MelsaTraEventParserFactory(
                jsonConverter
            )
        }

        /**
         * Direct construction for callers that already hold a JsonStringReader, without going
         * through a_2.
         */
        fun createParser(
            jsonConverter: JsonStringReader
        ) = MelsaTraEventParser(
            jsonConverter
        )
    }
}
