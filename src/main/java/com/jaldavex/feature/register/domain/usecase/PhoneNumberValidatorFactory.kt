/*
 * Implements Dagger's Factory for PhoneNumberValidator; create wraps providers for the Context and
 * FieldFormatValidator, and newInstance builds a validator from ready instances.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class PhoneNumberValidatorFactory(
    private val appContext: Provider<Context>,
    private val validateFieldFormatUseCase: Provider<FieldFormatValidator>
) : Factory<PhoneNumberValidator> {

    /**
     * Resolves both providers and constructs a new PhoneNumberValidator on every call; nothing is
     * cached here.
     */
    override fun get(): PhoneNumberValidator {
        return newInstance(
            appContext.get(),
            validateFieldFormatUseCase.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            validateFieldFormatUseCase: Provider<FieldFormatValidator>
        ): PhoneNumberValidatorFactory {
            return PhoneNumberValidatorFactory(
                appContext,
                validateFieldFormatUseCase
            )
        }

        /**
         * Lets callers that already hold the dependencies skip the providers; get() goes through
         * this same path.
         */
        fun newInstance(
            appContext: Context,
            validateFieldFormatUseCase: FieldFormatValidator
        ): PhoneNumberValidator {
            return PhoneNumberValidator(
                appContext,
                validateFieldFormatUseCase
            )
        }
    }
}
