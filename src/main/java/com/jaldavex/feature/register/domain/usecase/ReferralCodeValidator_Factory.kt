/*
 * Supplies ReferralCodeValidator instances to the injection graph. get() reads each of the three
 * providers once per call and passes the values to newInstance, which calls the constructor
 * directly.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import app.session.SessionRepository
import factory.Factory
import provider.Provider

class ReferralCodeValidator_Factory(
    private val appContextProvider: Provider<Context>,
    private val referralRepositoryProvider: Provider<SessionRepository>,
    private val validateFieldFormatUseCaseProvider: Provider<FieldFormatValidator>
) : Factory<ReferralCodeValidator> {

    override fun get() =
        newInstance(
            appContextProvider.get(),
            referralRepositoryProvider.get(),
            validateFieldFormatUseCaseProvider.get()
        )

    /**
     * create and newInstance are static JVM methods with fixed names, so Java callers can build
     * the factory or a validator without an instance.
     */
    companion object {

        /**
         * Creates a new instance of factory [ReferralCodeValidator_Factory].
         */
        @JvmName("create")
        @JvmStatic
        fun create(
            appContextProvider: Provider<Context>,
            referralRepositoryProvider: Provider<SessionRepository>,
            validateFieldFormatUseCaseProvider: Provider<FieldFormatValidator>
        ): ReferralCodeValidator_Factory {
            return ReferralCodeValidator_Factory(
                appContextProvider,
                referralRepositoryProvider,
                validateFieldFormatUseCaseProvider
            )
        }

        /**
         * Creates a new instance of object [ReferralCodeValidator].
         */
        @JvmName("newInstance")
        @JvmStatic
        fun newInstance(
            appContext: Context,
            referralRepository: SessionRepository,
            validateFieldFormatUseCase: FieldFormatValidator
        ): ReferralCodeValidator {
            // Arguments are passed by position, so their order must match the constructor:
            // context, session repository, format validator.
            return ReferralCodeValidator(
                appContext,
                referralRepository,
                validateFieldFormatUseCase
            )
        }
    }
}
