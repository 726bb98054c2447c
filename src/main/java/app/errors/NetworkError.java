package app.errors;

/**
 * It shares two constant names with ConnectionError but is a separate type, so converting between
 * them must be done explicitly.
 */
public enum NetworkError {
   SERVER_NO_CONNECTION,
   LOCALIZATION_RESTRICTED,
   NO_NETWORK;

   private static final r90.a_2 entries = r90.b_2.a(values());
}
