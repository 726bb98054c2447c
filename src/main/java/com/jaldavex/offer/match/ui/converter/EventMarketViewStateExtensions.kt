package com.jaldavex.offer.match.ui.converter

import app.errors2.reportThrowable
import kotlin.random.Random

// Reports a column id conversion failure and returns a random id instead.
fun randomColumnId(): Long {
    // A local class gives the reported exception its own type, so these reports can be told apart
    // from others.
    class MarketConversionColumnIdException : Exception()
    // run drops the result of report(); each call draws a fresh id tied to no input.
    return MarketConversionColumnIdException().reportThrowable().run { Random.nextLong() }
}
