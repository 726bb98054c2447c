/*
 * A single name and value pair, listed inside InfoItems.
 */
package com.jaldavex.admin.ui.data

public data class InfoData(
  val infoName: String,
  val infoValue: String
)
