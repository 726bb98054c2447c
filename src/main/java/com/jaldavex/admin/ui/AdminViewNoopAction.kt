/*
 * A shared callback that does nothing, passed where a control requires a reset handler.
 */
package com.jaldavex.admin.ui

object AdminViewNoopAction : () -> Unit {
  override fun invoke() {}
}
