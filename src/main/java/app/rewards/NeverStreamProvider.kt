package app.rewards

import app.functional.SingleProvider
import io.reactivex.x_2
import melsatra.MelsaTraRepository

class NeverStreamProvider(
  private val melsaTraRepository: MelsaTraRepository,
) : SingleProvider<Unit> {
  // Returns a stream that never emits.
  override operator fun invoke(): x_2<Unit> {
    return x_2.never()
  }
}
