package regulation6

/**
 * The regulation the app is built for. code is the short form sent to the backend.
 */
enum class TelroTra(val code: String) {
    FR("FR"),
    PL("PL"),
    PT("PT"),
    COM("COM"),
    CI("CI"),
}
