/*
 * Converts A/B test values between the app's AbTestResult and AbTest and the ROX model types,
 * copying the name and the experience field by field.
 */
package abtesting

import com.jaldavex.rox.model.RoxAbTestDto
import com.jaldavex.rox.model.RoxAbTestResponse

/**
 * The experience is passed over unchanged, null included.
 */
internal fun AbTestResult.toRoxAbTestDto() = RoxAbTestDto(name = name, experience = experience)

fun fromRoxAbTestResponseDto(response: RoxAbTestResponse) = AbTestResult(response.name, response.experience)

/**
 * A response without an experience keeps [defaultExperience].
 */
fun RoxAbTestResponse.toAbTest(defaultExperience: String) = AbTest(name, experience ?: defaultExperience)
