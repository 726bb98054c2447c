/*
 * Supplies DigestViewStateMapper instances through the Dagger Factory interface. create wraps
 * three providers in a factory, and each get call reads one value from every provider and passes
 * them to createMapper, which builds a new mapper. createMapper can also be called directly when
 * the three dependencies are already at hand.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.LoginDigestCheck
import com.jaldavex.feature.login.domain.usecase.digest.NonProductionCheck
import dagger.internal.Factory
import javax.inject.Provider

class DigestViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val hasDigestEasyPeasyUseCase: Provider<LoginDigestCheck>,
    private val isDigestIbanEasyPeasyEnabledUseCase: Provider<NonProductionCheck>,
) : Factory<DigestViewStateMapper> {

    /**
     * Returns a new mapper on every call. Whether the context and checks are shared between
     * mappers depends on what the providers return.
     */
    override fun get(): DigestViewStateMapper {
        return createMapper(
            appContext.get(),
            hasDigestEasyPeasyUseCase.get(),
            isDigestIbanEasyPeasyEnabledUseCase.get(),
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers use create as a static method of the factory class.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            hasDigestEasyPeasyUseCase: Provider<LoginDigestCheck>,
            isDigestIbanEasyPeasyEnabledUseCase: Provider<NonProductionCheck>,
        ): DigestViewStateMapperFactory {
            return DigestViewStateMapperFactory(
                appContext,
                hasDigestEasyPeasyUseCase,
                isDigestIbanEasyPeasyEnabledUseCase,
            )
        }

        fun createMapper(
            appContext: Context,
            hasDigestEasyPeasyUseCase: LoginDigestCheck,
            isDigestIbanEasyPeasyEnabledUseCase: NonProductionCheck,
        ): DigestViewStateMapper {
            return DigestViewStateMapper(
                appContext = appContext,
                hasDigestEasyPeasyUseCase = hasDigestEasyPeasyUseCase,
                isDigestIbanEasyPeasyEnabledUseCase = isDigestIbanEasyPeasyEnabledUseCase
            )
        }
    }
}
