/*
 * Hosts the leaderboard screen. onCreate sets the system bar colour, fills three lateinit fields
 * through leaderboardInjector, renders LeaderboardScreenComponent inside TacticsTheme and then
 * subscribes to the view effects of both view models. Each view model is built lazily by a
 * saved-state factory that is seeded with intent.extras, so the bundle written by createIntent
 * becomes the starting state of the leaderboard SavedStateHandle. Injection must finish before
 * either lazy is read, because both factories dereference lateinit fields. A one-shot lifecycle
 * observer on each lazy also forces creation at ON_CREATE, unless onCreate has already read it.
 */
package com.jaldavex.feature.leaderboard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import com.jaldavex.toolbar.observeHeaderViewEffects
import config.AnalyticsScreen
import app.leaderboard.injector.leaderboardInjector

public class LeaderboardActivity : LocalizedActivity() {

  /**
   * Assigned by LeaderboardActivityInjector during inject; if it is read before then, Kotlin
   * throws UninitializedPropertyAccessException.
   */
  public lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

  /**
   * Used only inside the leaderboardViewModel factory, which hands it the SavedStateHandle.
   */
  public lateinit var viewModelFactory: LeaderboardViewModel.Factory

  /**
   * Passed to observeHeaderViewEffects at the end of onCreate.
   */
  public lateinit var toolbarNavigator: ToolbarCallbacks

  override fun onCreate(savedInstanceState: Bundle?) {
    setSystemBarsColor(AnalyticsScreen.statusBarColor)
    // This runs before super.onCreate, so the lateinit factories are set before anything in the
    // superclass or in restored state can touch the lazy view models.
    leaderboardInjector().inject(this)

    super.onCreate(savedInstanceState)

    setContent {
      TacticsTheme {
        // Reading leaderboardViewModel here creates it if it does not exist yet.
        LeaderboardScreenComponent(
          viewModel = leaderboardViewModel
        )
      }
    }

    leaderboardViewModel.observeViewEffectsOnActivity(this) {}
    mainHeaderViewModel.observeHeaderViewEffects(this, toolbarNavigator)
  }

  // region viewModel
  private val leaderboardViewModel: LeaderboardViewModel by lazy {
    // With intent.extras as the default arguments, the handle starts out holding the bundle that
    // createIntent built.
    val factory = object : AbstractSavedStateViewModelFactory(this@LeaderboardActivity, intent.extras) {
      // Key and modelClass are ignored. Whatever class is requested, the injected factory builds a
      // LeaderboardViewModel, which is why the unchecked cast is needed.
      override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
      ): T {
        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.create(handle) as T
      }
    }

    // ViewModelProvider reuses the instance that is already in this activity's store, so the
    // factory runs only when no LeaderboardViewModel is stored yet.
    val viewModel = checkNotNull<LeaderboardViewModel>(
      ViewModelProvider(this@LeaderboardActivity, factory)[LeaderboardViewModel::class.java]
    ) {
      "The ViewModel cannot be provided: ${LeaderboardViewModel::class.java}"
    }
    // The view model is registered for lifecycle events only when it extends
    // ActivityBaseViewModel.
    if (viewModel is ActivityBaseViewModel<*, *>) {
      lifecycle.addObserver(viewModel)
    }
    viewModel
  }.also { viewModelLazy ->
    // Creates the view model as soon as the activity is created
    lifecycle.addObserver(object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The observer reacts to ON_CREATE only and then removes itself, so it forces creation at
        // most once.
        if (event == Lifecycle.Event.ON_CREATE) {
          viewModelLazy.value
          lifecycle.removeObserver(this)
        }
      }
    })
  }

  // endregion

  // region main header viewModel
  private val mainHeaderViewModel: MainHeaderViewModel by lazy {
    // The handle is ignored. The header is always configured with a back icon and with the
    // balance, user and my-bets elements enabled.
    val factory = object : AbstractSavedStateViewModelFactory(this@LeaderboardActivity, intent.extras) {
      override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
      ): T {
        @Suppress("UNCHECKED_CAST")
        return mainHeaderViewModelFactory.create(
          JaldavexToolbarConfiguration(
            icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
            balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
            userState = JaldavexToolbarConfiguration.ElementState.ENABLED,
            myBetsState = JaldavexToolbarConfiguration.ElementState.ENABLED,
          )
        ) as T
      }
    }

    // This follows the same pattern as the leaderboard view model: an instance already in the
    // store is reused, and lifecycle registration depends on the type.
    val viewModel = checkNotNull<MainHeaderViewModel>(
      ViewModelProvider(this@LeaderboardActivity, factory)[MainHeaderViewModel::class.java]
    ) {
      "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}"
    }
    if (viewModel is ActivityBaseViewModel<*, *>) {
      lifecycle.addObserver(viewModel)
    }
    viewModel
  }.also { viewModelLazy ->
    // Creates the view model as soon as the activity is created
    lifecycle.addObserver(object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
          viewModelLazy.value
          lifecycle.removeObserver(this)
        }
      }
    })
  }

  // endregion

  public companion object {

    /**
     * Creates the intent that opens the leaderboard
     *
     * @param context the context used to build the intent
     * @param identifier the identifier of the leaderboard
     */
    public fun createIntent(context: Context, identifier: String): Intent {
      // The extras built here become the default arguments of the SavedStateHandle that the
      // leaderboardViewModel factory receives.
      val args: Bundle = LeaderboardViewModel.createIdentifierMap(
        identifier
      ).toBundle()

      return Intent(context, LeaderboardActivity::class.java).putExtras(args)
    }
  }
}
