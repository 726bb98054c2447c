/*
 * Wraps an AccessRequest builder with setters for its two string fields and one long field; each
 * setter writes through to the builder, and build produces the message.
 */
package com.jaldavex.offering.access.api

class TextAndLongBuilder private constructor(
  private val builder: MatchesOuter.AccessRequest.Builder
) {

  fun build(): MatchesOuter.AccessRequest = builder.build()

  fun setStringValue(value: String) {
    builder.setStringValue(value)
  }

  fun setOtherStringValue(value: String) {
    builder.setOtherStringValue(value)
  }

  fun setLongValue(value: Long) {
    builder.setLongValue(value)
  }

  companion object {
    fun wrap(builder: MatchesOuter.AccessRequest.Builder): TextAndLongBuilder =
        TextAndLongBuilder(builder)
  }
}
