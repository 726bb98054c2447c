/*
 * Searches towns for non-empty text in a country that defaults to France's code "FR". Empty text
 * or a null repository result yields an empty list instead of an error.
 */
package com.jaldavex.address.domain.usecase

import io.reactivex.Single
import java.util.Locale
import town.Town
import repository.TownRepository

class SearchTownUseCase(private val townRepository: TownRepository) {

    fun search(text: String, country: String = Locale.FRANCE.country): Single<List<Town>> {
        return if (text.isNotEmpty()) {
            townRepository.searchTowns(text, country) ?: Single.just(emptyList())
        } else {
            Single.just(emptyList())
        }
    }
}
