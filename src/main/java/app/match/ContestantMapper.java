/*
 * Converts a nullable ordinal into a Contestant2, defaulting to NO_ONE.
 */
package app.match;

public abstract class ContestantMapper {
   public static final Contestant2 fromOrdinal(Integer ordinal) {
      Contestant2 fallback = Contestant2.NO_ONE;
      Contestant2[] contestants = Contestant2.values();
      // Scans the values in declaration order, so a null or out-of-range ordinal skips every
      // candidate and falls back. For example, 2 gives CONTESTANT_2 and 5 gives NO_ONE.
      for(int i = 0; true; ++i) {
         Contestant2 match = null;
         if(i < contestants.length) {
            Contestant2 candidate = contestants[i];
            if(ordinal == null || ordinal != candidate.ordinal()) {
               continue;
            }
            match = candidate;
         }
         return match == null ? fallback : match;
      }
   }
}
