package app.errors;

/**
 * Declaration order fixes ordinal(), so inserting constants before NONE shifts its ordinal.
 */
public enum ConnectionError {
   SERVER_TOO_MANY_REQUESTS,
   SERVER_NO_CONNECTION,
   LOCALIZATION_RESTRICTED,
   NONE;

   private static final r90.a_2 entries = r90.b_2.a(values());
}
