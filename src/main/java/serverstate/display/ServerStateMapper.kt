/*
 * Turns a server-state DTO into Ok, or into KO with a translated message and the affected
 * universes. map calls matchesKo first; only on a match does it read the display for the current
 * language and convert each applicable entry's universe with toUniverse.
 */
package serverstate.display

import com.jaldavex.serverstate.dto.AppDetailsDto
import com.jaldavex.serverstate.dto.ServerStateDto
import locale.LanguageCodeHolder
import regulation6.BackOfficeConstants

class ServerStateMapper(
    private val languageCodeManager: LanguageCodeHolder,
    private val backOfficeConstants: BackOfficeConstants
) {

    companion object

    // An entry applies when it targets this app and the Android platform
    private fun isApplicable(appDetails: AppDetailsDto) =
        (backOfficeConstants.appFilter.contains(appDetails.application) || appDetails.application == "ALL") &&
                (appDetails.platform == "Android" || appDetails.platform == "ALL" || appDetails.platform == "Debug")

    /**
     * True only for the exact, case-sensitive status "ko" with at least one applicable entry; a
     * null entry list gives false.
     */
    private fun matchesKo(status: String?, appDetails: List<AppDetailsDto>?) =
        status == "ko" && appDetails?.any(::isApplicable) == true

    // Unknown universe names fall back to OtherUniverse
    private fun toUniverse(name: String?): ServerStateUniverse =
        sequenceOf(ServerStateUniverse.AppUniverse, ServerStateUniverse.SportUniverse, ServerStateUniverse.PokerUniverse)
            .firstOrNull { it.name == name } ?: ServerStateUniverse.OtherUniverse

    fun map(serverStateDto: ServerStateDto): ServerStateResult =
        if (matchesKo(serverStateDto.status, serverStateDto.appDetails)) {
            // Null when languages is null or has no entry for the current language code.
            val display = serverStateDto.languages
                ?.get(languageCodeManager.getLanguage())
                ?.toDisplay()

            // Example: applicable entries with universes SPORT and ALL give [SportUniverse,
            // AppUniverse]; order and duplicates are kept.
            val impactedUniverses =
                serverStateDto.appDetails
                    ?.asSequence()
                    ?.filter(::isApplicable)
                    ?.map { toUniverse(it.universe) }
                    ?.toList()

            ServerStateResult.KO(
                display,
                impactedUniverses ?: emptyList()
            )
        } else ServerStateResult.Ok
}
