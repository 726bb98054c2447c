/*
 * Shows a dismissable mission-rules dialog with one positive button and a list of rule conditions
 * for a single mission. The view model is built lazily through a saved-state factory that wraps
 * the injected factory, so the intent extras seed its SavedStateHandle. onCreate must inject that
 * factory before the view model is first read. View states flow from the view model into the Epoxy
 * list controller, and the Back effect, sent when the positive button is pressed, closes the
 * dialog.
 */
package com.jaldavex.mission.ui.rules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.observeViewStatesOnActivity
import com.jaldavex.mission.MissionLayouts
import com.jaldavex.mission.MissionStrings
import com.jaldavex.sdk.dialogs.AnimatedSimpleDialog
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.tactics.buttons.ButtonType
import app.ui.binding.RecyclerBinding
import app.ui.dialog.OutcomeBias
import app.mission.injectorForActivity

class MissionRulesDialogActivity : AnimatedSimpleDialog() {
    lateinit var viewModelFactory: MissionRulesViewModel.ViewModelFactory
    private val viewModelDelegate = lazy {
        val extras = intent.extras
        // Passing the extras as default arguments puts the launch arguments into the handle, so
        // createIntent(context, "m1") gives the view model a "MissionId" of "m1".
        val viewModelFactory = object : AbstractSavedStateViewModelFactory(this, extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return this@MissionRulesDialogActivity.viewModelFactory.create(handle) as MissionRulesViewModel as T
            }
        }
        val viewModel = ViewModelProvider(this, viewModelFactory).get(MissionRulesViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MissionRulesViewModel::class.java}")
        // Registering the view model as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the delegate forces creation once ON_CREATE is delivered; the
                    // observer then removes itself, so this runs only once.
                    viewModelDelegate.value // Init eagerly.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Feeds layoutResId, which the base dialog uses to inflate its content.
     */
    @LayoutRes private var layoutId: Int = MissionLayouts.rules_dialog
    override val layoutResId: Int
        get() = layoutId
    /**
     * Lazy, so the binding is made from the root only once the base dialog has inflated it.
     */
    private val bindingDelegate = lazy {
        RecyclerBinding.bind(binding.root)
    }
    private val rulesBinding by bindingDelegate
    private val viewModel: MissionRulesViewModel by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any view model access, because viewModelFactory is lateinit and reading
        // it earlier throws.
        injectorForActivity().injectMissionRules(this)

        //region standard dialog setup
        bindMessage(AppMessageData(
            message = getString(MissionStrings.rules_dialog_message),
            buttonsWidthFormat = OutcomeBias.ONLY_POSITIVE,
            positiveBtnText = getString(MissionStrings.understand),
            dismissable = true
        ))

        setButtonsType(ButtonType.TERTIARY)

        // Goes through the view model rather than closing directly, so every close follows the
        // same Back effect path.
        positiveButton.setOnClickListener { viewModel.dismiss() }
        //endregion

        val listController = viewModel.listControllerFactory.create()
        rulesBinding.recyclerView.apply {
            setController(listController)
            layoutManager = LinearLayoutManager(context)
        }
        // Each emitted view state replaces the whole list data, and the controller rebuilds its
        // models.
        viewModel.observeViewStatesOnActivity(this) { listController.setData(it) }
        viewModel.observeViewEffectsOnActivity(this) { event ->
            when (event) {
                MissionRulesEvent.Back -> dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * The extras carry the same map that the view model reads back by key.
         */
        fun createIntent(context: Context, missionId: String): Intent =
            Intent(context, MissionRulesDialogActivity::class.java)
                .putExtras(MissionRulesViewModel.createArguments(missionId).toBundle())
    }
}
