/*
 * Renders the opt-in step of registration from a view model's state and sends each user action
 * back to it. RegisterOptinComponent subscribes to the view model and hands the current
 * RegisterOptinViewState plus viewModel::onAction to the private RegisterOptinView. The view keeps
 * no state of its own: every switch, label and the button's enabled and loading flags are read
 * from state. Each tap becomes a RegisterOptinAction passed to onAction. The screen is a
 * scrollable body with a title, a terms switch, a newsletter switch and optional godfather and
 * promocode rows, plus a button that stays outside the scroll area.
 */
package com.jaldavex.feature.register.ui.optin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.Switch
import com.jaldavex.tactics.switch_.SwitchViewState
import icons.Drawables
import resources.stringResourceWithPreview
import theme.IconSize
import theme.Spacing
import theme.backgroundPrimary
import theme.body14Medium
import theme.body16Medium
import theme.heading
import theme.iconSecondary
import theme.subheading
import theme.textAction
import theme.textPrimary
import theme.textSecondary

/**
 * Public entry point that ties the screen to its view model. The view model is the only place
 * where state changes and actions are handled.
 */
@Composable
fun RegisterOptinComponent(
    viewModel: RegisterOptinViewModel,
) {
    // The state is read through a property delegate, so every new view state recomposes this
    // function with the latest value.
    val state by viewModel.viewStatesAsState()
    // Passing the view model's onAction as a method reference sends every action straight to the
    // view model, with nothing handled in between.
    RegisterOptinView(state, viewModel::onAction)
}

/**
 * Stateless view. Everything it shows comes from state and everything the user does leaves through
 * onAction, so it can be called with any state value and any callback.
 */
@Composable
private fun RegisterOptinView(
    state: RegisterOptinViewState,
    onAction: (action: RegisterOptinAction) -> Unit,
) {
    RegisterStepAnimatorContainer {
        // background is applied before the top padding, so the padded strip above the content is
        // also painted with backgroundPrimary.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.backgroundPrimary)
                .padding(top = Spacing.Xxlarge.value)
                .withTestTag(tag = "RegisterOptinContainer"),
        ) {
            // weight(1f) gives the scrollable body all the height the button does not need. The
            // button below therefore stays at the bottom while only this part scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
            ) {
                // This padded column holds the title, terms row and newsletter row. The godfather
                // and promocode block sits outside it and adds its own horizontal padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.Medium.value),
                ) {
                    Text(
                        text = stringResourceWithPreview(
                            id = RegisterStrings.optinTitle,
                            preview = "Last step before joining the Northwind community",
                        ),
                        color = MaterialTheme.colors.textPrimary,
                        style = heading,
                    )

                    // The terms text takes the remaining width through weight(1f), so the switch
                    // keeps its own size at the end of the row.
                    Row(
                        modifier = Modifier.padding(top = Spacing.Xxlarge.value),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only the annotated ranges of state.tncAndPrivacy react to taps.
                        // getStringAnnotations(offset, offset) returns the annotations that cover
                        // that single character. For example, an annotation spanning offsets 10 to
                        // 25 is matched by a tap at 12, and its item string is sent in
                        // TncOrConfidentialityClicked. A tap outside every range matches nothing
                        // and sends no action. If several annotations overlap, only the first one
                        // is used.
                        ClickableText(
                            text = state.tncAndPrivacy,
                            modifier = Modifier.weight(1f),
                            style = body14Medium().copy(color = MaterialTheme.colors.textSecondary),
                        ) { offset ->
                            // Forwards the annotation found at the tapped offset, if any
                            state.tncAndPrivacy.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                                onAction(RegisterOptinAction.TncOrConfidentialityClicked(annotation.item))
                            }
                        }

                        // The checked value is rebuilt from state.isTncSwitchChecked on each
                        // recomposition. The callback only reports the new value as TncSwitched,
                        // leaving it to the view model to store it and emit it back.
                        Switch(
                            SwitchViewState(state.isTncSwitchChecked),
                            modifier = Modifier
                                .padding(start = Spacing.Medium.value)
                                .withTestTag(tag = "OptinTncAndPrivacySwitch"),
                        ) { checked ->
                            onAction(RegisterOptinAction.TncSwitched(checked))
                        }
                    }

                    // The vertical padding on this separator is the only spacing between the terms
                    // row and the newsletter row.
                    Separator(
                        modifier = Modifier.padding(top = Spacing.Large.value, bottom = Spacing.Large.value),
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) lets the newsletter label wrap within the space that is left,
                        // so the switch stays aligned with the terms switch above it.
                        Text(
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colors.textSecondary,
                            style = body14Medium(),
                            text = stringResourceWithPreview(
                                id = RegisterStrings.optinNewsletter,
                                preview = "I agree to receive mails from Northwind",
                            ),
                        )

                        // Works like the terms switch: it shows state.isNewsletterSwitchChecked
                        // and reports a toggle as NewsletterSwitched with the new value.
                        Switch(
                            SwitchViewState(state.isNewsletterSwitchChecked),
                            modifier = Modifier
                                .padding(start = Spacing.Medium.value)
                                .withTestTag(tag = "OptinNewsletterSwitch"),
                        ) { checked ->
                            onAction(RegisterOptinAction.NewsletterSwitched(checked))
                        }
                    }
                }

                // displayGodfatherPromoOptinTitle controls the whole lower block, separator
                // included. Within it, displayGodfatherOptin and displayPromoOptin are checked one
                // by one to decide which pieces appear.
                if (state.displayGodfatherPromoOptinTitle) {
                    Separator(
                        modifier = Modifier.padding(
                            top = Spacing.Large.value,
                            bottom = Spacing.Large.value,
                        ),
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.Medium.value),
                    ) {
                        // The combined subheading appears only when both rows are shown. With a
                        // single row, that row's own label stands without a heading.
                        if (state.displayGodfatherOptin &&
                            state.displayPromoOptin
                        ) {
                            Text(
                                color = MaterialTheme.colors.textPrimary,
                                style = subheading,
                                text = stringResourceWithPreview(
                                    id = RegisterStrings.optinGodfatherOrPromocode,
                                    "I have a godfather or a promocode",
                                ),
                            )
                        }

                        if (state.displayGodfatherOptin) {
                            // Modifier order sets the touch area. The top padding comes before
                            // clickable, so that gap does not respond to taps. The vertical
                            // padding comes after clickable, so it enlarges the tappable area
                            // around the icon and text.
                            Row(
                                modifier = Modifier
                                    .padding(top = Spacing.Small.value)
                                    .clickable { onAction(RegisterOptinAction.GodfatherClicked) }
                                    .padding(vertical = Spacing.Large.value)
                                    .withTestTag(tag = "OptinGodfatherContainer"),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The icon is decorative, with a null contentDescription, so the
                                // row's text is what accessibility services read out.
                                Image(
                                    painter = painterResource(id = Drawables.godfather),
                                    contentDescription = null,
                                    modifier = Modifier.size(IconSize.Large.value),
                                )

                                // The row is clickable whatever isGodfatherOptinSelected says.
                                // Only the label changes, from the offer text to the enabled text,
                                // so the user can reopen the godfather step after a code is set.
                                Text(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(start = Spacing.Small.value),
                                    color = MaterialTheme.colors.textAction,
                                    style = body16Medium(),
                                    text = if (state.isGodfatherOptinSelected) {
                                        stringResourceWithPreview(
                                            id = RegisterStrings.optinGodfatherEnabled,
                                            preview = "Godfather code enabled !",
                                        )
                                    } else {
                                        stringResourceWithPreview(
                                            id = RegisterStrings.optinGodfather,
                                            preview = "I have a godfather",
                                        )
                                    },
                                )

                                // This chevron is given a fixed 20.dp width and no height. The
                                // promocode chevron instead uses IconSize.Medium for both
                                // dimensions.
                                Image(
                                    painter = painterResource(id = Drawables.chevronRight),
                                    contentDescription = null,
                                    modifier = Modifier.width(20.dp),
                                    colorFilter = ColorFilter.tint(MaterialTheme.colors.iconSecondary),
                                )
                            }
                        }

                        // The separator between the two rows is drawn only when both are shown, so
                        // a single row has no stray line below it.
                        if (state.displayGodfatherOptin && state.displayPromoOptin) {
                            Separator()
                        }

                        if (state.displayPromoOptin) {
                            // Unlike the godfather row, this row has no top padding before
                            // clickable. Its whole vertical padding is inside the tappable area.
                            Row(
                                modifier = Modifier
                                    .clickable { onAction(RegisterOptinAction.PromoClicked) }
                                    .padding(vertical = Spacing.Large.value)
                                    .withTestTag(tag = "OptinPromocodeContainer"),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Image(
                                    painter = painterResource(id = Drawables.promocode),
                                    contentDescription = null,
                                    modifier = Modifier.size(IconSize.Large.value),
                                )

                                // The label switches on isPromoOptinSelected the same way the
                                // godfather label does, and the row stays clickable in both cases.
                                Text(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(start = Spacing.Small.value),
                                    color = MaterialTheme.colors.textAction,
                                    style = body16Medium(),
                                    text = if (state.isPromoOptinSelected) {
                                        stringResourceWithPreview(
                                            id = RegisterStrings.optinPromocodeEnabled,
                                            preview = "Promocode enabled !",
                                        )
                                    } else {
                                        stringResourceWithPreview(
                                            id = RegisterStrings.optinPromocode,
                                            preview = "I have a promocode",
                                        )
                                    },
                                )

                                // Tinted with iconSecondary like the godfather chevron, so both
                                // chevrons use the theme's secondary icon colour.
                                Image(
                                    painter = painterResource(id = Drawables.chevronRight),
                                    contentDescription = null,
                                    modifier = Modifier.size(IconSize.Medium.value),
                                    colorFilter = ColorFilter.tint(MaterialTheme.colors.iconSecondary),
                                )
                            }
                        }
                    }
                }
            }

            // This view does not check whether the terms switch is on. Whether the button can be
            // pressed depends only on state.isButtonEnabled, and its spinner only on
            // state.isButtonLoading. A click sends ContinueClicked and nothing else, so blocking
            // repeated taps while loading is up to ButtonWithText or the view model.
            ButtonWithText(
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.value, bottom = Spacing.Medium.value)
                    .padding(horizontal = Spacing.Medium.value)
                    .fillMaxWidth()
                    .withTestTag(tag = "OptinRegisterButton"),
                enabled = state.isButtonEnabled,
                loading = state.isButtonLoading,
                onClick = { onAction(RegisterOptinAction.ContinueClicked) },
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                text = stringResourceWithPreview(
                    id = RegisterStrings.optinFinish,
                    preview = "Finish my register",
                ),
            )
        }
    }
}
