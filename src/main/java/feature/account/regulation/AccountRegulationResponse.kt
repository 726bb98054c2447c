/*
 * Wraps the optional legal authentication result from account regulation.
 */
package feature.account.regulation

import com.jaldavex.user.domain.user.LegalAuthenticationResult

data class AccountRegulationResponse(val legalAuth: LegalAuthenticationResult?)
