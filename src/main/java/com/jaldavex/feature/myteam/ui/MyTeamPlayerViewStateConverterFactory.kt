package com.jaldavex.feature.myteam.ui

import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper

class MyTeamPlayerViewStateConverterFactory(
    private val scoreboardViewStateConverter: n90.a_2<ScoreboardViewStateMapper>,
    private val timerViewStateConverter: n90.a_2<ScoreboardTimerViewStateConverter>,
) : n80.c_2<MyTeamPlayerViewStateConverter> {

    /**
     * get() is called on both providers every time, then a new converter is built; no instance is
     * cached here.
     */
    override fun get(): MyTeamPlayerViewStateConverter {
        return newInstance(
            scoreboardViewStateConverter.get(),
            timerViewStateConverter.get(),
        )
    }

    /**
     * create keeps the providers for later get() calls; newInstance builds straight from
     * converters the caller already holds.
     */
    companion object {
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: n90.a_2<ScoreboardViewStateMapper>,
            timerViewStateConverter: n90.a_2<ScoreboardTimerViewStateConverter>,
        ): MyTeamPlayerViewStateConverterFactory {
            return MyTeamPlayerViewStateConverterFactory(scoreboardViewStateConverter, timerViewStateConverter)
        }

        fun newInstance(
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            timerViewStateConverter: ScoreboardTimerViewStateConverter,
        ): MyTeamPlayerViewStateConverter {
            return MyTeamPlayerViewStateConverter(scoreboardViewStateConverter, timerViewStateConverter)
        }
    }
}
