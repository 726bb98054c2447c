/*
 * Parcelable dialog description passed through saved state. By default it shows one button, and
 * the dialog can be dismissed.
 */
package com.jaldavex.compose.widget.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicMessageData(
  val title: String,
  val content: String,
  val positiveButtonText: String,
  val negativeButtonText: String = "",
  val popupStyle: DialogButtonLayout = DialogButtonLayout.ONE_BUTTON_TERTIARY,
  val dismissable: Boolean = true
) : Parcelable
