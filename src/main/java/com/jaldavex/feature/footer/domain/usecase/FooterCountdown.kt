/*
 * Models what the footer countdown shows: a raw second count, an already formatted date text, or
 * nothing. Seconds can render itself as zero-padded, colon-separated fields.
 */
package com.jaldavex.feature.footer.domain.usecase

sealed interface FooterCountdown {
  data class Seconds(private val seconds: Long) : FooterCountdown {
    /**
     * %02d pads each field to at least two digits, so 7 prints as 07, while values of 100 or more
     * print in full.
     */
    fun toMinutesSecondsString(): String {
      return DurationUtilsKt.toTotalSeconds(seconds)
        .let { totalSeconds ->
          String.format("%02d:%02d", totalSeconds, DurationUtilsKt.toSecondsOfMinute(seconds))
        }
    }

    fun toHoursMinutesSecondsString(): String {
      return DurationUtilsKt.toTotalSeconds(seconds)
        .let { totalSeconds ->
          String.format(
            "%02d:%02d:%02d",
            totalSeconds,
            DurationUtilsKt.toSecondsOfMinute(seconds),
            DurationUtilsKt.toSecondsRemainder(seconds)
          )
        }
    }

    override fun toString(): String = "Seconds(value=$seconds)"
  }

  data class FormattedDate(val formattedDate: String) : FooterCountdown {
    override fun toString(): String = "Date(formattedDate=$formattedDate)"
  }

  object Empty : FooterCountdown
}
