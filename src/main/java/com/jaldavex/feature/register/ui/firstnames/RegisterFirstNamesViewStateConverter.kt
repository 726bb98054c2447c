/*
 * Turns name validation results into a RegisterFirstNamesViewState. withCachedFirstNames rebuilds
 * every field from stored names, and updateFieldAt rewrites only the fields with a matching index.
 * Both pass the new field list through validateFieldStates, which stores it and recomputes the
 * Next flag.
 */
package com.jaldavex.feature.register.ui.firstnames

import kotlinx.collections.immutable.toImmutableList
import textfield.toTextFieldValue
import com.jaldavex.feature.register.domain.usecase.NameValidator
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.feature.register.domain.usecase.InputValidationError
import com.github.michaelbull.result.Result

public class RegisterFirstNamesViewStateConverter(
  private val firstNamesFieldViewStateConverter: RegisterFirstNamesFieldStateMapper,
  private val validateNameUseCase: NameValidator,
) {
  /**
   * Replaces the field list and derives isNextButtonEnabled from it. For example, "Anna" at index
   * 0 with a blank field at index 1 enables Next, but a blank field at index 0 disables it. An
   * empty list enables Next, because all() holds when there are no elements.
   */
  private fun validateFieldStates(
    viewState: RegisterFirstNamesViewState,
    firstNamesList: List<RegisterFirstNamesFieldViewState>,
  ): RegisterFirstNamesViewState {
    // A field passes when it has text without errors, or when it is an empty extra field
    val isNextEnabled = firstNamesList.all {
      (it.fieldValue.text.isNotBlank() &&
          it.validationMessages.all { message -> message.style != InputFieldStepStatus.ERROR }) ||
          (it.fieldValue.text.isBlank() && it.firstNameIndex > 0)
    }
    return viewState.copy(
      fieldStates = firstNamesList.toImmutableList(),
      isNextButtonEnabled = isNextEnabled
    )
  }

  public fun withCachedFirstNames(viewState: RegisterFirstNamesViewState,
      cachedFirstNames: List<String?>): RegisterFirstNamesViewState {
    // Each cached name's position becomes both its field index and the validator's fieldFlag, and
    // null names become empty text.
    val firstNamesList = cachedFirstNames.mapIndexed { index, firstName ->
      val firstNameValidation = validateNameUseCase.validateName(
        fieldFlag = index,
        text = firstName.orEmpty(),
      )

      val lastOnFirstField = index > 0 && index == cachedFirstNames.lastIndex
      firstNamesFieldViewStateConverter.mapResult(
        result = firstNameValidation,
        currentFieldState = RegisterFirstNamesFieldViewState(
          firstNameIndex = index,
          fieldValue = firstName.orEmpty().toTextFieldValue(),
        )
      )
    }
    return validateFieldStates(viewState, firstNamesList)
  }

  /**
   * Fields whose firstNameIndex differs are kept unchanged. If no field matches, only the Next
   * flag is recomputed.
   */
  public fun updateFieldAt(
    viewState: RegisterFirstNamesViewState,
    index: Int,
    validationResult: Result<Unit, InputValidationError>,
  ): RegisterFirstNamesViewState {
    val updated = viewState.fieldStates.map {
      if (it.firstNameIndex == index) {
        firstNamesFieldViewStateConverter.mapResult(validationResult, it)
      } else it
    }
    return validateFieldStates(viewState, updated)
  }
}
