package app.update

import com.github.michaelbull.result.getOrThrow
import com.jaldavex.update.data.UpdateRepository
import domain.Update
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import update.UpdateDisplay
import update.UpdateType
import javax.inject.Inject

/**
 * Fetches the update for the splash: a failed fetch is emitted as the error, no update goes on
 * through the deeplink path, otherwise the update screen to show.
 */
class GetUpdateUseCase @Inject constructor(
    private val updateRepository: UpdateRepository
) {
    fun execute(): Single<UpdateDisplay> =
        rxSingle { updateRepository.fetchUpdate().getOrThrow() }.map { it.toUpdateDisplay() }

    private fun Update.toUpdateDisplay(): UpdateDisplay =
        when {
            this is Update.Unavailable || type == UpdateType.NONE -> UpdateDisplay.Deeplink
            availability?.isAvailable() == true -> UpdateDisplay.InAppUpdate(type, version!!)
            type == UpdateType.MANDATORY -> UpdateDisplay.OutAppMandatoryUpdate(version!!)
            else -> UpdateDisplay.OutAppOptionalUpdate(version!!)
        }
}
