package prinotor.mapping;

import cashcodeapi.CodeCheckError;

import app.promo.model.PromoCheckError;

import kotlin.NoWhenBranchMatchedException;

public final class CodeStatusMapper {
    /**
     * Translates a CodeCheckError into the PromoCheckError constant of the same name, so callers
     * get a promo-level result.
     */
    public final PromoCheckError toStatus(CodeCheckError code) {
        // Checked before the switch, since switching on a null enum throws a NullPointerException;
        // null becomes UNKNOWN instead.
        if (code == null) {
            return PromoCheckError.UNKNOWN;
        } else {
            // Covers eleven constants one to one, for example EXCEEDED_LIMIT gives EXCEEDED_LIMIT.
            switch (code) {
                case INVALID_CODE:
                    return PromoCheckError.INVALID_CODE;
                case EXCEEDED_LIMIT:
                    return PromoCheckError.EXCEEDED_LIMIT;
                case INVALID_DAY:
                    return PromoCheckError.INVALID_DAY;
                case INVALID_HOUR:
                    return PromoCheckError.INVALID_HOUR;
                case NOT_ELIGIBLE:
                    return PromoCheckError.NOT_ELIGIBLE;
                case ALREADY_USED:
                    return PromoCheckError.ALREADY_USED;
                case CAMPAIGN_NOT_STARTED:
                    return PromoCheckError.CAMPAIGN_NOT_STARTED;
                case PRE_REG_ONLY:
                    return PromoCheckError.PRE_REG_ONLY;
                case POST_REG_ONLY:
                    return PromoCheckError.POST_REG_ONLY;
                case CODE_EXPIRED:
                    return PromoCheckError.CODE_EXPIRED;
                case UNAVAILABLE_CODE:
                    return PromoCheckError.UNAVAILABLE_CODE;
                default:
                    // Any CodeCheckError constant not listed above ends here and throws, so a
                    // constant added to CodeCheckError fails loudly instead of being silently
                    // mapped.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
