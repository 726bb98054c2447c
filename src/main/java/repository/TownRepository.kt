package repository

import io.reactivex.Single
import town.Town

/**
 * Checks a town against its postal code and looks towns up by the start of their name.
 */
interface TownRepository {
    fun validateTown(town: String, postalCode: String): Single<Boolean>
    fun searchTowns(text: String, countryCode: String): Single<List<Town>>
}
