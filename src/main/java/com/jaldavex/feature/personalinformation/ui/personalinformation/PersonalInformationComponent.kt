/*
 * Renders the personal-information screen in Compose from one view state and sends user input back
 * as PersonalInformationAction values. PersonalInformationComponent reads the view model's state
 * and passes it, together with the view model's onAction, to PersonalInformationView. That view
 * keeps no state of its own. It draws a header, then a loader and the data sections, each shown or
 * hidden by a flag in the state, and a BasicModal whenever modalViewState is non-null. The modal's
 * two buttons send the actions stored in that modal state, and dismissing it sends
 * ActionDismissModal. Section, SectionItem and TitleItem are private helpers that build the
 * rounded card, the label-value row and the section heading.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent
import localization.localizedString
import visibility.Visibility
import theme.Radius
import theme.Spacing
import theme.hintStyle
import theme.hintTextColor
import theme.itemTextColor
import theme.itemTitleStyle
import theme.itemValueStyle
import theme.loaderBackground
import theme.loaderColor
import theme.screenBackground
import theme.sectionBackground
import theme.titleStyle
import theme.titleTextColor
import translations.R

@Composable
fun PersonalInformationComponent(viewModel: PersonalInformationViewModel) {
    // The delegated read makes this composable recompose with each new state that
    // viewStatesAsState exposes. Everything below receives only the resulting plain value.
    val viewState by viewModel.viewStatesAsState()
    // Passing the state and a method reference keeps PersonalInformationView independent of the
    // view model, so a test can call it with any state and a recording lambda.
    PersonalInformationView(viewState, viewModel::onAction)
}

@Composable
fun PersonalInformationView(viewState: PersonalInformationViewState, onAction: (PersonalInformationAction) -> Unit) {
    // The column always holds the header; the loader, the data and the modal are added below it
    // only when their state allows.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("PersonalInformationView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's left button is the only back control here, and it does nothing beyond
        // forwarding ActionBackPressed.
        TitleHeaderComponent(onLeftButtonClick = { onAction(PersonalInformationAction.ActionBackPressed) })

        // displayLoader and displayData are checked separately, so the view model must keep them
        // apart. If both are true, the loader Box takes all remaining height of the outer column
        // because of fillMaxSize.
        if (viewState.displayLoader) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colors.loaderBackground),
                contentAlignment = Alignment.Center,
            ) {
                // The "Loader" test tag lets UI tests tell whether the loading state is showing.
                CircularProgressIndicator(
                    modifier = Modifier.withTestTag("Loader"),
                    color = MaterialTheme.colors.loaderColor,
                )
            }
        }

        // Only this inner column scrolls; the header above it stays fixed. Its horizontal padding
        // sets the side margin for every card and title in it.
        if (viewState.displayData) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Spacing.Small.size),
            ) {
                // My identity
                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Medium.size)
                        .fillMaxWidth()
                        .withTestTag("MyIdentityTitle"),
                    text = localizedString(R.string.my_identity, "Mon identité"),
                )

                // Each Section draws its Separators only between rows, so the first and last rows
                // never get a line on their outer edge.
                Section {
                    SectionItem(
                        modifier = Modifier.withTestTag("Gender"),
                        itemTitle = R.string.gender,
                        itemValue = localizedString(viewState.gender.labelRes, "Monsieur"),
                    )

                    Separator()

                    SectionItem(
                        modifier = Modifier.withTestTag("Lastname"),
                        itemTitle = R.string.lastname,
                        itemValue = viewState.lastName,
                    )

                    Separator()

                    SectionItem(
                        modifier = Modifier.withTestTag("Firstname"),
                        itemTitle = R.string.firstname,
                        itemValue = viewState.firstNames,
                    )

                    Separator()

                    SectionItem(
                        modifier = Modifier.withTestTag("BirthDate"),
                        itemTitle = R.string.birthdate,
                        itemValue = viewState.birthdate,
                    )

                    // The Separator is inside the condition, so hiding the birthplace leaves the
                    // birth date as the last row with no trailing line.
                    if (viewState.displayBirthplace) {
                        Separator()

                        SectionItem(
                            modifier = Modifier.withTestTag("BirthPlace"),
                            itemTitle = R.string.birthplace,
                            itemValue = viewState.birthplace,
                        )
                    }
                }

                // My contact information
                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Xlarge.size)
                        .fillMaxWidth()
                        .withTestTag("MyContactInformationsTitle"),
                    text = localizedString(R.string.my_contact_information, "Mes informations de contact"),
                )

                Section {
                    SectionItem(
                        modifier = Modifier.withTestTag("Email"),
                        itemTitle = R.string.email,
                        itemValue = viewState.email,
                    )

                    Separator()

                    SectionItem(
                        modifier = Modifier.withTestTag("PhoneNumber"),
                        itemTitle = R.string.phone_number,
                        itemValue = viewState.phoneNumber,
                    )
                }

                // My address
                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Xlarge.size)
                        .fillMaxWidth()
                        .withTestTag("MyAddresseTitle"),
                    text = localizedString(R.string.my_address, "Mon adresse"),
                )

                Section {
                    SectionItem(
                        modifier = Modifier.withTestTag("StreetAddress"),
                        itemTitle = R.string.street_address,
                        itemValue = viewState.addressStreet,
                    )

                    Separator()

                    // The smart cast to Visibility.Visible is what allows .value to be read. The
                    // Separator at 183 always runs, so the hidden case gives street, one line,
                    // town, and the visible case gives street, line, complement, line, town.
                    if (viewState.addressComplement is Visibility.Visible) {
                        SectionItem(
                            modifier = Modifier.withTestTag("ComplementAddress"),
                            itemTitle = R.string.complement_address,
                            itemValue = viewState.addressComplement.value,
                        )

                        Separator()
                    }

                    SectionItem(
                        modifier = Modifier.withTestTag("TownAddress"),
                        itemTitle = R.string.town_address,
                        itemValue = viewState.addressTown,
                    )

                    // The modify button sits inside the address card after a Separator and only
                    // sends ActionEditClicked; the view model decides what editing means.
                    if (viewState.displayModifyButton) {
                        Separator()

                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .withTestTag("ModifyAddress"),
                            onClick = { onAction(PersonalInformationAction.ActionEditClicked) },
                            text = localizedString(R.string.modify_my_address, "Modifier mon adresse"),
                            specs = ButtonSpecs(
                                type = ButtonType.GHOST,
                                size = ButtonSize.LARGE,
                            ),
                        )
                    }
                }

                // Account information
                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Xlarge.size)
                        .fillMaxWidth()
                        .withTestTag("MyAccountInformationTitle"),
                    text = localizedString(R.string.account_information, "Informations du compte"),
                )

                Section {
                    SectionItem(
                        modifier = Modifier.withTestTag("Username"),
                        itemTitle = R.string.username,
                        itemValue = viewState.username,
                    )

                    Separator()

                    SectionItem(
                        modifier = Modifier.withTestTag("AccountCreation"),
                        itemTitle = R.string.account_creation,
                        itemValue = viewState.accountCreation,
                    )

                    Separator()

                    SectionItem(
                        modifier = Modifier.withTestTag("TncValidation"),
                        itemTitle = R.string.tnc_validation,
                        itemValue = viewState.tncValidation,
                    )

                    // This works the same way as the modify button. The close-account button is
                    // optional and only emits ActionCloseAccountClicked, which leaves any
                    // confirmation to the view model, for example through modalViewState.
                    if (viewState.displayCloseAccountButton) {
                        Separator()

                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .withTestTag("CloseAccount"),
                            onClick = { onAction(PersonalInformationAction.ActionCloseAccountClicked) },
                            text = localizedString(R.string.close_my_account, "Clôturer mon compte"),
                            specs = ButtonSpecs(
                                type = ButtonType.GHOST,
                                size = ButtonSize.LARGE,
                            ),
                        )
                    }
                }

                // Change your information
                TitleItem(
                    modifier = Modifier
                        .padding(top = Spacing.Xlarge.size)
                        .fillMaxWidth()
                        .withTestTag("MChangeInformationTitle"),
                    text = localizedString(R.string.change_information, "Tu souhaites changer tes informations ?"),
                )

                // The hint sits directly under its title with the smaller Xsmall gap instead of
                // being wrapped in a Section card.
                Text(
                    modifier = Modifier
                        .padding(top = Spacing.Xsmall.size)
                        .fillMaxWidth(),
                    text = localizedString(R.string.information_not_editable, "Certaines informations ne sont pas éditables."),
                    color = MaterialTheme.colors.hintTextColor,
                    style = hintStyle,
                )

                // The footer is placed inside the scrolling column, so it appears after all
                // sections and scrolls with them, with the largest top gap on the screen.
                renderFooterScreen(Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xxxlarge.size),
                )
            }
        }

        // Modals
        viewState.modalViewState?.let { modalViewState ->
            BasicModal(
                modalViewState = modalViewState.state,
                onUpButtonClick = { onAction(modalViewState.upButtonAction) },
                onDownButtonClick = { onAction(modalViewState.downButtonAction) },
                onDismissRequest = { onAction(PersonalInformationAction.ActionDismissModal) },
            )
        }
    }
}

/**
 * Modifier order matters here. The top padding is applied before the background, so the gap falls
 * outside the rounded card. The horizontal padding is applied after it, so it insets the rows
 * inside the card.
 */
@Composable
private fun Section(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .padding(top = Spacing.Small.size)
            .background(
                color = MaterialTheme.colors.sectionBackground,
                shape = RoundedCornerShape(Radius.Large.size),
            )
            .padding(horizontal = Spacing.Small.size),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

@Composable
private fun SectionItem(modifier: Modifier = Modifier, @StringRes itemTitle: Int, itemValue: String) {
    // The caller's modifier is appended with then() after the row's own vertical padding and full
    // width, so a test tag or extra modifier wraps the padded row.
    ConstraintLayout(modifier = Modifier
        .padding(vertical = Spacing.Medium.size)
        .fillMaxWidth()
        .then(modifier),
    ) {
        // Two references are created because the title's end is tied to the value's start, so the
        // value's width decides how much room the title gets.
        val (title, value) = createRefs()
        // Values start at a third of the row width
        val textStartGuideline = createGuidelineFromStart(0.33f)
        // The title is laid out from the parent's start up to wherever the value begins.
        Text(
            modifier = Modifier.constrainAs(title) {
                // With fillToConstraints, the title takes exactly the space between its two links
                // and wraps inside it, rather than overlapping the value.
                width = Dimension.fillToConstraints
                linkTo(start = parent.start, end = value.start)
            },
            text = localizedString(itemTitle, "itemTitle"),
            color = MaterialTheme.colors.itemTextColor,
            style = itemTitleStyle,
        )

        // The value is laid out between the one-third guideline and the parent's end.
        Text(
            modifier = Modifier.constrainAs(value) {
                // preferredWrapContent sizes the value to its text but never beyond its
                // constraints, so long values wrap instead of crossing the guideline.
                width = Dimension.preferredWrapContent
                // A bias of 1f pushes the value against the right edge. In a 300dp row the
                // guideline is at 99dp, so the value is at most 201dp wide. A 60dp value starts at
                // 240dp, which leaves the title 240dp.
                linkTo(start = textStartGuideline, end = parent.end, bias = 1f)
            },
            text = itemValue,
            color = MaterialTheme.colors.itemTextColor,
            style = itemValueStyle,
        )
    }
}

/**
 * Section headings carry no spacing of their own; every caller passes its top padding and test tag
 * through modifier.
 */
@Composable
private fun TitleItem(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        color = MaterialTheme.colors.titleTextColor,
        style = titleStyle,
    )
}
