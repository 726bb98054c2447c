/*
 * Builds the Compose UI of an admin screen from an `AdminViewState` and sends every user
 * interaction back as an `AdminViewModel.Action` or through a narrower callback. `AdminComponent`
 * observes the view model and hands the current state to `AdminView`. `AdminView` lays the
 * sections out in a `LazyColumn`, adding each one only when its flag in the state is set. The
 * smaller composables render one kind of row each: A/B choice lists, info rows, button choices,
 * reset rows, the search field and switches. Where a composable tracks a selection locally, that
 * selection is re-seeded whenever the checked index in the incoming data changes.
 */
package com.jaldavex.admin.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.admin.ui.data.AdminSwitch
import com.jaldavex.admin.ui.data.AdminViewState
import com.jaldavex.admin.ui.data.Choice
import com.jaldavex.admin.ui.data.InfoData
import com.jaldavex.admin.ui.data.MultipleChoiceData
import com.jaldavex.admin.ui.data.SwitchData
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.radiobuttons.RadioButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.RealisticSwitch
import com.jaldavex.toolbar.TitleHeaderComponent
import designsystem.Radius
import theme.Spacing
import designsystem.body16Regular
import designsystem.primaryText
import designsystem.screenBackground
import designsystem.secondaryText
import designsystem.sectionBackground
import designsystem.title16Semibold
import designsystem.titleText
import resources.R

/**
 * Radio list for one A/B test. Tapping either the radio button or its label selects that index
 * locally and sends `AbTestValueAction` with the test title and the choice name. The button below
 * it sends `AbTestNameAction` with only the title.
 */
@Composable
internal fun AbChoiceComposable(
    modifier: Modifier = Modifier,
    multipleChoiceData: MultipleChoiceData,
    resetText: String,
    showSeparator: Boolean = true,
    onAdminAction: (AdminViewModel.Action) -> Unit,
) {
    // Stocke l'index du choix sélectionné. Initialise avec le choix 
    // dont 'isChecked' est vrai, ou -1 s'il n'y en a pas.
    val selectedOption = multipleChoiceData.choices.indexOfFirst { it.isChecked }
    // Keyed on the checked index from the data, so a local tap survives recomposition until the
    // data reports a different checked index, which then replaces it. Example: for choices A
    // (unchecked) and B (checked), the key is 1; tapping A sets 0; once A arrives checked, the key
    // becomes 0 and the state is recreated at 0. With nothing checked the value is -1, so no radio
    // button is shown as selected.
    var selectedIndex by remember(selectedOption) { mutableStateOf(selectedOption) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.Xxsmall.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value)
    ) {
        // The choice title is used both as the heading and as the test name sent in every action
        // below.
        TitleListItem(text = multipleChoiceData.choiceTitle)

        // One row per choice. The label's `weight` uses `fill = false`, so it is never wider than
        // its text. Its `clickable` has no ripple but carries the radio-button role, so the label
        // works as a second tap target doing the same thing as the radio button.
        multipleChoiceData.choices.forEachIndexed { index, choice ->
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Composant RadioButton du Design System
                RadioButton(
                    isSelected = selectedIndex == index,
                    isEnabled = true,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    onClick = {
                        // Met à jour la sélection en changeant l'index
                        selectedIndex = index
                        onAdminAction(
                            AbTestValueAction(
                                abName = multipleChoiceData.choiceTitle,
                                value = choice.choiceName
                            )
                        )
                    }
                )
                // The selected row's label uses the primary text colour and every other row the
                // secondary one, following the local index rather than `isChecked`.
                val choiceColor: Color = if (selectedIndex == index) {
                    MaterialTheme.colors.primaryText
                } else {
                    MaterialTheme.colors.secondaryText
                }
                // Texte du choix, modifié pour mettre en évidence si sélectionné
                Text(
                    text = choice.choiceName,
                    modifier = Modifier
                        .weight(weight = 1.0F, fill = false)
                        .padding(horizontal = Spacing.Xsmall.value)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            role = Role.RadioButton,
                            onClick = {
                                selectedIndex = index
                                onAdminAction(
                                    AbTestValueAction(
                                        abName = multipleChoiceData.choiceTitle,
                                        value = choice.choiceName
                                    )
                                )
                            }
                        ),
                    color = choiceColor,
                    style = body16Regular
                )
            }
        }

        // Unlike `MultipleChoiceComposable`, this reset button is always shown; there is no
        // `isResetable` check here.
        Button(
            onClick = { onAdminAction(AbTestNameAction(multipleChoiceData.choiceTitle)) },
            modifier = Modifier.fillMaxWidth(),
            text = resetText,
            specs = ButtonSpecs(ButtonType.PRIMARY, ButtonSize.LARGE)
        )

        // The separator is on by default; callers turn it off by passing false, for example on a
        // last entry.
        if (showSeparator) {
            Separator(
                modifier = Modifier.padding(horizontal = Spacing.Small.value)
            )
        }
    }
}

/**
 * Entry point wired to a view model. Reading through the delegated state means each new view state
 * recomposes `AdminView`, and every action is routed to `handleAction`.
 */
@Composable
fun AdminComponent(viewModel: AdminViewModel) {
    val viewState by viewModel.viewStatesAsState()
    AdminView(viewState, onAdminAction = viewModel::handleAction)
}


/**
 * Depends only on its arguments, so it can be driven with any `AdminViewState` and any action
 * handler.
 */
@Composable
fun AdminView(viewState: AdminViewState, onAdminAction: (AdminViewModel.Action) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = MaterialTheme.colors.screenBackground)
            .withTestTag("MyAdminView")
    ) {
        // The header's right button closes the screen by sending `CloseAction`.
        TitleHeaderComponent (
            onRightButtonClick = { onAdminAction(AdminViewModel.Action.CloseAction) })
        // Sections appear in this fixed order. Each one becomes a lazy item only when its
        // visibility flag is true, so hidden sections take up no slot and no spacing.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = MaterialTheme.colors.screenBackground)
                .padding(Spacing.Small.value),
            verticalArrangement = Arrangement.spacedBy(Spacing.Medium.value)
        ) {
            if (viewState.infoItems.showItem) {
                item {
                    AdminViewHeaderItem(viewState).renderItem(this)
                }    
            }
            
            // This gate reads the reset-preferences flag, but the item it adds is
            // `AdminViewSearchItem`.
            if (viewState.resetPrefsItem.showItem) {
                item {
                    AdminViewSearchItem(viewState,onAdminAction).renderItem(this)
                }
            }
            
            // Unlike the other sections, the tutorial button is gated by a plain boolean on the
            // state rather than by an item's `showItem`.
            if (viewState.launchFirstBetTutorialButtonVisible) {
                item {
                    AdminViewTutorialItem(onAdminAction).renderItem(this)
                }
            }
            
            // Both the A/B choices and the theme switches get the full state and the action
            // handler, and pick out their own data from them.
            if (viewState.abItems.showItem) {
                item {
                    AdminViewChoicesItem(viewState,onAdminAction).renderItem(this)
                } 
            }
            
            if (viewState.themeItem.showItem) {
                item {
                    AdminViewSwitchesItem(viewState,onAdminAction).renderItem(this)
                }    
            }
            if (viewState.devItem.showItem) {
                item {
                    AdminViewSectionItem(viewState,onAdminAction).renderItem(this)
                }
            }
            
            // The feature-flip section adds a title item, a search item and then one lazy item per
            // entry, so with three entries the section takes five slots.
            if (viewState.featureFlipItems.showItem) {
                item {
                    AdminTitleItem(viewState).renderItem(this)
                }
                item {
                    AdminSearchItem(viewState, onAdminAction).renderItem(this)
                }
                // No keys are given, so entries are identified by position. A wrapper is created
                // for each index with the whole list and renders only the entry at that index; for
                // example, index 2 of a three-entry list renders the last one.
                items(viewState.featureFlipItems.items.size) { index ->
                    FeatureFlipItemsContent(
                        viewState.featureFlipItems.items,
                        viewState,
                        onAdminAction
                    ).renderItem(this, index)
                }
            }         
        }
    }
}


/**
 * A label/value row with the label at the start and the value pushed to the end by `SpaceBetween`
 * and end alignment. Here the separator is placed under the row inside the same column.
 */
@Composable
internal fun InfoComposable(
    modifier: Modifier = Modifier,
    infoData: InfoData,
    showSeparator: Boolean = true
) {

    Column(
        modifier = modifier
    ) {
        Row (
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = infoData.infoName,
                color = MaterialTheme.colors.titleText,
                textAlign = TextAlign.Start,
                style = title16Semibold()
            )
            // Valeur sélectionnable pour pouvoir la copier
            SelectionContainer {
                // Weight 1 gives the value whatever width the label leaves, so a long value wraps
                // instead of pushing the label out.
                Text(
                    text = infoData.infoValue,
                    modifier = Modifier.weight(weight = 1.0F),
                    color = MaterialTheme.colors.primaryText,
                    textAlign = TextAlign.End,
                    style = body16Regular
                )
            }
        }
        if (showSeparator) {
            Separator(
                modifier = Modifier.padding(horizontal = Spacing.Small.value)
            )
        }
    }
}


/**
 * Same selection model as `AbChoiceComposable`, but with one tertiary button per choice laid out
 * side by side in a section. It reports the `Choice` object and the reset through plain callbacks
 * instead of building actions.
 */
@Composable
internal fun MultipleChoiceComposable(
    modifier: Modifier = Modifier,
    multipleChoiceData: MultipleChoiceData,
    resetText: String,
    showSeparator: Boolean = true,
    onChoiceAction: (Choice) -> Unit,
    onResetAction: () -> Unit
) {
    // Index of the first checked choice, or -1 when none is checked. If several are checked, only
    // the first counts.
    val selectedOption : Int = multipleChoiceData.choices.indexOfFirst { it.isChecked }
    var selectedIndex by remember(selectedOption) { mutableStateOf(selectedOption) }
    Section(modifier = modifier
        .fillMaxWidth()
        .padding(vertical = Spacing.Xxsmall.value)) {

        TitleListItem(text = multipleChoiceData.choiceTitle)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value)
        ) {
            // The `selectable` modifier only contributes the selected state and radio role to the
            // button; its `onClick` is empty because the selection itself is handled in the
            // button's own `onClick`.
            multipleChoiceData.choices.forEachIndexed { index, choice ->
                Button(
                    modifier = Modifier.selectable(
                        selected = selectedIndex == index,
                        role = Role.RadioButton,
                        onClick = {}
                    ),
                    text = choice.choiceName,
                    specs = ButtonSpecs(ButtonType.TERTIARY, ButtonSize.LARGE),
                    selected = selectedIndex == index,
                    onClick = {
                        // Met à jour la sélection en changeant l'index
                        selectedIndex = index
                        onChoiceAction(choice)
                    }
                )
            }
        }

        // The reset button is shown only for data marked resettable.
        if (multipleChoiceData.isResetable) {
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = resetText,
                specs = ButtonSpecs(ButtonType.PRIMARY, ButtonSize.LARGE),
                onClick = { onResetAction() }
            )
        }

        if (showSeparator) {
            Separator(
                modifier = Modifier.padding(horizontal = Spacing.Small.value)
            )
        }
    }
}

/**
 * A label that takes all remaining width, with a primary button at the end; tapping the button
 * calls `onResetAction` directly.
 */
@Composable
internal fun ResetPrefComposable(
    modifier: Modifier = Modifier,
    text: String,
    buttonText: String,
    onResetAction: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TitleListItem(modifier = Modifier.weight(weight = 1.0F, fill = true), text = text)
        Button(
            text = buttonText,
            specs = ButtonSpecs(ButtonType.PRIMARY, ButtonSize.LARGE),
            onClick = onResetAction
        )
    }
}

/**
 * A controlled single-line search field. It always shows `featureFlipSearchText` and passes each
 * edit to `onValueChange`, so the text changes on screen only when the caller feeds the new value
 * back.
 */
@Composable
internal fun SearchItem(
    modifier: Modifier = Modifier,
    featureFlipSearchText: String,
    onValueChange: (String) -> Unit,
    endDecorationCallback: () -> Unit
) {
    // The keyboard controller can be null, hence the safe calls below.
    val keyboardController = LocalSoftwareKeyboardController.current

    Section(modifier = modifier) {
        // The close icon first runs the caller's callback and then hides the keyboard. The Done
        // key only hides the keyboard and leaves the text as it is.
        InputField(
            modifier = Modifier.fillMaxWidth(),
            specs = InputFieldSpecs(
                InputFieldLines.ONE_LINE,
                state = InputFieldState.DEFAULT
            ),
            value = featureFlipSearchText,
            onValueChange = onValueChange,
            placeholder = "Search here",
            endDecoration = R.drawable.ic_close,
            onEndDecorationClick = {
                endDecorationCallback()
                keyboardController?.hide()
            },
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
        )
    }
}

/**
 * Rounded card container whose children are spaced vertically by the extra-small spacing.
 */
@Composable
internal fun Section(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters. The top padding comes before the background, so it stays outside the
    // card as a gap. The later padding comes after the background, so it insets the content inside
    // the coloured shape.
    Column(
        modifier = modifier
            .padding(top = Spacing.Small.value)
            .background(
                color = MaterialTheme.colors.sectionBackground,
                shape = RoundedCornerShape(Radius.Large.value)
            )
            .padding(horizontal = Spacing.Small.value, vertical = Spacing.Xsmall.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value)
    ) {
        content()
    }
}

// Fonction Composable atomique pour un élément de commutateur
@Composable
internal fun SwitchItemComposable(
    modifier: Modifier = Modifier,
    switchData: SwitchData,
    onSwitchAction: (AdminSwitch, Boolean) -> Unit
) {
    // The context is read during composition because the toast in the switch callback needs it and
    // cannot read `LocalContext` itself.
    val context = LocalContext.current
    Row(
        modifier = modifier
    ) {
        // Icône du commutateur
        Image(
            painter = painterResource(id = switchData.switchType.switchIcon),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .align(Alignment.CenterVertically)
        )
        
        // The name takes all the width between the 28 dp icon and the switch, so the switch stays
        // at the end of the row.
        TitleListItem(
            modifier = Modifier
                .weight(weight = 1.0F, fill = true)
                .padding(start = Spacing.Xsmall.value)
                .align(Alignment.CenterVertically),
            text = switchData.switchType.switchName
        )

        // The switch shows whatever `switchViewState` holds. On each toggle it shows a short toast
        // with the switch name and then forwards the switch type and the new value.
        RealisticSwitch(
            switchData.switchViewState,
            modifier = Modifier
                .padding(start = Spacing.Xsmall.value)
                .align(Alignment.CenterVertically),
            onCheckedChange = { value ->
                Toast.makeText(context, switchData.switchType.switchName, Toast.LENGTH_SHORT).show()
                onSwitchAction(switchData.switchType, value)
            })
    }
}

/**
 * Same style as `TitleListItem` but in the title colour; it is internal, so other files in the
 * module can use it.
 */
@Composable
internal fun Title(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.titleText,
        style = title16Semibold()
    )
}

/**
 * Private heading used by the rows in this file, drawn in the primary text colour.
 */
@Composable
private fun TitleListItem(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colors.primaryText,
        style = title16Semibold()
    )
}
