/*
 * Maps an integer back to its LegType by a linear search over the constants.
 */
package app.parse;

public abstract class LegTypes {
    public static final LegType fromValue(int i) {
        LegType legType;
        LegType[] values = LegType.values();
        int length = values.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                legType = null;
                break;
            }
            legType = values[i2];
            if (i == legType.getValue()) {
                break;
            }
            i2++;
        }
        // Example: fromValue(3) gives SECOND_LEG, while 0 or 7 matches nothing and gives NONE, so
        // null is never returned.
        return legType != null ? legType : LegType.NONE;
    }
}
