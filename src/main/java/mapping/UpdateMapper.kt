package mapping

import com.jaldavex.update.api.dto.UpdateDto
import distribution.RequirementLevel
import domain.Update

/**
 * The backend's update status decides the kind of update; store and downloadUrl are carried over.
 */
class UpdateMapper {

    fun map(dto: UpdateDto): Update {
        val availability = dto.store?.let { Update.Availability(it) }
        return when (dto.updateStatus) {
            RequirementLevel.None -> Update.Unavailable
            RequirementLevel.Optional -> Update.Deferred(dto.downloadUrl, availability)
            RequirementLevel.Mandatory -> Update.Required(dto.downloadUrl, availability)
        }
    }
}
