/*
 * Drives a screen where a reason is chosen to self-exclude or close an account, with an optional
 * reactivation, each ending in logout. The ExclusionType read from saved state at construction
 * decides, in every branch, which header title, texts, use case and modal copy apply. Each call to
 * onStarted fetches the reasons, keeps only the codes the screen knows, and turns them into two
 * list items. The UI sends ExclusionEvent values to onAction, which either emits an
 * ExclusionEffect or changes the single ExclusionViewState, mostly its modalViewState. Modals
 * store the event their buttons send back, so a confirmed choice runs ItemClicked, then
 * SubmitExclusion, then LogoutPressed, which clears the session.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.exclusion.ClearExclusionsUseCase
import app.exclusion.ExcludeWithReasonUseCase
import app.exclusion.GetActiveExclusionUseCase
import app.exclusion.GetCurrentExclusionUseCase
import app.exclusion.GetExclusionsUseCase
import app.exclusion.ObserveExclusionsUseCase
import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.user.SessionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import exclusion.ExclusionType
import drawables.DrawableIds
import strings.StringIds
import com.jaldavex.account.features.exclusion.ui.ExclusionEvent.*

class ExclusionViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    featureFlipManager: FeatureFlipManager,
    getRestrictedAccessRightsUseCase: GetCurrentExclusionUseCase,
    private val userManager: SessionManager,
    private val getSelfExclusionReasonsUseCase: ObserveExclusionsUseCase,
    private val getAccountClosureReasonsUseCase: GetExclusionsUseCase,
    private val closeAccountPermanentlyUseCase: ClearExclusionsUseCase,
    private val selfExcludePermanentlyUseCase: ExcludeWithReasonUseCase,
    private val reactivateAccountUseCase: GetActiveExclusionUseCase,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted headerViewModel: TitleHeaderViewModel,
) : ActivityBaseViewModel<ExclusionViewState, ExclusionEffect>(appContext, ExclusionViewState(), savedStateHandle) {

    // Hilt builds the view model through this factory so the caller can pass in the per-screen
    // SavedStateHandle and header view model, while the rest is injected.
    @AssistedFactory
    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle?, headerViewModel: TitleHeaderViewModel?): ExclusionViewModel
    }

    // Read once at construction under the same key that createArguments writes; a missing or null
    // value throws here, so the screen cannot be built without a type.
    private val exclusionType = savedStateHandle.get<ExclusionType>("exclusionType")!!
    // Reason codes are compared with these lowercased tags by exact equality, so a code of
    // "default_temporary" matches temporaryTag while "DEFAULT_TEMPORARY" does not.
    private val temporaryTag = "DEFAULT_TEMPORARY".lowercase()
    private val permanentTag = "DEFAULT_PERMANENT".lowercase()
    private val defaultTag = "DEFAULT".lowercase()

    init {
        // The header is configured once, before any data loads, with a back button and a title
        // chosen by exclusion type.
        headerViewModel.setConfiguration(TitleHeaderConfiguration(
            displayTitle = true,
            title = when (exclusionType) {
                ExclusionType.SELF_EXCLUSION -> getString(StringIds.self_exclusion_title)
                ExclusionType.ACCOUNT_CLOSURE -> getString(StringIds.account_closure_title)
            },
            leftButton = TitleHeaderConfiguration.LeftButton.BACK
        ))

        // Only the static texts are set here; the reason list is filled later by onStarted.
        when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> {
                // Both checks must hold for the reactivation option, and because && short-circuits
                // the use case is executed only when the session flag is set.
                val canReactivate = userManager.isUserFlagSet &&
                        getRestrictedAccessRightsUseCase.execute().canReactivate
                // Only self-exclusion gets the expandable extra text, which starts with the down
                // chevron; toggleButtons flips it later.
                updateViewState {
                    it.copy(
                        subtitle = getString(StringIds.self_exclusion_subtitle),
                        explanatoryText = getString(StringIds.self_exclusion_explanatory_text),
                        isAdditionalExplanatoryTextCtaVisible = true,
                        additionalExplanatoryTextCtaIcon = DrawableIds.ic_chevron_down,
                        additionalExplanatoryText = getString(StringIds.self_exclusion_additional_explanatory_text),
                        canReactivateAccount = canReactivate
                    )
                }
            }
            // Account closure marks the content as displayed at once, though onStarted hides it
            // again while the reasons load.
            ExclusionType.ACCOUNT_CLOSURE -> {
                updateViewState {
                    it.copy(
                        isContentDisplayed = true,
                        subtitle = getString(StringIds.account_closure_subtitle),
                        explanatoryText = getString(StringIds.account_closure_explanatory_text)
                    )
                }
            }
        }
    }

    ////////////
    //REACTIVATION
    ////////////

    private fun reactivateAccount() {
        // Locks the modal already on screen (spinner on the positive button, buttons disabled, not
        // dismissible) so the request is not sent twice or dismissed midway; the success or error
        // modal later replaces it whole.
        updateViewState {
            it.copy(
                modalViewState = it.modalViewState.copy(
                    isPositiveButtonLoading = true,
                    areButtonsEnabled = false,
                    dismissible = false
                )
            )
        }
        // A result flagged isSuccess shows a final modal whose only button logs out; a result
        // without that flag and a stream error both fall back to the generic error modal.
        reactivateAccountUseCase.execute()
            .subscribe(
                {
                    if (it.isSuccess) {
                        showDialog(
                            title = getString(StringIds.reactivation_modal_title),
                            message = getString(StringIds.reactivation_success_message),
                            positiveButtonText = getString(StringIds.ok_button),
                            onPositiveClickAction = LogoutPressed,
                            dismissible = false
                        )
                    } else {
                        // The error modal is a fresh ExclusionModalViewState, which also drops the
                        // loading and disabled flags set above.
                        showErrorModal()
                    }
                },
                { showErrorModal() }
            ).addDisposable()
    }

    ////////////
    //MODALS
    ////////////

    private fun showDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String? = null,
        onPositiveClickAction: ExclusionEvent?,
        onNegativeClickAction: ExclusionEvent? = null,
        isPositiveButtonLoading: Boolean = false,
        areButtonsEnabled: Boolean = true,
        dismissible: Boolean = true
    ) {
        // Replaces the whole modal rather than copying the old one, so any field not passed takes
        // this method's defaults; the stored click actions come back through onAction when a
        // button is pressed.
        updateViewState {
            it.copy(
                modalViewState = ExclusionModalViewState(
                    displayed = true,
                    title = title,
                    message = message,
                    positiveButtonText = positiveButtonText,
                    negativeButtonText = negativeButtonText,
                    onPositiveClickAction = onPositiveClickAction,
                    onNegativeClickAction = onNegativeClickAction,
                    isPositiveButtonLoading = isPositiveButtonLoading,
                    areButtonsEnabled = areButtonsEnabled,
                    dismissible = dismissible
                )
            )
        }
    }

    /**
     * Shows the generic error modal. isContentDisplayed decides
     * whether the list behind it stays visible, and loading is always cleared.
     */
    private fun showErrorModal(
        isContentDisplayed: Boolean = true,
        onPositiveClickAction: ExclusionEvent = DismissPressed
    ) {
        // The modal is rebuilt from scratch; the default DismissPressed only closes it, while the
        // load path passes RetryPressed and hides the content.
        updateViewState {
            it.copy(
                isLoading = false,
                isContentDisplayed = isContentDisplayed,
                modalViewState = ExclusionModalViewState(
                    displayed = true,
                    title = getString(StringIds.error_title),
                    message = getString(StringIds.error_message),
                    positiveButtonText = getString(StringIds.ok_button),
                    onPositiveClickAction = onPositiveClickAction
                )
            )
        }
    }

    // Resetting to a default ExclusionModalViewState is how every modal is closed; DismissPressed
    // routes here.
    private fun hideModal() {
        updateViewState {
            it.copy(modalViewState = ExclusionModalViewState())
        }
    }

    ////////////
    //REASON CALLBACK
    ////////////

    /**
     * Handle an Exclusion item selection.
     *
     * @param index The index of the EXCLUSION item.
     * @param exclusionReason The selected [ExclusionReason]
     */
    private fun onReasonSelected(index: Int, exclusionReason: ExclusionReason?) {
        // A null reason, which the permanent account-closure item carries, yields an empty code;
        // account closure does not pass the code when submitting.
        val reasonCode = exclusionReason?.code.orEmpty()
        when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> {
                // Index 0 is the temporary item and index 1 the permanent one, matching the order
                // of items built in onStarted; any other index does nothing.
                when (index) {
                    // The temporary choice is handed to the screen as an effect, and is skipped
                    // entirely when the item has no reason.
                    0 -> {
                        exclusionReason?.let {
                            sendEffect(ExclusionEffect.SelfExclusionReasonSelected(it))
                        }
                    }
                    // The permanent choice asks for confirmation first; the code is captured in
                    // the event, so confirming sends, for example,
                    // SubmitExclusion("default_permanent") back through onAction.
                    1 -> {
                        showDialog(
                            title = getString(StringIds.self_exclusion_modal_title),
                            message = getString(StringIds.self_exclusion_confirmation_message),
                            positiveButtonText = getString(StringIds.self_exclusion_confirm_button),
                            negativeButtonText = getString(StringIds.self_exclusion_cancel_button),
                            onPositiveClickAction = SubmitExclusion(reasonCode),
                            onNegativeClickAction = DismissPressed
                        )
                    }
                    else -> return
                }
            }
            // Same index layout as self-exclusion; here index 1 has a null reason, so its
            // confirmation carries SubmitExclusion with an empty code.
            ExclusionType.ACCOUNT_CLOSURE -> {
                when (index) {
                    0 -> {
                        exclusionReason?.let {
                            sendEffect(ExclusionEffect.AccountClosureReasonSelected(it))
                        }
                    }
                    1 -> {
                        showDialog(
                            title = getString(StringIds.account_closure_modal_title),
                            message = getString(StringIds.account_closure_confirmation_message),
                            positiveButtonText = getString(StringIds.account_closure_confirm_button),
                            negativeButtonText = getString(StringIds.account_closure_cancel_button),
                            onPositiveClickAction = SubmitExclusion(reasonCode),
                            onNegativeClickAction = DismissPressed
                        )
                    }
                    else -> return
                }
            }
        }
    }

    // Reached through ContinuePressed; confirming sends ReactivatePressed, which starts
    // reactivateAccount.
    private fun showRetryDialog() {
        showDialog(
            title = getString(StringIds.reactivation_modal_title),
            message = getString(StringIds.reactivation_confirmation_message),
            positiveButtonText = getString(StringIds.reactivation_confirm_button),
            negativeButtonText = getString(StringIds.reactivation_cancel_button),
            onPositiveClickAction = ReactivatePressed,
            onNegativeClickAction = DismissPressed
        )
    }

    ////////////
    //SUBMITTING EXCLUSION
    ////////////

    private fun submitExclusion(reasonCode: String) {
        // Same lock as in reactivateAccount, applied to the confirmation modal that sent
        // SubmitExclusion.
        updateViewState {
            it.copy(
                modalViewState = it.modalViewState.copy(
                    isPositiveButtonLoading = true,
                    areButtonsEnabled = false,
                    dismissible = false
                )
            )
        }
        // Only the self-exclusion call receives the reason code; the account-closure call takes no
        // arguments.
        when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> selfExcludePermanentlyUseCase.execute(reasonCode)
            ExclusionType.ACCOUNT_CLOSURE -> closeAccountPermanentlyUseCase.execute()
        }.subscribe(
            {
                // Title and message are picked per type, then completed below with an OK button
                // that sends LogoutPressed; the modal is not dismissible, so logout is its only
                // way out.
                val modalViewState = when (exclusionType) {
                    ExclusionType.SELF_EXCLUSION -> ExclusionModalViewState(
                        title = getString(StringIds.self_exclusion_modal_title),
                        message = getString(StringIds.self_exclusion_success_message)
                    )
                    ExclusionType.ACCOUNT_CLOSURE -> ExclusionModalViewState(
                        title = getString(StringIds.account_closure_modal_title),
                        message = getString(StringIds.account_closure_success_message)
                    )
                }
                updateViewState {
                    it.copy(
                        modalViewState = modalViewState.copy(
                            displayed = true,
                            positiveButtonText = getString(StringIds.ok_button),
                            onPositiveClickAction = LogoutPressed,
                            dismissible = false
                        )
                    )
                }
            }
        ) { showErrorModal() }?.addDisposable()
    }

    ////////////
    //LOAD EXCLUSIONS
    ////////////

    override fun onStarted() {
        // Runs on each start, so coming back to the screen refetches the reasons and rebuilds the
        // list from scratch.
        super.onStarted()
        // Hides the list and shows loading until the response or an error arrives.
        updateViewState {
            it.copy(
                isLoading = true,
                isContentDisplayed = false
            )
        }
        when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> getSelfExclusionReasonsUseCase.execute()
            ExclusionType.ACCOUNT_CLOSURE -> getAccountClosureReasonsUseCase.execute()
        }
            .map { list ->
                list
                    .filter {
                        // Kotlin's && binds tighter than ||, so the permanent tag is kept whatever
                        // its durations, while temporary and default need all four duration fields
                        // non-zero; a "default_temporary" reason with minDuration amount 0 is
                        // dropped, and any other code is dropped. associateBy then keys by code,
                        // with the last duplicate winning.
                        it.code
                            .isNotEmpty() && // If reason code is empty, the exclusion should be ignored
                            (it.code == permanentTag // If reason tag is "permanent" it will be kept
                                    || (it.code == temporaryTag || it.code == defaultTag) && // If reason tag is "temporary" | "default" it will be kept if min and max durations are non-zero
                                    it.maxDuration.amount != 0 &&
                                    it.maxDuration.unit != 0 &&
                                    it.minDuration.amount != 0 &&
                                    it.minDuration.unit != 0
                                    )
                    }
                    .associateBy { it.code }
            }
            .subscribe({ exclusionMap ->
                // Check that the temporary and permanent tags exist for self-exclusions and the default tag for account closure
                if (exclusionMap.isEmpty().not() && (
                        exclusionType == ExclusionType.ACCOUNT_CLOSURE && exclusionMap.keys.contains(defaultTag) || (
                                exclusionType == ExclusionType.SELF_EXCLUSION &&
                                        exclusionMap.keys.contains(temporaryTag) &&
                                        exclusionMap.keys.contains(permanentTag)
                                )
                        )
                ) {
                    // The required-key check above ensures these lookups succeed for the matching
                    // type, so the empty ExclusionReason fallbacks only satisfy the type; for
                    // account closure the first item takes the default reason.
                    val defaultTemporaryReason = when (exclusionType) {
                        ExclusionType.SELF_EXCLUSION -> exclusionMap[temporaryTag] ?: ExclusionReason()
                        ExclusionType.ACCOUNT_CLOSURE -> exclusionMap[defaultTag] ?: ExclusionReason()
                    }
                    // Account closure has no permanent reason, so its second item carries null.
                    val defaultPermanentReason = when (exclusionType) {
                        ExclusionType.SELF_EXCLUSION -> exclusionMap[permanentTag] ?: ExclusionReason()
                        ExclusionType.ACCOUNT_CLOSURE -> null
                    }
                    // Always exactly two items, temporary first and permanent second, which is the
                    // order onReasonSelected relies on.
                    updateViewState {
                        it.copy(
                            isLoading = false,
                            isContentDisplayed = true,
                            items = listOf(
                                ExclusionItemViewState(
                                    text = when (exclusionType) {
                                        ExclusionType.SELF_EXCLUSION -> getString(StringIds.self_exclusion_temporary_item_title)
                                        ExclusionType.ACCOUNT_CLOSURE -> getString(StringIds.account_closure_temporary_item_title)
                                    },
                                    exclusionReason = defaultTemporaryReason
                                ),
                                ExclusionItemViewState(
                                    text = when (exclusionType) {
                                        ExclusionType.SELF_EXCLUSION -> getString(StringIds.self_exclusion_permanent_item_title)
                                        ExclusionType.ACCOUNT_CLOSURE -> getString(StringIds.account_closure_permanent_item_title)
                                    },
                                    exclusionReason = defaultPermanentReason
                                )
                            )
                        )
                    }
                } else { // Required reasons are missing from the response
                    // A response lacking the required keys is treated like a failed request: the
                    // list stays hidden and OK sends RetryPressed, which emits
                    // ExclusionEffect.Retry.
                    showErrorModal(isContentDisplayed = false, onPositiveClickAction = ExclusionEvent.RetryPressed)
                }
            }) {
                // Stream errors take the same path as a response missing the required reasons.
                showErrorModal(isContentDisplayed = false, onPositiveClickAction = ExclusionEvent.RetryPressed)
            }.addStopDisposable()
    }

    ////////////
    //EVENTS
    ////////////

    fun onAction(action: ExclusionEvent) {
        // Single entry point for UI events; Retry and Confirm pass straight through as effects,
        // while the rest change state or call use cases.
        when (action) {
            ExclusionEvent.RetryPressed -> sendEffect(ExclusionEffect.Retry)
            ExclusionEvent.ConfirmPressed -> sendEffect(ExclusionEffect.Confirm)
            // BackPressed expands or collapses the additional explanatory text instead of leaving
            // the screen.
            ExclusionEvent.BackPressed -> toggleButtons()
            is ExclusionEvent.ItemClicked -> onReasonSelected(action.index, action.exclusionReason)
            ExclusionEvent.ContinuePressed -> showRetryDialog()
            is SubmitExclusion -> submitExclusion(action.reasonCode)
            ReactivatePressed -> reactivateAccount()
            DismissPressed -> hideModal()
            // Final step after a successful exclusion, closure or reactivation, since each of
            // their success modals sends LogoutPressed.
            LogoutPressed -> userManager.clearSession()
        }
    }

    // Icon and visibility flip together based on the previous visibility: hidden text becomes
    // shown with the up chevron, and shown text becomes hidden with the down chevron.
    private fun toggleButtons() {
        updateViewState {
            it.copy(
                additionalExplanatoryTextCtaIcon = if (!it.isAdditionalExplanatoryTextVisible) {
                    DrawableIds.ic_chevron_up
                } else DrawableIds.ic_chevron_down,
                isAdditionalExplanatoryTextVisible = !it.isAdditionalExplanatoryTextVisible
            )
        }
    }


    // Pairs the type with the same "exclusionType" key that the constructor reads from the
    // SavedStateHandle, so the two strings must stay identical.
    companion object {
        fun createArguments(exclusionType: ExclusionType): Map<String, Any> =
            mapOf("exclusionType" to exclusionType)
    }
}
