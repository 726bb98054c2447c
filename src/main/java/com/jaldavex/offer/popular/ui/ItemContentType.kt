/*
 * Maps a list index to the content type that the given function returns for the item at that
 * index.
 */
package com.jaldavex.offer.popular.ui

class ItemContentType(
  private val contentType: Function1<@ParameterName("item") Any?, Any>,
  private val items: List<Any?>,
) : Function1<Int, Any> {
  override operator fun invoke(index: Int): Any = contentType(items[index])
}
