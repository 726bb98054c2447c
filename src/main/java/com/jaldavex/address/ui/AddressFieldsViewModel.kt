/*
 * Backs a three-field address form (address, additional address, town) by turning UI events into
 * RxJava streams that validate text, fetch suggestions and push view-state changes. dispatch feeds
 * three BehaviorRelays, and bindStreams subscribes to them, with each field getting a validation
 * stream and the address and town fields also getting a debounced suggestion stream. Validation
 * results fill addressLine, additionalAddress and validatedTown, and the form counts as valid only
 * when all three are non-null. Every state change is passed as a transform function to
 * stateUpdaterProvider, and all subscriptions share one CompositeDisposable.
 */
package com.jaldavex.address.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.address.domain.usecase.FormatTownUseCase
import com.jaldavex.address.domain.usecase.GetAddressByIdUseCase
import com.jaldavex.address.domain.usecase.SearchAddressUseCase
import com.jaldavex.address.domain.usecase.SearchTownUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressCharactersUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressLengthUseCase
import com.jaldavex.address.domain.usecase.ValidateTownFieldUseCase
import com.jaldavex.sdk.extension.addTo
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlinx.collections.immutable.toImmutableList
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import address.AddressPart
import town.Town
import app.lazy.PairFactory
import app.places.GooglePlaceAddressPrediction
import resources.AddressResources
import app.result.reactive.ResultState
import app.result.reactive.isOk
import textfield.toTextFieldValue
import java.util.concurrent.TimeUnit

class AddressFieldsViewModel(
    private val getTownSuggestionsUseCase: SearchTownUseCase,
    private val getAddressSuggestionsUseCase: SearchAddressUseCase,
    private val getAddressUseCase: GetAddressByIdUseCase,
    private val validateAddressUseCase: ValidateAddressCharactersUseCase,
    private val validateAdditionalAddressUseCase: ValidateAddressLengthUseCase,
    private val validateSelectedTownUseCase: ValidateTownFieldUseCase,
    private val getTownLabelUseCase: FormatTownUseCase
) {
    /**
     * Receives a function from current state to next state. It should be assigned before
     * bindStreams, because the additional-address relay emits its default value on subscription
     * and that reaches updateState; reading it unassigned throws.
     */
    lateinit var stateUpdaterProvider: ((AddressFieldsViewState) -> AddressFieldsViewState) -> Unit
    /**
     * Built once in init and never reassigned here; later changes travel only as functions through
     * stateUpdaterProvider.
     */
    val uiState: AddressFieldsViewState

    /**
     * Holds the address text only while its latest validation passed, otherwise null; also set
     * directly from a fetched place detail.
     */
    var addressLine: String? = null
        private set
    var additionalAddress: String? = null
        private set
    /**
     * Copy of selectedTown taken only when the town validation passes.
     */
    var validatedTown: Town? = null
        private set

    /**
     * Kept in the same order as the labels sent to the UI, so a SuggestionSelected index maps back
     * to its prediction.
     */
    private var suggestedAddresses: List<GooglePlaceAddressPrediction>? = null
    private var selectedTown: Town? = null
    private var townSuggestions: List<Town>? = null

    /**
     * The default is empty text with withSuggestions false, so the filters in bindStreams drop it
     * on subscription.
     */
    private val addressStateRelay = BehaviorRelay.createDefault(ValueEvent())
    /**
     * Plain TextFieldValue with no filter downstream, so its empty default is validated as soon as
     * bindStreams runs.
     */
    private val additionalInputRelay = BehaviorRelay.createDefault(TextFieldValue())
    private val townStateRelay = BehaviorRelay.createDefault(ValueEvent())
    private val disposables = CompositeDisposable()

    init {
        val addressField = TextAddressFieldViewStateHolder.TextAddressFieldViewState(
            addressPart = AddressPart.ADDRESS,
            placeholderResId = AddressResources.addressPlaceholder,
            initialFocus = true,
            automationTag = "AddressAddressField"
        )
        val addressSuggestionsField = TextAddressFieldViewStateHolder.AutocompleteAddressFieldViewState(
            textAddressFieldViewState = addressField,
            automationTag = "AddressAddressSuggestions"
        )
        val additionalField = TextAddressFieldViewStateHolder.TextAddressFieldViewState(
            addressPart = AddressPart.ADDITIONAL,
            placeholderResId = AddressResources.additionalPlaceholder,
            automationTag = "AddressAdditionalField"
        )
        val townField = TextAddressFieldViewStateHolder.TextAddressFieldViewState(
            addressPart = AddressPart.TOWN,
            placeholderResId = AddressResources.townPlaceholder,
            automationTag = "AddressTownField"
        )
        val townSuggestionsField = TextAddressFieldViewStateHolder.AutocompleteAddressFieldViewState(
            textAddressFieldViewState = townField,
            automationTag = "AddressTownSuggestions"
        )

        // Field order is address autocomplete, additional field, town autocomplete.
        uiState = AddressFieldsViewState(
            fields = listOf(addressSuggestionsField, additionalField, townSuggestionsField)
        )
    }

    /**
     * Disposes every subscription made in bindStreams and by address lookups; the container stays
     * reusable.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    fun dispatch(action: AddressFieldsEvent) {
        when (action) {
            is AddressFieldsEvent.ValueChanged -> changeValue(action.part, action.value)
            is AddressFieldsEvent.SuggestionsDismissed -> clearState()
            is AddressFieldsEvent.SuggestionSelected -> selectSuggestion(action.part, action.index)
        }
    }

    fun bindStreams() {
        // Typed edits pass even when empty, but programmatic empty values are dropped. doOnNext
        // sits before distinctUntilChanged, so cursor or selection changes still reach the UI
        // while validation reruns only when the text changes.
        addressStateRelay
            .filter { it.withSuggestions || it.value.text.isNotEmpty() }
            .map { it.value }
            .doOnNext { value -> updateState { it.updateValues(PairFactory.of(AddressPart.ADDRESS, value)) } }
            .distinctUntilChanged { it.text }
            .map { value ->
                val result = validateAddressUseCase.validate(value.text)
                addressLine = if (result.isOk) value.text else null
                result
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { result ->
                updateState {
                    // isValid is read after the map above has updated addressLine, so it reflects
                    // this result.
                    it.copy(isValid = hasAllRequiredFields()).updateValidation(
                        part = AddressPart.ADDRESS,
                        resultState = ResultState.Result(result)
                    )
                }
            }
            .addTo(disposables)

        // Only typed edits trigger a search. After a 500 ms pause, the latest text is sent once;
        // repeating the same text is skipped, and switchMapSingle discards an older request's
        // result when newer text arrives. Failed searches yield an empty list.
        addressStateRelay
            .filter { it.withSuggestions }
            .map { it.value.text }
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMapSingle { getAddressSuggestionsUseCase.search(it).onErrorReturnItem(emptyList()) }
            .doOnNext { suggestedAddresses = it }
            .map { list -> list.map { "${it.primaryText}, ${it.secondaryText}" } }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .subscribe { suggestions ->
                updateState {
                    it.withSuggestions(AddressPart.ADDRESS, suggestions.toImmutableList())
                }
            }
            .addTo(disposables)

        // Every value reaches the UI, and validation runs per distinct text.
        additionalInputRelay
            .doOnNext { value -> updateState { it.updateValues(PairFactory.of(AddressPart.ADDITIONAL, value)) } }
            .distinctUntilChanged { it.text }
            .map { value ->
                val result = validateAdditionalAddressUseCase.validate(value.text)
                additionalAddress = if (result.isOk) value.text else null
                result
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { result ->
                updateState {
                    it.copy(isValid = hasAllRequiredFields()).updateValidation(
                        part = AddressPart.ADDITIONAL,
                        resultState = ResultState.Result(result)
                    )
                }
            }
            .addTo(disposables)

        // Validation takes both the shown text and selectedTown, so typed text is judged together
        // with the last picked town.
        townStateRelay
            .filter { it.withSuggestions || it.value.text.isNotEmpty() }
            .map { it.value }
            .doOnNext { value -> updateState { it.updateValues(PairFactory.of(AddressPart.TOWN, value)) } }
            .distinctUntilChanged { it.text }
            .map { value ->
                val state = validateSelectedTownUseCase(value.text, selectedTown)
                validatedTown = if (state.isOk) selectedTown else null
                state
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { state ->
                updateState { current ->
                    current.copy(isValid = hasAllRequiredFields()).updateValidation(
                        part = AddressPart.TOWN,
                        resultState = state
                    )
                }
            }
            .addTo(disposables)

        // Results are capped at 20 before being stored, so stored towns and displayed labels share
        // indices.
        townStateRelay
            .filter { it.withSuggestions }
            .map { it.value.text }
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMapSingle { getTownSuggestionsUseCase.search(it).onErrorReturnItem(emptyList()) }
            .map { it.take(20) }
            .doOnNext { townSuggestions = it }
            .map { list -> list.map { getTownLabelUseCase.format(it) } }
            .subscribeOn(Schedulers.io())
            .subscribe { suggestions ->
                updateState {
                    it.withSuggestions(AddressPart.TOWN, suggestions.toImmutableList())
                }
            }
            .addTo(disposables)
    }

    /**
     * An out-of-range index or missing list does nothing for the chosen part, but suggestions are
     * still cleared at the end.
     */
    private fun selectSuggestion(part: AddressPart, index: Int) {
        when (part) {
            AddressPart.ADDRESS -> {
                suggestedAddresses?.getOrNull(index)?.placeId?.let { placeId ->
                    getAddressUseCase.getAddressById(placeId)
                        .doOnSubscribe { updateState { it.updateValidation(part = AddressPart.TOWN, resultState = ResultState.Pending) } }
                        .doOnError {
                            // Resets the picked town. The pushed event has empty text and no
                            // suggestion flag, so the town filter drops it.
                            selectedTown = Town()
                            townStateRelay.accept(ValueEvent(value = "".toTextFieldValue()))
                        }
                        .subscribe({ detail ->
                            addressLine = detail.address
                            // Sent without the suggestion flag, so it is revalidated but triggers
                            // no new address search; a failed validation turns addressLine back to
                            // null.
                            addressStateRelay.accept(ValueEvent(value = (addressLine ?: "").toTextFieldValue()))
                            // Without a postal code the town has to be picked from suggestions
                            val isSuggest = detail.postalCode.isNullOrBlank()
                            // With postal code null or blank, the town is empty and its label is
                            // pushed with withSuggestions true, starting a town search on that
                            // label; otherwise the city and postal code form the town and no
                            // search runs.
                            selectedTown = if (isSuggest) Town() else Town(detail.cityName, detail.postalCode)
                            val text = selectedTown?.let(getTownLabelUseCase::format).orEmpty()
                            townStateRelay.accept(
                                ValueEvent(
                                    value = text.toTextFieldValue(),
                                    withSuggestions = isSuggest
                                )
                            )
                        }, {})
                        .addTo(disposables)
                }
            }
            AddressPart.TOWN -> {
                // An out-of-range index yields null and empty text, which the town filter drops.
                selectedTown = townSuggestions?.getOrNull(index)
                val text = selectedTown?.let(getTownLabelUseCase::format).orEmpty()
                townStateRelay.accept(ValueEvent(value = text.toTextFieldValue()))
            }
            else -> {}
        }
        // Runs at once, before any address lookup completes.
        clearState()
    }

    private fun changeValue(part: AddressPart, value: TextFieldValue) {
        when (part) {
            // Typed edits carry the suggestion flag, unlike programmatic updates from
            // selectSuggestion.
            AddressPart.ADDRESS -> addressStateRelay.accept(ValueEvent(value, withSuggestions = true))
            AddressPart.ADDITIONAL -> additionalInputRelay.accept(value)
            AddressPart.TOWN -> townStateRelay.accept(ValueEvent(value, withSuggestions = true))
            else -> {}
        }
    }

    private fun clearState() =
        updateState { it.clearSuggestions() }

    private fun updateState(function: (AddressFieldsViewState) -> AddressFieldsViewState) {
        stateUpdaterProvider(function)
    }

    /**
     * True only when each of the three fields' latest validation passed.
     */
    private fun hasAllRequiredFields() =
        addressLine != null && additionalAddress != null && validatedTown != null

    /**
     * withSuggestions marks typed input, which both passes the empty-text filter and starts a
     * suggestion search.
     */
    private data class ValueEvent(
        val value: TextFieldValue = TextFieldValue(),
        val withSuggestions: Boolean = false
    )

    companion object
}
