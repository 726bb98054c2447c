/*
 * Collects the R.string ids used by the documents screens. Some constants have camelCase names,
 * while others keep the resource key's name verbatim, and each constant equals its R.string id.
 */
package strings;

/**
 * String ids of the documents screens.
 */
public final class DocumentsStrings {
    public static final int addressVerificationErrorTitle = R.string.address_verification_error_title;
    public static final int addressVerificationSuccessSubtitle = R.string.address_verification_success_subtitle;
    public static final int addressVerificationSuccessTitle = R.string.address_verification_success_title;
    /**
     * cancel, confirm and retry point at generic action keys, not at keys named for documents.
     */
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    /**
     * These four keep the resource key's own name, including its page and section numbers.
     */
    public static final int documents_page1_get_code_by_mail_label_txt = R.string.documents_page1_get_code_by_mail_label_txt;
    public static final int documents_page1_section1_description_txt = R.string.documents_page1_section1_description_txt;
    public static final int documents_page1_section2_description_txt = R.string.documents_page1_section2_description_txt;
    public static final int documents_page1_send_utility_bill_label_txt = R.string.documents_page1_send_utility_bill_label_txt;
    public static final int label_fastest = R.string.label_fastest;
    public static final int retry = R.string.retry;

    private DocumentsStrings() {
    }
}
