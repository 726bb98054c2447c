/*
 * Holds four integer resource ids, each set once in the static initializer and fixed for the life
 * of the process.
 */
package res.ids;

public abstract class ResourceIds {
    public static final int RES_ID_A;
    public static final int RES_ID_B;
    public static final int RES_ID_C;
    public static final int RES_ID_D;

    static {
        RES_ID_A = 2132082692;
        RES_ID_B = 2132083487;
        RES_ID_C = 2132083499;
        RES_ID_D = 2132083500;
    }
}
