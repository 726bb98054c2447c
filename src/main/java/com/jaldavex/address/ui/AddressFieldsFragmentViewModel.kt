/*
 * Holds the four address inputs (street address, additional line, postcode, town), each fed
 * through its own BehaviorRelay by dispatch and restoreState. In onResumed each relay gets a
 * pipeline that echoes every edit into the view state, validates only when the text changes,
 * stores the accepted string (or null when rejected) and recomputes isValid. Each subscription is
 * handed to addPauseDisposable. Because BehaviorRelay replays its latest value, input accepted
 * before onResumed is still processed once subscriptions start. townAndPostcode, address and
 * additionalAddress expose the accepted values.
 */
package com.jaldavex.address.ui

import address.AddressPart
import town.Town
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.address.domain.usecase.ValidateAddressCharactersUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressLengthUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressLineUseCase
import com.jaldavex.address.domain.usecase.ValidateAddressUseCase
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.compose.text.MaskedVisualTransformation
import com.jaldavex.sdk.rx.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import regulation2.RegulationConfig
import resources.AddressResources
import textfield.toTextFieldValue
import app.result.reactive.ResultState
import app.result.reactive.isOk
import viewmodel.BaseViewModelFactory

/**
 * The initial view state lists the fields in display order ADDRESS, ADDITIONAL, POSTCODE, TOWN;
 * only ADDRESS requests initial focus, and only POSTCODE gets numeric input, the regulation mask
 * and a progressive placeholder.
 */
class AddressFieldsFragmentViewModel(
    appContext: Context,
    validateAddressUseCase: ValidateAddressCharactersUseCase,
    validatePostcodeUseCase: ValidateAddressUseCase,
    validateAdditionalAddressUseCase: ValidateAddressLengthUseCase,
    validateTownUseCase: ValidateAddressLineUseCase,
    private val addressRegulationBehavior: RegulationConfig,
) :
    FragmentBaseViewModel<AddressFieldsViewState, Unit>(
        appContext,
        AddressFieldsViewState(
            listOf(
                TextAddressFieldViewStateHolder.TextAddressFieldViewState(
                    addressPart = AddressPart.ADDRESS,
                    placeholderResId = AddressResources.ADDRESS_PLACEHOLDER,
                    initialFocus = true,
                    automationTag = "AddressAddressField",
                ),
                TextAddressFieldViewStateHolder.TextAddressFieldViewState(
                    addressPart = AddressPart.ADDITIONAL,
                    placeholderResId = AddressResources.ADDITIONAL_PLACEHOLDER,
                    automationTag = "AddressAdditionalField",
                ),
                TextAddressFieldViewStateHolder.TextAddressFieldViewState(
                    addressPart = AddressPart.POSTCODE,
                    placeholderResId = AddressResources.POSTCODE_PLACEHOLDER,
                    customInputType = TextAddressFieldViewStateHolder.NumericInputType.NUMERIC,
                    mask = addressRegulationBehavior.mask,
                    progressivePlaceholderResId = AddressResources.POSTCODE_PROGRESSIVE_PLACEHOLDER,
                    automationTag = "AddressPostcodeField",
                ),
                TextAddressFieldViewStateHolder.TextAddressFieldViewState(
                    addressPart = AddressPart.TOWN,
                    placeholderResId = AddressResources.TOWN_PLACEHOLDER,
                    automationTag = "AddressTownField",
                ),
            ),
        ),
    ) {

    private val validateAddressUseCase = validateAddressUseCase
    private val validatePostcodeUseCase = validatePostcodeUseCase
    private val validateAdditionalAddressUseCase = validateAdditionalAddressUseCase
    private val validateTownUseCase = validateTownUseCase
    // With no regulation mask the formatter is built from an empty mask; postcodeMaxLength and
    // restoreState skip extractUnmasked in that case.
    private val textFormatter = MaskedVisualTransformation(addressRegulationBehavior.mask ?: "")

    // Unlike the other relays this one starts with an empty value, so the additional line is
    // validated on the first resume even if the user never types in it.
    private val additionalAddressRelay = BehaviorRelay.createDefault(TextFieldValue())
    // Raw postcode input is capped at the unmasked length of the mask; for a mask whose unmasked
    // form has 5 characters, typing "123456" is cut to "12345". Without a mask there is no cap.
    private val postcodeMaxLength: Int =
        addressRegulationBehavior.mask?.let { textFormatter.extractUnmasked(it).length } ?: Int.MAX_VALUE

    private val addressRelay = BehaviorRelay.create<TextFieldValue>()
    private val postcodeRelay = BehaviorRelay.create<TextFieldValue>()
    private val townRelay = BehaviorRelay.create<TextFieldValue>()

    // Each of these holds the last text that passed validation, or null after a failed validation,
    // so a later invalid edit clears an earlier accepted value.
    private var town: String? = null
    private var postcode: String? = null
    var address: String? = null
        private set
    var additionalAddress: String? = null
        private set

    // Non-null only when both town and postcode are currently accepted; the postcode is in its
    // masked form.
    val townAndPostcode: Town?
        get() = town?.let { currentTown ->
            postcode?.let { currentPostcode ->
                Town(cityName = currentTown, postalCode = currentPostcode)
            }
        }

    // Feeds the isValid flag recomputed after every validation in onResumed.
    private val isComplete: Boolean
        get() = address != null && additionalAddress != null && postcode != null && town != null

    // Only ValueChanged is handled; every other event is ignored.
    fun dispatch(action: AddressFieldsEvent) {
        when (action) {
            is AddressFieldsEvent.ValueChanged -> routeToRelay(action.part, action.value)
            else -> Unit
        }
    }

    override fun onResumed() {
        // doOnNext runs before distinctUntilChanged so cursor and selection changes still reach
        // the view state, while validation runs only when the text itself differs from the
        // previous emission of this subscription.
        addressRelay
            .doOnNext { v ->
                updateViewState {
                    it.updateValues(AddressPart.ADDRESS to v)
                }
            }
            .distinctUntilChanged { v -> v.text }
            .map { v ->
                val result = validateAddressUseCase.validate(v.text)
                // Storing the value before updating isValid ensures isComplete sees this field's
                // new result.
                address = if (result.isOk) {
                    v.text
                } else {
                    null
                }
                updateViewState {
                    it.copy(
                        isValid = isComplete,
                    )
                }
                result
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { v ->
                updateViewState { it.updateValidation(AddressPart.ADDRESS, ResultState.Result(v)) }
            }
            .apply { addPauseDisposable(this) }

        additionalAddressRelay
            .doOnNext { v ->
                updateViewState {
                    it.updateValues(AddressPart.ADDITIONAL to v)
                }
            }
            .distinctUntilChanged { v -> v.text }
            .map { v ->
                val result = validateAdditionalAddressUseCase.validate(v.text)
                additionalAddress = if (result.isOk) {
                    v.text
                } else {
                    null
                }
                updateViewState {
                    it.copy(
                        isValid = isComplete,
                    )
                }
                result
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { v ->
                updateViewState { it.updateValidation(AddressPart.ADDITIONAL, ResultState.Result(v)) }
            }
            .apply { addPauseDisposable(this) }

        // Truncation comes first so both the displayed value and the validated value are the
        // capped text.
        postcodeRelay
            .map { v ->
                v.copy(text = v.text.take(postcodeMaxLength))
            }
            .doOnNext { v ->
                updateViewState {
                    it.updateValues(AddressPart.POSTCODE to v)
                }
            }
            .distinctUntilChanged { v -> v.text }
            .map { v ->
                // The postcode is validated and stored in its masked form
                val formattedPostcode = textFormatter.applyMask(v.text).text
                val result = validatePostcodeUseCase.validate(formattedPostcode)
                postcode = if (result.isOk) {
                    formattedPostcode
                } else {
                    null
                }
                updateViewState {
                    it.copy(
                        isValid = isComplete,
                    )
                }
                // The result is wrapped in an Optional and unwrapped with getOrNull in the
                // subscriber, unlike the other fields, which pass their result directly or wrap it
                // in ResultState.Result.
                result.toOptional()
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { v ->
                updateViewState { it.updateValidation(AddressPart.POSTCODE, v.getOrNull()) }
            }
            .apply { addPauseDisposable(this) }

        townRelay
            .map { v ->
                v.copy(text = v.text.take(50))
            }
            .doOnNext { v ->
                updateViewState {
                    it.updateValues(AddressPart.TOWN to v)
                }
            }
            .distinctUntilChanged { v -> v.text }
            .map { v ->
                val result = validateTownUseCase(v.text)
                town = if (result.isOk) {
                    v.text
                } else {
                    null
                }
                updateViewState {
                    it.copy(
                        isValid = isComplete,
                    )
                }
                result
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { v ->
                updateViewState { it.updateValidation(AddressPart.TOWN, v) }
            }
            .apply { addPauseDisposable(this) }
    }

    // Exhaustive over AddressPart, so a new part must be routed here or the when stops compiling.
    private fun routeToRelay(
        addressPart: AddressPart,
        value: TextFieldValue,
    ) {
        when (addressPart) {
            AddressPart.ADDRESS -> addressRelay.accept(value)
            AddressPart.ADDITIONAL -> additionalAddressRelay.accept(value)
            AddressPart.POSTCODE -> postcodeRelay.accept(value)
            AddressPart.TOWN -> townRelay.accept(value)
        }
    }

    // Null address or additionalAddress leaves that relay untouched. Values are replayed through
    // the relays, so they are validated and the view state is updated as if typed.
    fun restoreState(
        address: String?,
        additionalAddress: String?,
        town: Town?,
    ) {
        address?.let { addressRelay.accept(it.toTextFieldValue()) }
        additionalAddress?.let { additionalAddressRelay.accept(it.toTextFieldValue()) }
        town?.let {
            // A saved postcode is in masked form; with a mask it is reduced to its unmasked
            // characters so the postcode pipeline can reapply the mask and cap without masking
            // twice. Without a mask it is passed through unchanged.
            val unmaskedPostcode = town.postalCode?.let { postcode -> if (addressRegulationBehavior.mask == null) postcode else textFormatter.extractUnmasked(postcode) }
            // A town with a null postalCode or cityName pushes an empty field, which clears the
            // previously accepted value if validation rejects the empty text.
            postcodeRelay.accept((unmaskedPostcode ?: "").toTextFieldValue())

            townRelay.accept((town.cityName ?: "").toTextFieldValue())
        }
    }

    interface Factory : BaseViewModelFactory<AddressFieldsFragmentViewModel>
}
