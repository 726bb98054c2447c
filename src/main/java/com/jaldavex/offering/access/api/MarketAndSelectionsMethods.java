package com.jaldavex.offering.access.api;

/**
 * Holds one lazily built descriptor, created on first request and shared after that.
 */
public abstract class MarketAndSelectionsMethods {

  /**
   * Null until the first getter call. Being volatile, a thread that sees it non-null also sees the
   * fully built value.
   */
  private static volatile z80.t0_2 getMarketAndSelectionsMethod;

  public static z80.t0_2 getGetMarketAndSelectionsMethod() {
    // Local copy, so the fast path reads the volatile field only once.
    z80.t0_2 getMarketAndSelectionsMethod;
    if ((getMarketAndSelectionsMethod = MarketAndSelectionsMethods.getMarketAndSelectionsMethod) == null) {
      synchronized (MarketAndSelectionsMethods.class) {
        // Rechecked under the lock, so a thread that waited reuses the stored value instead of
        // building a second one.
        if ((getMarketAndSelectionsMethod = MarketAndSelectionsMethods.getMarketAndSelectionsMethod) == null) {
          // Assigned to both field and local, so the return needs no second volatile read.
          MarketAndSelectionsMethods.getMarketAndSelectionsMethod = getMarketAndSelectionsMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.UNARY)
              .b(z80.t0_2.b(
                  "offering.access.api.ExternalService", "GetMarketAndSelections"))
              .e(true)
              .c(
                  e90.a_2.a(
                      OfferingAccessMessages.ChallengeRequest.getDefaultInstance()))
              .d(
                  e90.a_2.a(
                      OfferingAccessMessages.MarketAndSelectionsResponse.getDefaultInstance()))
              .f(new MarketAndSelectionsMethodOption("GetMarketAndSelections"))
              .a();
        }
      }
    }
    return getMarketAndSelectionsMethod;
  }

  // Attached to the method descriptor, holds the RPC method name.
  private static final class MarketAndSelectionsMethodOption extends MethodOptionBase {
    private final String methodName;
    /**
     * The caller passes the same literal as the method part of the full name. Nothing links the
     * two, so a rename must change both.
     */
    MarketAndSelectionsMethodOption(String methodName) {
      this.methodName = methodName;
    }
  }

  /**
   * Private to this class, so it shares no supertype with same-named classes elsewhere.
   */
  private abstract static class MethodOptionBase {
    MethodOptionBase() {}
  }
}
