/*
 * Wraps a TextValue builder so the text can be set before build; wrap is the only way to construct
 * it.
 */
package com.jaldavex.offering.access.api

class TextValueBuilder private constructor(
  private val builder: MatchesOuter.TextValue.Builder
) {

  fun build(): MatchesOuter.TextValue = builder.build()

  fun setTextValue(value: String) {
    builder.setTextValue(value)
  }

  companion object {
    fun wrap(builder: MatchesOuter.TextValue.Builder): TextValueBuilder =
        TextValueBuilder(builder)
  }
}
