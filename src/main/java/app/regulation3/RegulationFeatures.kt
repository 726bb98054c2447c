/*
 * Maps the single TelroTra given at construction to per-regulation feature switches and a mission
 * limit. Each getter re-evaluates its when on every access, and the class holds no other state.
 */
package app.regulation3

import com.jaldavex.mission.MissionAnimationResources
import io.reactivex.Observable
import regulation6.TelroTra

/**
 * Every `when` lists each TelroTra without else, so adding a regulation forces a decision for
 * each feature.
 */
class RegulationFeatures(private val telroTra: TelroTra) {

    /**
     * True only for FR.
     */
    val isFrance: Boolean
        get() {
            return when (telroTra) {
                TelroTra.FR -> true
                TelroTra.CI -> false
                TelroTra.PT -> false
                TelroTra.PL -> false
                TelroTra.COM -> false
            }
        }

    /**
     * Each call returns a new Observable that emits one fixed value: true for every regulation
     * except COM.
     */
    fun getObserveEnabled(): Observable<Boolean> {
        return when (telroTra) {
            TelroTra.FR -> Observable.just(true)
            TelroTra.CI -> Observable.just(true)
            TelroTra.PT -> Observable.just(true)
            TelroTra.PL -> Observable.just(true)
            TelroTra.COM -> Observable.just(false)
        }
    }
    
    /**
     * FR and CI share MISSION_LIMIT_DEFAULT, while PT, PL and COM each use their own constant.
     */
    val missionLimit: Int
        get() = when (telroTra) {
            TelroTra.FR -> MissionAnimationResources.MISSION_LIMIT_DEFAULT
            TelroTra.PT -> MissionAnimationResources.MISSION_LIMIT_PT
            TelroTra.PL -> MissionAnimationResources.MISSION_LIMIT_PL
            TelroTra.CI -> MissionAnimationResources.MISSION_LIMIT_DEFAULT
            TelroTra.COM -> MissionAnimationResources.MISSION_LIMIT_COM
        }

    /**
     * COM is the only regulation without cashout.
     */
    val isCashoutAllowed: Boolean
        get() {
            return when (telroTra) {
                TelroTra.FR -> true
                TelroTra.PT -> true
                TelroTra.PL -> true
                TelroTra.CI -> true
                TelroTra.COM -> false
            }
        }

    /**
     * Same split as isCashoutAllowed: only COM is false, and isPromoAllowed below follows it too.
     */
    val isBonusAllowed: Boolean
        get() {
            return when (telroTra) {
                TelroTra.FR -> true
                TelroTra.PT -> true
                TelroTra.PL -> true
                TelroTra.CI -> true
                TelroTra.COM -> false
            }
        }

    val isPromoAllowed: Boolean
        get() {
            return when (telroTra) {
                TelroTra.FR -> true
                TelroTra.PT -> true
                TelroTra.PL -> true
                TelroTra.CI -> true
                TelroTra.COM -> false
            }
        }
}
