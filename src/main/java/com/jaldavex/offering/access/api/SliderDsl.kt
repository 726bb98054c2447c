/*
 * Kotlin editing scope for a Slider builder's repeated slider values. The sliderValues property
 * rewraps the builder's list on each read, and the clear and addAll functions change that list
 * directly.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.Slider
import com.jaldavex.offering.access.api.PellaDexProto.SliderValue

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class SliderDsl private constructor(
  private val builder: Slider.Builder
) {
  fun build(): Slider = builder.build()

  val sliderValues: DslList<SliderValue, DslProxy>
    get() = DslList(builder.getSliderValuesList())

  fun clearSliderValues(list: DslList<SliderValue, DslProxy>) {
    builder.clearSliderValues()
  }

  /**
   * Adds values after those already present; a prior clear turns this into a replacement.
   */
  fun addAllSliderValues(list: DslList<SliderValue, DslProxy>, values: Iterable<SliderValue>) {
    builder.addAllSliderValues(values)
  }

  companion object {
    fun create(builder: Slider.Builder): SliderDsl = SliderDsl(builder)
  }
}
