package app.rewards

import app.functional.SingleProvider
import io.reactivex.Single
import melsatra.MelsaTraRepository

class NeverStreamProvider(
  private val melsaTraRepository: MelsaTraRepository,
) : SingleProvider<Unit> {
  // Returns a stream that never emits.
  override operator fun invoke(): Single<Unit> {
    return Single.never()
  }
}
