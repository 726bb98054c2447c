/*
 * Builds DigestLimitsPresenter instances for a caller-supplied DigestViewModel. It holds Providers
 * for context, TelroTra and the save use case rather than their values. Each create call resolves
 * all three and passes them with the view model to newPresenter, which only calls the constructor.
 */
package com.jaldavex.feature.login.ui.digest.limits

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.SaveDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import javax.inject.Provider
import regulation6.TelroTra

class DigestLimitsPresenterFactory(
    private val context: Provider<Context>,
    private val telroTra: Provider<TelroTra>,
    private val validateDigestLimitsUseCase: Provider<SaveDigestUseCase>
) {

    fun create(
        digestViewModel: DigestViewModel
    ): DigestLimitsPresenter {

        // The providers are read on every create, not when the factory is built, so each presenter
        // gets whatever they yield at that moment.
        return newPresenter(
            context.get(),
            telroTra.get(),
            digestViewModel,
            validateDigestLimitsUseCase.get()
        )
    }

    companion object {
        /**
         * JvmStatic makes this callable from Java on the class itself, without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(
            context: Provider<Context>,
            telroTra: Provider<TelroTra>,
            validateDigestLimitsUseCase: Provider<SaveDigestUseCase>
        ) = DigestLimitsPresenterFactory(
            context = context,
            telroTra = telroTra,
            validateDigestLimitsUseCase = validateDigestLimitsUseCase
        )

        fun newPresenter(
            context: Context,
            telroTra: TelroTra,
            digestViewModel: DigestViewModel,
            validateDigestLimitsUseCase: SaveDigestUseCase
        ): DigestLimitsPresenter =
            DigestLimitsPresenter(
                context = context,
                telroTra = telroTra,
                digestViewModel = digestViewModel,
                validateDigestLimitsUseCase = validateDigestLimitsUseCase
            )
    }
}
