/*
 * Wraps a Slider builder whose repeated field holds SliderValue messages; addAllValues and
 * clearValues map onto the sliderValues field of the wrapped builder.
 */
package com.jaldavex.offering.access.api

import protodsl.FieldDescriptor

class SliderValuesBuilder private constructor(
  private val builder: PellaDexProto.Slider.Builder
) {

  fun build(): PellaDexProto.Slider = builder.build()

  fun FieldDescriptor.addAllValues(`values`: Iterable<Any>) {
    // Unchecked cast; each element must be a SliderValue, such as PickSelectionsBuilder builds.
    builder.addAllSliderValues(values as Iterable<PellaDexProto.SliderValue>)
  }

  fun FieldDescriptor.clearValues() {
    builder.clearSliderValues()
  }

  fun getSliderValues(): FieldDescriptor {
    val list = builder.getSliderValuesList()
    return FieldDescriptor(list)
  }

  companion object {
    fun wrap(builder: PellaDexProto.Slider.Builder): SliderValuesBuilder =
        SliderValuesBuilder(builder)
  }
}
