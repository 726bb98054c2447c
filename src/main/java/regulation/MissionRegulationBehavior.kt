package regulation

import io.reactivex.Observable

/**
 * What the regulation allows for missions: promotions, cashout, and whether missions are on.
 */
interface MissionRegulationBehavior {
    fun isPromoAllowed(): Boolean

    fun isCashoutAllowed(): Boolean

    fun observeEnabled(): Observable<Boolean>
}
