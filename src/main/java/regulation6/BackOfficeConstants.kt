package regulation6

/**
 * How the back office knows this app: its id, its universe and the application names that apply
 * to it.
 */
data class BackOfficeConstants(
    val applicationId: String,
    val universe: String,
    val appFilter: List<String>,
)
