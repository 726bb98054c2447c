/*
 * Chooses the alignment of an odds item from its position and the item count.
 */
package app.odds;

import com.jaldavex.tactics.odds.OddsAlignment;

public final class OddsAlignmentCalculator {
    /**
     * Three items give left, centre, right; two give left, right; a single item is centred; any
     * index other than 0 or 1 goes right.
     */
    public final OddsAlignment alignFor(int index, int numberOf) {
        switch (index) {
            case 0:
                return numberOf == 1 ? OddsAlignment.CENTER : OddsAlignment.LEFT;
            case 1:
                if (numberOf == 2) {
                    return OddsAlignment.RIGHT;
                }
                return OddsAlignment.CENTER;
            default:
                return OddsAlignment.RIGHT;
        }
    }
}
