/*
 * A Dagger Factory that builds FieldFormatValidator from a Context provider.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

internal class FieldFormatValidatorFactory(
        private val appContext: Provider<Context>
) : Factory<FieldFormatValidator> {

    /**
     * Resolves the Context on every call, so each call returns a new validator.
     */
    override fun get(): FieldFormatValidator {
        val context = appContext.get()
        return newInstance(context)
    }

    companion object {

        @JvmStatic
        fun create(appContext: Provider<Context>): FieldFormatValidatorFactory =
                FieldFormatValidatorFactory(appContext = appContext)

        /**
         * Builds the validator from a Context the caller already holds.
         */
        fun newInstance(appContext: Context): FieldFormatValidator =
                FieldFormatValidator(appContext)
    }
}
