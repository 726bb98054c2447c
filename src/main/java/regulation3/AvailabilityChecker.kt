/*
 * Reports availability as an Observable of Boolean, decided by the regulation held at
 * construction. Only FR asks the gateway's fetchFlag; every other TelroTra value answers false
 * without touching the repository.
 */
package regulation3

import io.reactivex.Observable
import personalinformation.PersonalInformationGateway
import regulation6.TelroTra

class AvailabilityChecker(
    private val repository: PersonalInformationGateway,
    private val telroTra: TelroTra
) {
    private fun isFranceRegulated(regulation: TelroTra): Boolean {
        // No else branch, so a new TelroTra value breaks compilation until it is classified
        // here.
        return when (regulation) {
            TelroTra.FR -> true
            TelroTra.PT,
            TelroTra.PL,
            TelroTra.COM,
            TelroTra.CI -> false
        }
    }

    fun observeAvailability(): Observable<Boolean> {
        // Example: with PL this emits one false and completes; with FR it emits whatever fetchFlag
        // yields, converted by toObservable.
        return when (isFranceRegulated(telroTra)) {
            false -> Observable.just(false)
            true -> repository.fetchFlag().toObservable()
        }
    }
}
