/*
 * Supplies a Single that stays pending forever, so its subscribers never receive a value or an
 * error.
 */
package app.rewards

import app.functional.SingleProvider
import io.reactivex.Single
import melsatra.RewardGamePageRepository

class NeverStreamProvider(
  private val rewardGamePageRepository: RewardGamePageRepository,
) : SingleProvider<Unit> {
  // Returns a stream that never emits.
  override operator fun invoke(): Single<Unit> {
    return Single.never()
  }
}
