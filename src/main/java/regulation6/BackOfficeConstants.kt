package regulation6

/**
 * How the back office knows this app: its numeric application id (the code that
 * ProductEnvironmentMapper.toProduct reads), its universe and the application names that apply
 * to it.
 */
data class BackOfficeConstants(
    val applicationId: Int,
    val universe: String,
    val appFilter: List<String>,
)
