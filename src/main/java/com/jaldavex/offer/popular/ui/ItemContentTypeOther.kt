/*
 * Maps a list index to the content type of the item stored there, where that content type may be
 * null.
 */
package com.jaldavex.offer.popular.ui

class ItemContentTypeOther(
  private val contentType: Function1<@ParameterName("item") Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
