package app.feedback;

/**
 * Declaration order fixes ordinal(), so reordering changes ordinal values and compareTo results.
 */
public enum DialogAction {
   Close,
   Collect,
   Error;

   private static final r90.a_2 entries = r90.b_2.a(values());
}
