package com.jaldavex.offering.access.api;

/**
 * Holds seven lazily built descriptors, one per MatchService method. Each is built at most once
 * and then shared by every caller.
 */
public abstract class MatchServiceMethods {

  /**
   * Null until its getter first runs. Volatile so a thread that reads it non-null also sees the
   * fully built value, not a partly built one.
   */
  private static volatile z80.t0_2 getLiveCountMethod;

  /**
   * GetLiveCount is the only UNARY method here. Its request prototype comes from r_2.r0(), not
   * from a MatchesOuter message as in the others.
   */
  public static z80.t0_2 getGetLiveCountMethod() {
    // Local copy, so the fast path reads the volatile field once instead of twice.
    z80.t0_2 getLiveCountMethod;
    if ((getLiveCountMethod = MatchServiceMethods.getLiveCountMethod) == null) {
      // Every getter in this class locks the same class object, so first builds of different
      // methods wait on one another.
      synchronized (MatchServiceMethods.class) {
        // Rechecked under the lock. A thread that waited here must reuse what the first thread
        // stored rather than build a second instance.
        if ((getLiveCountMethod = MatchServiceMethods.getLiveCountMethod) == null) {
          // Assigned to the field and the local in one statement, so the return below needs no
          // further volatile read.
          MatchServiceMethods.getLiveCountMethod = getLiveCountMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.UNARY)
              .b(z80.t0_2.b(
                  "offering.access.api.MatchService", "GetLiveCount"))
              .e(true)
              .c(
                  e90.a_2.a(
                      com.google.protobuf.r_2.r0()))
              .d(
                  e90.a_2.a(
                      MatchesOuter.LiveCountResponse.getDefaultInstance()))
              .f(new MatchServiceMethodOption("GetLiveCount"))
              .a();
        }
      }
    }
    return getLiveCountMethod;
  }

  private static volatile z80.t0_2 getMatchCalendarWithNotificationsMethod;

  /**
   * Same build-once pattern, but SERVER_STREAMING, with MatchCalendarRequest in and
   * MatchCalendarResponse out.
   */
  public static z80.t0_2 getGetMatchCalendarWithNotificationsMethod() {
    z80.t0_2 getMatchCalendarWithNotificationsMethod;
    if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.getMatchCalendarWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.getMatchCalendarWithNotificationsMethod) == null) {
          MatchServiceMethods.getMatchCalendarWithNotificationsMethod = getMatchCalendarWithNotificationsMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.SERVER_STREAMING)
              .b(z80.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchCalendarWithNotifications"))
              .e(true)
              .c(
                  e90.a_2.a(
                      MatchesOuter.MatchCalendarRequest.getDefaultInstance()))
              .d(
                  e90.a_2.a(
                      MatchesOuter.MatchCalendarResponse.getDefaultInstance()))
              .f(new MatchServiceMethodOption("GetMatchCalendarWithNotifications"))
              .a();
        }
      }
    }
    return getMatchCalendarWithNotificationsMethod;
  }

  private static volatile z80.t0_2 getMatchWithNotificationMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING, with MatchWithNotificationRequest in and
   * MatchWithNotificationResponse out.
   */
  public static z80.t0_2 getGetMatchWithNotificationMethod() {
    z80.t0_2 getMatchWithNotificationMethod;
    if ((getMatchWithNotificationMethod = MatchServiceMethods.getMatchWithNotificationMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchWithNotificationMethod = MatchServiceMethods.getMatchWithNotificationMethod) == null) {
          MatchServiceMethods.getMatchWithNotificationMethod = getMatchWithNotificationMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.SERVER_STREAMING)
              .b(z80.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchWithNotification"))
              .e(true)
              .c(
                  e90.a_2.a(
                      MatchesOuter.MatchWithNotificationRequest.getDefaultInstance()))
              .d(
                  e90.a_2.a(
                      MatchesOuter.MatchWithNotificationResponse.getDefaultInstance()))
              .f(new MatchServiceMethodOption("GetMatchWithNotification"))
              .a();
        }
      }
    }
    return getMatchWithNotificationMethod;
  }

  private static volatile z80.t0_2 getMatchesByCompetitionWithNotificationsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING, with MatchesByCompetitionRequest in and
   * MatchesByCompetitionResponse out.
   */
  public static z80.t0_2 getGetMatchesByCompetitionWithNotificationsMethod() {
    z80.t0_2 getMatchesByCompetitionWithNotificationsMethod;
    if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.getMatchesByCompetitionWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.getMatchesByCompetitionWithNotificationsMethod) == null) {
          MatchServiceMethods.getMatchesByCompetitionWithNotificationsMethod = getMatchesByCompetitionWithNotificationsMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.SERVER_STREAMING)
              .b(z80.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchesByCompetitionWithNotifications"))
              .e(true)
              .c(
                  e90.a_2.a(
                      MatchesOuter.MatchesByCompetitionRequest.getDefaultInstance()))
              .d(
                  e90.a_2.a(
                      MatchesOuter.MatchesByCompetitionResponse.getDefaultInstance()))
              .f(new MatchServiceMethodOption("GetMatchesByCompetitionWithNotifications"))
              .a();
        }
      }
    }
    return getMatchesByCompetitionWithNotificationsMethod;
  }

  private static volatile z80.t0_2 getMatchesBySportWithNotificationsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING, with MatchesBySportRequest in and
   * MatchesBySportResponse out.
   */
  public static z80.t0_2 getGetMatchesBySportWithNotificationsMethod() {
    z80.t0_2 getMatchesBySportWithNotificationsMethod;
    if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.getMatchesBySportWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.getMatchesBySportWithNotificationsMethod) == null) {
          MatchServiceMethods.getMatchesBySportWithNotificationsMethod = getMatchesBySportWithNotificationsMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.SERVER_STREAMING)
              .b(z80.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchesBySportWithNotifications"))
              .e(true)
              .c(
                  e90.a_2.a(
                      MatchesOuter.MatchesBySportRequest.getDefaultInstance()))
              .d(
                  e90.a_2.a(
                      MatchesOuter.MatchesBySportResponse.getDefaultInstance()))
              .f(new MatchServiceMethodOption("GetMatchesBySportWithNotifications"))
              .a();
        }
      }
    }
    return getMatchesBySportWithNotificationsMethod;
  }

  private static volatile z80.t0_2 getOutrightMarketsWithNotificationsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING. Its request type is VersionedValueMessage, which
   * callers must send for this method.
   */
  public static z80.t0_2 getGetOutrightMarketsWithNotificationsMethod() {
    z80.t0_2 getOutrightMarketsWithNotificationsMethod;
    if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.getOutrightMarketsWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.getOutrightMarketsWithNotificationsMethod) == null) {
          MatchServiceMethods.getOutrightMarketsWithNotificationsMethod = getOutrightMarketsWithNotificationsMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.SERVER_STREAMING)
              .b(z80.t0_2.b(
                  "offering.access.api.MatchService", "GetOutrightMarketsWithNotifications"))
              .e(true)
              .c(
                  e90.a_2.a(
                      MatchesOuter.VersionedValueMessage.getDefaultInstance()))
              .d(
                  e90.a_2.a(
                      MatchesOuter.OutrightMarketsResponse.getDefaultInstance()))
              .f(new MatchServiceMethodOption("GetOutrightMarketsWithNotifications"))
              .a();
        }
      }
    }
    return getOutrightMarketsWithNotificationsMethod;
  }

  private static volatile z80.t0_2 getPopularMatchesWithNotificationsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING, with PopularMatchesRequest in and
   * PopularMatchesResponse out.
   */
  public static z80.t0_2 getGetPopularMatchesWithNotificationsMethod() {
    z80.t0_2 getPopularMatchesWithNotificationsMethod;
    if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.getPopularMatchesWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.getPopularMatchesWithNotificationsMethod) == null) {
          MatchServiceMethods.getPopularMatchesWithNotificationsMethod = getPopularMatchesWithNotificationsMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.SERVER_STREAMING)
              .b(z80.t0_2.b(
                  "offering.access.api.MatchService", "GetPopularMatchesWithNotifications"))
              .e(true)
              .c(
                  e90.a_2.a(
                      MatchesOuter.PopularMatchesRequest.getDefaultInstance()))
              .d(
                  e90.a_2.a(
                      MatchesOuter.PopularMatchesResponse.getDefaultInstance()))
              .f(new MatchServiceMethodOption("GetPopularMatchesWithNotifications"))
              .a();
        }
      }
    }
    return getPopularMatchesWithNotificationsMethod;
  }

  private static volatile z80.t0_2 getMatchesByMultiCompetitionsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING. The request is CompetitionIdsMessage and the
   * response MatchesByMultiCompetitionsResponse.
   */
  public static z80.t0_2 getGetMatchesByMultiCompetitionsMethod() {
    z80.t0_2 getMatchesByMultiCompetitionsMethod;
    if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.getMatchesByMultiCompetitionsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.getMatchesByMultiCompetitionsMethod) == null) {
          MatchServiceMethods.getMatchesByMultiCompetitionsMethod = getMatchesByMultiCompetitionsMethod =
              z80.t0_2.g()
              .g(z80.t0_2.d_2.SERVER_STREAMING)
              .b(z80.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchesByMultiCompetitions"))
              .e(true)
              .c(
                  e90.a_2.a(
                      MatchesOuter.CompetitionIdsMessage.getDefaultInstance()))
              .d(
                  e90.a_2.a(
                      MatchesOuter.MatchesByMultiCompetitionsResponse.getDefaultInstance()))
              .f(new MatchServiceMethodOption("GetMatchesByMultiCompetitions"))
              .a();
        }
      }
    }
    return getMatchesByMultiCompetitionsMethod;
  }

    // Attached to each method descriptor, holds the RPC method name.
    private static final class MatchServiceMethodOption extends MethodOptionBase {
    private final String methodName;
    /**
     * Each getter passes the same literal it uses as the method part of the full name. Nothing
     * ties the two together, so renaming a method means changing both strings.
     */
    MatchServiceMethodOption(String methodName) {
      this.methodName = methodName;
    }
  }

  /**
   * Private to this class. The other holder classes declare their own MethodOptionBase, so these
   * option types share no common supertype.
   */
  private abstract static class MethodOptionBase {
    MethodOptionBase() {}
  }
}
