/*
 * Hosts a Compose tab row inside a classic Android view, drawing one tab per category with an
 * optional icon, a label and an underline indicator under the selected tab. What is drawn comes
 * only from the TabsViewState last passed to setViewState, which is held in Compose state so that
 * each call redraws the row. Taps do not change that state directly; they go to the injected view
 * model, whose selection updates reach callers through selectedIdsRelay. The view model must be
 * set before Content runs or the relay is read.
 */
package com.jaldavex.match.ui.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.tab.TabRow
import com.jaldavex.compose.tab.TabRowDefaults
import com.jaldavex.tactics.separators.SeparatorType
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.themes.TacticsTheme
import theme.ExtendedSpacing
import theme.IconSize
import designsystem.tabLabelStyle
import designsystem.tabSelected
import designsystem.tabUnselected
import designsystem.tabsBackground
import match.injection.getInjectorFromView
import io.reactivex.Observable
import javax.inject.Inject

class LayoutCustomTabsView(context: Context, attrs: AttributeSet?): AbstractComposeView(context, attrs) {

    /**
     * Set during init by injection or through LayoutCustomTabsViewBinder.bind; because it is
     * lateinit, reading it before either has run throws.
     */
    @Inject lateinit var viewModel: LayoutCustomTabsViewModel

    /**
     * Backed by mutableStateOf, so assigning a new value in setViewState makes Content recompose
     * with it.
     */
    private var tabsData by mutableStateOf(TabsViewState())

    init {
        getInjectorFromView().inject(this)
    }

    /**
     * Each read returns the view model's stream, which emits the selected category ids as a list
     * after every tap and replays the current selection to a new subscriber.
     */
    val selectedIdsRelay: Observable<List<String>> get() = viewModel.selectedIds

    fun setViewState(tabsViewState: TabsViewState) {
        tabsData = tabsViewState
    }

    @Composable
    override fun Content() {
        // When there are no tabs nothing is composed, so the view shows no row, separator or
        // background.
        if (tabsData.hasTabs) {
            TacticsTheme {
                // The tab row is transparent and drawn over the separator at the bottom of the box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.tabsBackground),
                    contentAlignment = Alignment.BottomStart
                ) {
                    Separator(type = SeparatorType.LIGHT)
                    // selectedTabIndex comes from the view state, not from the view model, so a
                    // tap only moves the indicator once a new state is set.
                    TabRow(
                        selectedTabIndex = tabsData.selectedIndex,
                        modifier = Modifier.fillMaxWidth(),
                        containerColor = Color.Transparent,
                        edgePadding = 0.dp,
                        indicator = { tabPositions ->
                            if(tabPositions.isNotEmpty()) {
                                // Clamps the index so a selectedIndex larger than the last
                                // position does not read past tabPositions; with 3 tabs and
                                // selectedIndex 5, the indicator sits under tab 2.
                                val index = tabsData.selectedIndex.coerceAtMost(tabPositions.size - 1)
                                androidx.compose.material.TabRowDefaults.Indicator(
                                    modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[index]) },
                                    height = 2.dp,
                                    color = MaterialTheme.colors.tabSelected
                                )
                            }
                        },
                        divider = {},
                        tabs = {
                            tabsData.categoriesViewState.forEachIndexed { index, category ->
                                val selected = index == tabsData.selectedIndex
                                // onClick passes the selected flag captured in this composition,
                                // and the view model uses it to choose between deselecting this
                                // tab and replacing the selection.
                                Tab(
                                    selected = selected,
                                    onClick = { viewModel.selectTab(category, selected) },
                                    modifier = Modifier.testTag("CategoryTab_$index"),
                                    icon = {
                                        Row(
                                            modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            val color = if (selected) {
                                                MaterialTheme.colors.tabSelected
                                            } else {
                                                MaterialTheme.colors.tabUnselected
                                            }
                                            // Categories without iconRes show only their label.
                                            if (category.iconRes != null) {
                                                Icon(
                                                    painter = painterResource(category.iconRes),
                                                    contentDescription = null,
                                                    modifier = Modifier
                                                        .padding(horizontal = ExtendedSpacing.Xxsmall.value)
                                                        .size(IconSize.Small.value),
                                                    tint = color
                                                )
                                            }
                                            // The label shares the icon's tint, so both switch
                                            // colour together when the selection changes.
                                            Text(
                                                text = category.name,
                                                color = color,
                                                style = tabLabelStyle
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
