/*
 * Shows the web widget in a bottom sheet whose body follows the view model's display status: a
 * spinner while loading, an error text on failure, and the given Android view inside a scroll
 * container once it is displayed. The pixel height cap is converted to dp and bounds the body. The
 * sheet is always asked to show, and hiding it calls the view model's dismiss.
 */
package com.jaldavex.feature.talbetix.ui.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.NestedScrollView
import app.compose.text.stringResourceWithPreview
import app.ui.colors.errorTextColor
import app.ui.colors.progressColor
import app.ui.colors.title22Default
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.talbetix.ui.WebWidgetState
import com.jaldavex.feature.talbetix.ui.WebWidgetStringResources
import com.jaldavex.sdk.extension.removeFromParent
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet

@Composable
fun WidgetBottomSheetComponent(
    viewModel: WidgetBottomSheetViewModel,
    contentView: View,
    maxHeight: Int,
    modifier: Modifier = Modifier,
) {
    // Delegating with by means that reads of displayStatus inside the sheet content are observed,
    // so the content recomposes when the view model publishes a new state.
    val viewState by viewModel.viewStatesAsState()
    // maxHeight is in pixels but heightIn takes dp, so it is divided by the current density. For
    // example, 1200 px at density 3 gives 400 dp, which lets the body range from 300 dp to 400 dp.
    val height = with(LocalDensity.current) {
        maxHeight.toDp()
    }
    val sheetState = BottomSheetState2.EmptyState(
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 300.dp, max = height),
                contentAlignment = Alignment.Center,
            ) {
                when (viewState.displayStatus) {
                    is WebWidgetState.IsDisplayed -> {
                        // The factory runs only when the Android view is first created, so the
                        // content view is moved into the scroll container once and not on every
                        // recomposition.
                        AndroidView(
                            factory = { context ->
                                NestedScrollView(context).apply {
                                    // The content view may still be attached to a previous container
                                    contentView.removeFromParent()
                                    // The width matches the scroll container and the height wraps
                                    // the content, so tall content scrolls vertically within the
                                    // capped sheet height.
                                    addView(
                                        contentView,
                                        ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ),
                                    )
                                }
                            },
                        )
                    }

                    is WebWidgetState.IsLoading -> {
                        CircularProgressIndicator(color = MaterialTheme.colors.progressColor)
                    }

                    is WebWidgetState.LoadingError -> {
                        Text(
                            text = stringResourceWithPreview(
                                id = WebWidgetStringResources.id,
                                preview = "Oups...",
                            ),
                            color = MaterialTheme.colors.errorTextColor,
                            style = title22Default(),
                        )
                    }

                    else -> {
                        // no op
                    }
                }
            }
        },
    )
    // remember keyed on viewModel keeps one dismiss reference across recompositions and makes a
    // new one only when a different view model is passed in.
    BottomSheet(
        bottomSheetType = sheetState,
        modifier = modifier,
        show = true,
        onHidden = remember(viewModel) { viewModel::dismiss },
    )
}
