package resources;

/**
 * String ids of the documents screens.
 */
public final class DocumentsStrings {
    public static final int bankAccountTitle = R.string.bank_account_title;
    public static final int proofAddressTitle = R.string.proof_address_title;

    private DocumentsStrings() {
    }
}
