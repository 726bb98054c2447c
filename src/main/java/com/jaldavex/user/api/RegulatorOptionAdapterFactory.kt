package com.jaldavex.user.api

import app.user.mapping.RegulatorType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides

/**
 * The settings' regulator options: Moshi reads each option's "type" field to pick its subtype,
 * which the settings mappers then look up by that type.
 */
@Module
object RegulatorOptionAdapterFactory {
    @Provides
    fun createAdapterFactory(): JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(RegulatorOptionDto::class.java, "type")
            .withSubtype(InsuranceBetRegulatorOptionDto::class.java, RegulatorType.INSURANCE.name)
            .withSubtype(NoTaxOnStakeRegulatorOptionDto::class.java, RegulatorType.NO_TAX_ON_STAKE.name)
}
