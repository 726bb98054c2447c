package com.jaldavex.offering.access.api;

public abstract class SportMenuMethods {

  /**
   * Null until the first getter call. Volatile so other threads see the fully built value once it
   * is stored.
   */
  private static volatile z80.t0_2 getSportMenuMethod;

  public static z80.t0_2 getGetSportMenuMethod() {
    // Local copy keeps the common path to a single volatile read.
    z80.t0_2 getSportMenuMethod;
    if ((getSportMenuMethod = SportMenuMethods.getSportMenuMethod) == null) {
      synchronized (SportMenuMethods.class) {
        // Second check under the lock stops two racing threads from each building and storing a
        // descriptor.
        if ((getSportMenuMethod = SportMenuMethods.getSportMenuMethod) == null) {
          SportMenuMethods.getSportMenuMethod = getSportMenuMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.UNARY)
              .b(z80.t0_2.b(
                  "offering.access.api.SportMenuService", "GetSportMenu"))
              .e(true)
              .c(
                  e90.a_2.a(
                      SportsRequest.GetSportMenuRequest.getDefaultInstance()))
              .d(
                  e90.a_2.a(
                      SportsRequest.GetSportMenuResponse.getDefaultInstance()))
              .f(new SportMenuMethodOption("GetSportMenu"))
              .a();
        }
      }
    }
    return getSportMenuMethod;
  }

    // Attached to the method descriptor, holds the RPC method name.
    private static final class SportMenuMethodOption extends MethodOptionBase {
    private final String methodName;
    /**
     * The literal passed here repeats the method part of the full name. The two are not linked, so
     * a rename must change both.
     */
    SportMenuMethodOption(String methodName) {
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
