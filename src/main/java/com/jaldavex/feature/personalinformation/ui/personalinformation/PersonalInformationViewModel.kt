/*
 * Runs the personal information screen. The initial state shows the birthplace when the region
 * check says so and hides the close-account button when the user flag is set. Each start shows a
 * loader, then combines a forced fetch of the user's details with an address-editing availability
 * stream. Each combined pair becomes view state; an error becomes a retry-or-back modal. onAction
 * routes user input: it clears any open modal, then reloads, logs out, navigates, or runs the
 * close-account flow. That flow ends in a non-dismissible modal whose button clears the session.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import android.content.Context
import app.register.analytics.RegisterAnalytics
import androidx.compose.ui.text.AnnotatedString
import closeaccount.CloseAccountBehavior
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.user.SessionManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import resources.StringResources
import regulation3.AvailabilityChecker
import regulation3.ConfirmationModeResolver
import regulation3.ObservableFetcher
import regulation3.RegionRestriction
import viewmodel.BaseViewModelFactory
import java.text.SimpleDateFormat
import java.util.Locale
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationAction.*

class PersonalInformationViewModel(
    appContext: Context,
    shouldDisplayBirthdateUseCase: RegionRestriction,
    private val analyticsManager: RegisterAnalytics,
    private val userManager: SessionManager,
    private val canUpdateAddressUseCase: AvailabilityChecker,
    private val fetchPersonalInformationUseCase: ObservableFetcher,
    private val getCloseAccountBehaviorUseCase: ConfirmationModeResolver,
    private val personalInformationConverter: PersonalInformationConverter,
    private val closeAccountPermanently: Completable,
) :
    ActivityBaseViewModel<PersonalInformationViewState, PersonalInformationNavigation>(
        appContext = appContext,
        initialViewState = PersonalInformationViewState(
            displayBirthplace = shouldDisplayBirthdateUseCase.isFranceRegulated(),
            displayCloseAccountButton = !userManager.isUserFlagSet
        )
    ) {

    // Last fetched details, written inside the combiner on every emission and kept for the edit
    // screen. It stays null until the first combined emission, which is why
    // navigateToEditInformation falls back to an empty PersonalInformation.
    private var personalInformation: PersonalInformation? = null
    // The pattern comes from a string resource and uses the device's default locale. With leniency
    // off, parsing rejects out-of-range fields such as a 13th month instead of rolling them into
    // the next year.
    private val dateFormat =
        SimpleDateFormat(
            appContext.getString(StringResources.bettingHistory_filterDatePickerButton_dateFormat),
            Locale.getDefault()
        ).apply {
            this.isLenient = false
        }


    override fun trackScreen() {
        analyticsManager.trackOpenScreen(screenName = "MyAccount/Informations")
    }

    // Reloads on every start, so returning to the screen always fetches fresh data rather than
    // reusing the cached details.
    override fun onStarted() {
        loadPersonalInformation()
    }

    private fun loadPersonalInformation() {
        // Shows the loader and hides stale data before subscribing, so the screen never shows old
        // details while the fetch runs.
        updateViewState { it.showLoadingState() }
        val getPersonalInformationObservable =
            fetchPersonalInformationUseCase.observe(force = true).toObservable()
        val canUpdateAddressObservable = canUpdateAddressUseCase.observeAvailability()
        // Combines both sources; the latest personal information is kept for the edit screen
        val dispose = Observable.combineLatest(
            getPersonalInformationObservable,
            canUpdateAddressObservable
        , BiFunction { personalInformationBO: PersonalInformation, canUpdateAddress: Boolean ->
            personalInformation = personalInformationBO
            return@BiFunction personalInformationBO to canUpdateAddress
        }).subscribe(
            { (personalInformationBO, canUpdateAddress) ->
                updateViewState {
                    // The converter starts from a copy with the loader off and data on, and fills
                    // in the details and the modify-button flag. Dates are shown with the
                    // formatter above.
                    personalInformationConverter.createViewState(
                        initialViewState = it.copy(displayLoader = false, displayData = true),
                        personalInformation = personalInformationBO,
                        displayModifyButton = canUpdateAddress,
                        dateFormatter = dateFormat
                    )
                }
            },
            {
                // An error from either source ends the combined stream. The loader and data are
                // hidden, and the modal offers Refresh (a new subscription) or Back.
                updateViewState {
                    it.copy(
                        displayLoader = false,
                        displayData = false,
                        modalViewState = PersonalInformationModalViewState(
                            state = ModalViewStates.ModalViewState(
                                title = getString(StringResources.identity_externaltechnicalerror_popup_title),
                                message = AnnotatedString(
                                    getString(StringResources.identity_externaltechnicalerror_popup_text)
                                ),
                                upButton = ButtonUiModel.ModalButtonData(
                                    text = getString(StringResources.identity_externaltechnicalerror_popup_button2)
                                ),
                                downButtonStyle = ButtonStyle.Tertiary(
                                    text = getString(StringResources.identity_popup_close)
                                )
                            ),
                            upButtonAction = ActionRefresh,
                            downButtonAction = ActionBack
                        )
                    )
                }
            }
        )
        // This subscription is registered with addStopDisposable, while the close-account call
        // uses addDisposable. Because onStarted calls this method again, each start creates a new
        // subscription.
        addStopDisposable(disposable = dispose)
    }

    fun onAction(action: PersonalInformationAction) {
        when (action) {
            ActionLogout -> {
                // Each action that opens a new flow clears the current modal first, so a stale
                // dialog never stays under the next one.
                clearFeedback()
                // Reached only from the post-closure modal's button, after the account has been
                // closed.
                userManager.clearSession()
            }

            ActionRefresh -> {
                clearFeedback()
                loadPersonalInformation()
            }

            ActionCloseAccount -> {
                clearFeedback()
                observeCloseAccount()
            }

            ActionBack, PersonalInformationAction.ActionBackPressed -> navigateBack()
            // Clicking close-account only asks the resolver what to do; the account is not closed
            // until ActionCloseAccount arrives from the confirmation modal.
            PersonalInformationAction.ActionCloseAccountClicked -> onCloseAccountBehavior()
            PersonalInformationAction.ActionEditClicked -> navigateToEditInformation()
            ActionDismissModal -> clearFeedback()
            ActionNoop -> Unit
        }
    }

    private fun navigateBack() {
        sendEffect(effect = PersonalInformationNavigation.NavigateBack)
    }

    private fun navigateToEditInformation() {
        sendEffect(
            effect = PersonalInformationNavigation.NavigateToEdit(
                personalInformation ?: PersonalInformation()
            )
        )
    }

    private fun clearFeedback() {
        updateViewState { it.copy(modalViewState = null) }
    }

    private fun onCloseAccountBehavior() {
        // MODAL_CONFIRMATION asks the user to confirm, and NAVIGATION sends the user home. Any
        // other value leaves the screen unchanged.
        when (getCloseAccountBehaviorUseCase.resolve()) {
            CloseAccountBehavior.MODAL_CONFIRMATION -> {
                showConfirmationModal()
            }

            CloseAccountBehavior.NAVIGATION -> {
                sendEffect(PersonalInformationNavigation.NavigateHome)
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun showConfirmationModal() {
        updateViewState {
            // resetLoadingState turns the loader off and drops any open modal before this one is
            // set. The up button confirms the closure and the down button only dismisses the
            // modal.
            it.resetLoadingState().copy(
                modalViewState = PersonalInformationModalViewState(
                    state = ModalViewStates.ModalViewState(
                        title = getString(StringResources.identity_closeaccount_popup_title),
                        message = AnnotatedString(
                            getString(StringResources.identity_closeaccount_popup_text)
                        ),
                        upButton = ButtonUiModel.ModalButtonData(
                            text = getString(StringResources.identity_closeaccount_popup_button2)
                        ),
                        downButtonStyle = ButtonStyle.Tertiary(
                            text = getString(StringResources.identity_closeaccount_popup_button1)
                        )
                    ),
                    upButtonAction = ActionCloseAccount,
                    downButtonAction = ActionDismissModal
                )
            )
        }
    }

    private fun observeCloseAccount() {
        // Subscribes to the injected Completable each time the user confirms. Success and failure
        // each replace the modal, so the user always sees the outcome.
        val dispose = closeAccountPermanently.subscribe(
            { onAccountClosed() },
            {
                // On failure, the only real button dismisses the modal; the down action is Noop,
                // so nothing else happens.
                updateViewState {
                    it.resetLoadingState().copy(
                        modalViewState = PersonalInformationModalViewState(
                            state = ModalViewStates.ModalViewState(
                                title = getString(StringResources.identity_externaltechnicalerror_popup_title),
                                message = AnnotatedString(
                                    getString(StringResources.identity_externaltechnicalerror_popup_text)
                                ),
                                upButton = ButtonUiModel.ModalButtonData(
                                    text = getString(StringResources.identity_popup_close)
                                )
                            ),
                            upButtonAction = ActionDismissModal,
                            downButtonAction = ActionNoop
                        )
                    )
                }
            }
        )
        // Registered with addDisposable, unlike the loading subscription, which uses
        // addStopDisposable.
        addDisposable(disposable = dispose)
    }

    private fun onAccountClosed() {
        updateViewState {
            it.resetLoadingState().copy(
                modalViewState = PersonalInformationModalViewState(
                    state = ModalViewStates.ModalViewState(
                        title = getString(StringResources.identity_closeaccount_popup_title),
                        message = AnnotatedString(
                            getString(StringResources.identity_closeaccountconfirm_popup_text)
                        ),
                        upButton = ButtonUiModel.ModalButtonData(
                            text = getString(StringResources.identity_popup_close)
                        ),
                        dismissible = false
                    ),
                    upButtonAction = ActionLogout,
                    downButtonAction = ActionNoop
                )
            )
        }
    }

    // displayData is left as it is, so details that were already on screen stay visible under the
    // new modal.
    private fun PersonalInformationViewState.resetLoadingState(): PersonalInformationViewState {
        return copy(
            displayLoader = false,
            modalViewState = null
        )
    }

    // Any open modal is kept; only the loader and the data flags change.
    private fun PersonalInformationViewState.showLoadingState(): PersonalInformationViewState {
        return copy(
            displayLoader = true,
            displayData = false
        )
    }

    interface Factory : BaseViewModelFactory<PersonalInformationViewModel>
}
