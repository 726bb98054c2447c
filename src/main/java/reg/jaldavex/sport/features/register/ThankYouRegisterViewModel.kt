/*
 * Holds no view state and only relays user actions as one-off effects to the activity: closing, or
 * opening the regulation documents with a token from saved state.
 */
package reg.jaldavex.sport.features.register

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import viewmodel.AssistedViewModelFactory
import com.jaldavex.architecture.ActivityBaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ThankYouRegisterViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ActivityBaseViewModel<Unit, ThankYouRegisterEvent>(
    appContext = appContext,
    initialViewState = Unit,
    savedStateHandle = savedStateHandle
) {
    /**
     * Read once at construction; the `!!` throws unless the activity's extras carry a
     * "regulationToken" string.
     */
    private val regulationToken: String =
        savedStateHandle.get<String>("regulationToken")!!

    fun close() {
        sendEffect(ThankYouRegisterEvent.Close)
    }

    fun openRegulation() {
        sendEffect(ThankYouRegisterEvent.OpenRegulation(regulationToken))
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ThankYouRegisterViewModel>
}
