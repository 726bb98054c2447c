/*
 * Maps WelcomeXpChoiceType between its DTO and domain enums in both directions, sending SPORT to
 * SPORT and CASINO to CASINO.
 */
package app.register.mapper

import registration.WelcomeXpChoiceTypeDto
import registration.WelcomeXpChoiceType

class WelcomeXpChoiceTypeMapper {
    fun toDomain(registerWelcomeXpChoiceTypeDto: WelcomeXpChoiceTypeDto): WelcomeXpChoiceType {
        // This when has no else branch, so adding a constant to the DTO enum stops this from
        // compiling until the new constant is mapped; the same holds for the domain enum in toDto.
        return when (registerWelcomeXpChoiceTypeDto) {
            WelcomeXpChoiceTypeDto.SPORT -> WelcomeXpChoiceType.SPORT
            WelcomeXpChoiceTypeDto.CASINO -> WelcomeXpChoiceType.CASINO
        }
    }

    fun toDto(registerWelcomeXpChoiceType: WelcomeXpChoiceType): WelcomeXpChoiceTypeDto {
        return when (registerWelcomeXpChoiceType) {
            WelcomeXpChoiceType.SPORT -> WelcomeXpChoiceTypeDto.SPORT
            WelcomeXpChoiceType.CASINO -> WelcomeXpChoiceTypeDto.CASINO
        }
    }
}
