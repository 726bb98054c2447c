/*
 * Holds a nullable Date together with a Result of any success and error types.
 */
package account.age

import com.github.michaelbull.result.Result
import java.util.Date

data class BirthdateResult(
    val date: Date?,
    val validationResult: Result<*, *>,
)
