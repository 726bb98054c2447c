/*
 * Collects one or more first names during registration, keyed by field index. Cached names from
 * the register view model seed the map and view state on creation. Each field edit goes into a
 * relay that the resume subscription filters, validates and stores before updating the field's
 * state. Remove and add actions edit the map and field list directly. Submitting copies the map's
 * values into the register view model and emits a navigation effect.
 */
package com.jaldavex.feature.register.ui.firstnames

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.NameValidator
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import kotlinx.collections.immutable.toImmutableList
import io.reactivex.schedulers.Schedulers
import analytics.RegisterAnalyticsManager
import viewmodel.BaseViewModelFactory
import app.lifecycle.NavigationEvent
import com.jaldavex.feature.register.ui.name.NameDirections

class RegisterFirstNamesViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val validateNameUseCase: NameValidator,
    private val firstNamesViewStateConverter: RegisterFirstNamesViewStateConverter,
) : StepFragmentBaseViewModel<RegisterFirstNamesViewState, RegisterViewEffect>(
    appContext,
    RegisterFirstNamesViewState()
) {

    override fun getStepIndex(): Int = RegisterDestinations.firstNames

    /**
     * Index 0 starts present so the first field's edits pass the relay filter. The map is
     * insertion-ordered, and that order is the order submitted.
     */
    private val firstNamesByIndex: MutableMap<Int, String> = mutableMapOf(0 to "")
    /**
     * A BehaviorRelay replays its latest value, so the last edit is reprocessed by each new
     * subscription made on resume.
     */
    private val indexValueRelay = com.jakewharton.rxrelay2.BehaviorRelay.create<RegisterFirstNamesIndexValue>()

    override fun onCreated() {
        super.onCreated()
        // Only a non-empty cached list is applied; mapIndexed is used only for its side effect,
        // writing each name over the entry at its index.
        getRegisterViewModel()?.firstNames?.takeIf { it.isNotEmpty() }?.let { firstNames ->
            firstNames.mapIndexed { index, firstName -> firstNamesByIndex[index] = firstName }

            updateViewState { currentUiState ->
                firstNamesViewStateConverter.withCachedFirstNames(
                    viewState = currentUiState,
                    cachedFirstNames = firstNames
                )
            }
        }
    }

    /**
     * The screen is tracked on every resume, and the subscription is registered with
     * addPauseDisposable.
     */
    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/FirstName")

        // Edits for indexes missing from the map, such as removed fields, are dropped. The field
        // value is written to the state before distinctUntilChanged, so every emission reaches the
        // state, but validation runs only when the index or text changes: "Ana" at index 1 sent
        // twice validates once. Text that fails validation is stored as an empty string, except at
        // index 1 or higher where blank text is kept.
        indexValueRelay
            .filter { firstNamesByIndex.containsKey(it.index) }
            .doOnNext { indexValue ->
                updateViewState { currentUiState ->
                    currentUiState.updateFieldValue(
                        indexValue = indexValue
                    )
                }
            }
            .distinctUntilChanged { indexValue -> indexValue.index to indexValue.textFieldValue.text }
            .map { indexValue ->
                indexValue to validateNameUseCase.validateName(indexValue.index, indexValue.textFieldValue.text)
            }
            .doOnNext { (indexValue, result) ->
                val text = indexValue.textFieldValue.text
                // An invalid value is only kept when an additional first name is left blank
                firstNamesByIndex[indexValue.index] =
                    text.takeIf { result.isOk || (text.isBlank() && indexValue.index > 0) }
                        .orEmpty()
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { (indexValue, result) ->
                updateViewState { currentUiState ->
                    firstNamesViewStateConverter.updateFieldAt(
                        viewState = currentUiState,
                        index = indexValue.index,
                        validationResult = result
                    )
                }
            }.addPauseDisposable()
    }

    override fun onNotCurrentStep() {
        sendEffect(
            RegisterViewEffect.Navigation(
                NavigationEvent.NavigateTo(NameDirections.toName())
            )
        )
    }

    fun handleAction(action: FirstNamesAction) {
        when (action) {
            is FirstNamesAction.ViewAction -> when (val firstNameAction = action.event) {
                is FirstNameEvent.IndexValueChangedEvent -> updateIndexValue(firstNameAction.indexValue)
                is FirstNameEvent.RemoveFirstNameEvent -> removeFirstName(firstNameAction.index)
                FirstNameEvent.AddFirstNameEvent -> addEmptyFirstName()
            }

            // The Next button saves the current names before navigating to the last name step.
            FirstNamesAction.ViewBackAction -> submitFirstNames()
        }
    }

    private fun submitFirstNames() {
        // Values go in map order, including empty strings stored for invalid names.
        getRegisterViewModel()?.setSelectedItems(firstNamesByIndex.values.toList())
        onNotCurrentStep()
    }

    /**
     * Keys are not renumbered, so the remaining fields keep their indexes. Focus moves to the
     * field just before the removed one, and only that field shows a remove button when its index
     * is above 0: removing 2 from 0, 1, 2 leaves field 1 focused with the button.
     */
    private fun removeFirstName(removedFirstnameIndex: Int) {
        firstNamesByIndex.remove(removedFirstnameIndex)
        updateViewState { currentUiState ->
            currentUiState.copy(
                fieldStates = currentUiState.fieldStates
                    .filter { firstnameFieldState -> firstnameFieldState.firstNameIndex != removedFirstnameIndex }
                    .map { firstnameFieldState ->
                        firstnameFieldState.copy(
                            initialFocus = firstnameFieldState.firstNameIndex == removedFirstnameIndex - 1
                        ).let {
                            it.copy(
                                hasRemoveButton = it.firstNameIndex > 0 && it.initialFocus
                            )
                        }
                    }.toImmutableList()
            )
        }
    }

    private fun updateIndexValue(indexValue: RegisterFirstNamesIndexValue) {
        indexValueRelay.accept(indexValue)
    }

    private fun addEmptyFirstName() {
        // The new key is the map's size: with keys 0 and 1 it is 2.
        val last = firstNamesByIndex.values.size
        firstNamesByIndex[last] = ""
        // Earlier fields lose focus and their remove buttons; the new field is focused and has a
        // remove button only for indexes below 5.
        updateViewState { uiState ->
            uiState.copy(
                fieldStates = (uiState.fieldStates.map { it.copy(initialFocus = false, hasRemoveButton = false) } + RegisterFirstNamesFieldViewState(
                    firstNameIndex = last,
                    initialFocus = true,
                    hasRemoveButton = last < 5
                )).toImmutableList()
            )
        }
    }

    fun interface Factory : BaseViewModelFactory<RegisterFirstNamesViewModel>
}
