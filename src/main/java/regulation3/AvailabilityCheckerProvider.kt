/*
 * Builds AvailabilityChecker instances from two Providers kept by create. Each get resolves both
 * Providers at that moment, so a changed TelroTra binding reaches the next checker but not earlier
 * ones.
 */
package regulation3

import regulation3.Factory
import javax.inject.Provider
import personalinformation.PersonalInformationGateway
import regulation6.TelroTra

internal class AvailabilityCheckerProvider(
    private val repository: Provider<PersonalInformationGateway>,
    private val telroTra: Provider<TelroTra>) : Factory<AvailabilityChecker> {
    /**
     * Arguments go in the constructor's order: gateway first, then regulation.
     */
    override fun get(): AvailabilityChecker = createChecker(
        repository.get(),
        telroTra.get())

    companion object {

        @JvmStatic
        fun create(
            repository: Provider<PersonalInformationGateway>,
            telroTra: Provider<TelroTra>): AvailabilityCheckerProvider =
            AvailabilityCheckerProvider(repository, telroTra)

        // Builds a checker straight from resolved values, bypassing the Providers.
        fun createChecker(repository: PersonalInformationGateway, telroTra: TelroTra): AvailabilityChecker {
            return AvailabilityChecker(repository, telroTra)
        }
    }
}
