package com.jaldavex.feature.zenvaza.ui.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

private fun Offset.towards(target: Offset, distance: Float): Offset {
  val delta = target - this
  val length = delta.getDistance()
  return if (length == 0f) this else this + delta * (minOf(distance, length / 2) / length)
}

/**
 * RewardCard's border inside size less inset: a parallelogram slanted by skew, its top edge
 * topOffset down and left open for labelWidth in the middle (the label pill sits there), each
 * corner rounded by cornerRadius. Written from the caller (GUESS).
 */
internal fun parallelogramPath(
  size: Size,
  labelWidth: Float,
  cornerRadius: Float,
  skew: Float,
  inset: Float,
  topOffset: Float,
): Path {
  val top = inset + topOffset
  val bottom = size.height - inset
  val start = Offset((size.width + labelWidth) / 2, top)
  val end = Offset((size.width - labelWidth) / 2, top)
  val corners = listOf(
    Offset(size.width - inset, top),
    Offset(size.width - inset - skew, bottom),
    Offset(inset, bottom),
    Offset(inset + skew, top),
  )
  val points = listOf(start) + corners + end
  return Path().apply {
    moveTo(start.x, start.y)
    corners.forEachIndexed { index, corner ->
      val from = corner.towards(points[index], cornerRadius)
      val to = corner.towards(points[index + 2], cornerRadius)
      lineTo(from.x, from.y)
      quadraticTo(corner.x, corner.y, to.x, to.y)
    }
    lineTo(end.x, end.y)
  }
}
