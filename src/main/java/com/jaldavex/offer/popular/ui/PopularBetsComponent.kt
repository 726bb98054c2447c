/*
 * Composable screen that connects the popular-bets view model and two activity-scoped view models
 * to a lazy list. It reads the view model's states and the hide-banner flow as Compose state. It
 * passes them to PopularBetsList together with the list state, a header scroll connection and the
 * view model's action handler. A launched effect watches the list layout and reports which stream
 * items are visible.
 */
package com.jaldavex.offer.popular.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.getVisibleFraction
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.headerOffset
import com.jaldavex.toolbar.rememberHeaderScrollListeningConnection
import app.offer.match.MatchViewState

@Composable
fun PopularBetsComponent(viewModel: PopularBetsViewModel) {
    val context = LocalContext.current
    val mainHeaderViewModel = hiltActivityViewModel<MainHeaderViewModel>()
    val alriTorViewModel = hiltActivityViewModel<AlriTorViewModel>()
    val viewState = viewModel.viewStatesAsState()
    val jalveDorButtonState = alriTorViewModel.hideBannerFlow.collectAsState()
    val listState = rememberLazyListState()
    // Each scroll amount in pixels is turned into a header offset by headerOffset and sent to the
    // header view model.
    val connection =
        rememberHeaderScrollListeningConnection { pixels ->
            mainHeaderViewModel.setHeaderOffset(headerOffset(context, pixels))
        }

    // Keyed on listState, so the collection restarts only if a new list state is remembered.
    LaunchedEffect(listState) {
        /**
         * We want to detect changes in our list state (e.g. scroll).
         *
         * This is done by observing the change to the [listState] and mapping it to the
         * [LazyListItemInfo] visible in the [LazyListLayoutInfo.visibleItemsInfo].
         */
        snapshotFlow { listState.layoutInfo }
            .collect { layoutInfo ->
                val visibleStreamItems =
                    layoutInfo.visibleItemsInfo.mapNotNull { itemInfo ->
                        val viewState = itemInfo.key as? MatchViewState.ActionableMatchViewState.StreamViewState
                        // Items whose key is not a stream view state map to null and are dropped.
                        // An empty list is still sent when no stream is visible.
                        viewState?.let {
                            VisibleStreamItem(
                                it.eventId,
                                itemInfo.index,
                                layoutInfo.getVisibleFraction(itemInfo)
                            )
                        }
                    }

                viewModel.handleAction(PopularBetsAction.UpdateStreamVisibility(visibleStreamItems))
            }
    }
    PopularBetsList(
        viewState.value,
        listState,
        jalveDorButtonState.value,
        true,
        connection,
        viewModel::handleAction
    )
}

// Resolves a view model scoped to the hosting activity.
@Composable
private inline fun <reified T : ActivityBaseViewModel<*, *>> hiltActivityViewModel(): T {
    // Throws when the current context is not a ComponentActivity.
    val activity = LocalContext.current as? ComponentActivity
        ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
    // Any lookup failure is rethrown as MissingRequiredActivityViewModelException with the view
    // model class, the activity class and the cause.
    return try {
        ViewModelProvider(activity).get(T::class.java)
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(T::class.java, activity.javaClass, e)
    }
}
