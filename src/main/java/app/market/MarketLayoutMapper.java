/*
 * Converts a proto MarketLayoutType back to a MarketLayout by scanning the enum in declaration
 * order, falling back to UNSPECIFIED when nothing matches.
 */
package app.market;

import com.jaldavex.offering.access.api.OfferingAccessProto;

public abstract class MarketLayoutMapper {
    public static final MarketLayout fromLayoutType(OfferingAccessProto.MarketLayoutType type) {
        final MarketLayout defaultEntry = MarketLayout.UNSPECIFIED;
        MarketLayout result = null;
        MarketLayout[] layouts = MarketLayout.values();
        int i = 0;
        int length = layouts.length;
        while (true) {
            if (i < length) {
                MarketLayout layout = layouts[i];
                // Proto enum constants are single instances, so identity comparison is enough; the
                // first entry with that value wins, e.g. MARKET_LAYOUT_TYPE_TABS stops the scan at
                // TABS.
                if (type != layout.getValue()) {
                    i++;
                    continue;
                } else {
                    result = layout;
                    break;
                }
            } else {
                break;
            }
        }
        // A null type, or one that no entry holds, ends the scan with result still null and yields
        // UNSPECIFIED.
        return result != null ? result : defaultEntry;
    }
}
