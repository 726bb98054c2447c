package documenttype

/** The document kinds a verification can ask for, by the key the mission service writes. */
enum class DocumentTypeKey(val value: String) {
    IDENTITY("identity"),
    ADDRESS("address"),
    BANKACCOUNT("bankaccount"),
}
