/*
 * Times a block with the nanoTime of Clock.instance and returns the elapsed milliseconds, either
 * alone or paired with the block's result.
 */
package timing2

import app.time.Clock

fun <T> measureMillis(code: () -> T): Double = measureInternal(code).second

fun <T> measureResult(code: () -> T): Pair<T, Double> {
  val (result, duration) = measureInternal(code)
  return result to duration
}

private fun <T> measureInternal(code: () -> T): Pair<T, Double> {
  val clock = Clock.instance
  val startTime = clock.nanoTime()
  val result = code()
  val endTime = clock.nanoTime()

  // Dividing nanoseconds by 1e6 gives fractional milliseconds; e.g. 2,500,000 ns becomes 2.5. If
  // code throws, no time is returned.
  return result to (endTime - startTime) / 1e6
}
