/*
 * A content-type function that ignores the item and always returns null.
 */
package com.jaldavex.offer.popular.ui

object NullContentType : Function1<Any?, Nothing?> {
  override fun invoke(item: Any?) = null
}
