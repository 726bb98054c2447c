/*
 * Redeems promo codes through the real view model, reducer, validator, repository, API client and
 * response mappers. Only the HTTP layer is faked: it logs every request into `sent` and replies
 * with whatever `answer` holds at that moment. Each test sets `answer`, types and submits a code
 * through `submit`, then checks which requests went out and the resulting view state. The view
 * model is started once, at construction, so every action in the tests reaches a started instance.
 */
package com.jaldavex.promocode.ui

import runner.fakeServerRetrofit
import analytics6.AnalyticsManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.code.CodeValidator
import app.promo.model.PromoCheckError
import com.jaldavex.promocode.data.api.PromoCodeApiClient
import prinotor.mapping.PromoCheckResponseMapper
import prinotor.mapping.PromoRedeemResponseMapper
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.tactics.inputfields.InputFieldState
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prinotor.mapping.CodeStatusMapper
import promocode.repository.PromoCodeRepositoryImpl

/**
 * Redeeming a promo code from the account screen: the code's length is checked before any
 * request, and the server's answer, reward or refusal, shows on the form.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCodeViewModelTest {

    /**
     * Each request is recorded as "METHOD path", so a test can check which call was made, or that
     * none was.
     */
    private val sent = mutableListOf<String>()
    /**
     * Status and JSON body for the next request. It is read when the request arrives, so a test
     * may change it between submits, as the second test does when it switches from the default 200
     * with an empty object to a 422 refusal.
     */
    private var answer: Pair<Int, String> = 200 to "{}"
    /**
     * One Moshi instance is shared by the fake server and both response mappers.
     */
    private val moshi = Moshi.Builder().build()

    private val retrofit = fakeServerRetrofit(moshi) { request ->
        sent += "${request.method} ${request.url.encodedPath}"
        // The reply is read from the field at request time, not captured when the server is built.
        answer
    }

    /**
     * Property initialisers run in declaration order, so `retrofit` already exists when this chain
     * is built.
     */
    private val viewModel = PromoCodeViewModel(
        RuntimeEnvironment.getApplication(),
        AnalyticsManager(emptySet()),
        RedemptionStateReducer(ErrorTypeConverter(), CurrencyFormatter(CurrencyManager())),
        CodeValidator(
            PromoCodeRepositoryImpl(
                PromoCodeApiClient(
                    retrofit,
                    PromoCheckResponseMapper(moshi, CodeStatusMapper()),
                    PromoRedeemResponseMapper(moshi, CodeStatusMapper()),
                )
            )
        ),
    ).also {
        // A bare owner whose registry is created without main-thread checks; it is only handed to
        // onStart and is never moved through other states.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        it.onStart(owner)
    }

    /**
     * Mirrors typing and then tapping submit; the ValueChanged action goes first, so the submit
     * has a code to act on.
     */
    private fun submit(code: String) {
        viewModel.handleAction(PromoCodeViewAction.ValueChanged(TextFieldValue(code)))
        viewModel.handleAction(PromoCodeViewAction.SubmitClick)
    }

    @Test
    fun aValidCodeIsRedeemedAndItsFreebetShown() {
        // Successful redemption reply: a freebet of amount 10.0.
        answer = 200 to """{"amount":10.0,"type":"FREEBET"}"""
        submit("WELCOME10")

        // Exactly one request: the code goes straight to its redeem endpoint, with no separate
        // check call first.
        assertEquals(listOf("POST /api/v1/me/promo-codes/WELCOME10/redeem"), sent)
        val success = viewModel.getViewState().successViewState
        assertTrue(success.isVisible && success.isFreebet)
        // Loading must be cleared once the answer has been mapped.
        assertEquals(false, viewModel.getViewState().isLoading)
    }

    @Test
    fun aTooShortCodeFailsWithoutARequestAndARefusedOneShowsTheServersReason() {
        // "AB" has two characters and must be refused locally as too short.
        submit("AB")
        // The length rule runs before the repository: nothing reached the fake server.
        assertTrue(sent.isEmpty())
        val field = viewModel.getViewState().inputFieldViewState
        assertEquals(InputFieldState.ERROR, field.inputFieldState)
        // The expected text comes from the same converter the reducer uses, so the test pins the
        // error type and code, not the wording.
        assertEquals(ErrorTypeConverter().toFormattedError(PromoCheckError.TOO_SHORT, "AB"), field.validationMessages.single().text)

        // A 422 whose body names the refusal type; `single()` below also checks that the earlier
        // TOO_SHORT message was replaced, not added to.
        answer = 422 to """{"traceId":"t1","type":"ALREADY_USED","detail":null}"""
        submit("USED2024")
        assertEquals(
            ErrorTypeConverter().toFormattedError(PromoCheckError.ALREADY_USED, "USED2024"),
            viewModel.getViewState().inputFieldViewState.validationMessages.single().text
        )
    }
}
