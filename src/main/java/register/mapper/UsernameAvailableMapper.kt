/*
 * Copies the availability flag and the suggested usernames from the DTO into the UsernameAvailable
 * model, the suggestions becoming userNames.
 */
package register.mapper

import com.jaldavex.feature.register.data.api.dto.UsernameAvailableDto
import registration.UsernameAvailable

class UsernameAvailableMapper {

    fun toUsernameAvailable(usernameAvailableDto: UsernameAvailableDto) = UsernameAvailable(
            isAvailable = usernameAvailableDto.isAvailable,
            userNames = usernameAvailableDto.suggestions
    )
}
