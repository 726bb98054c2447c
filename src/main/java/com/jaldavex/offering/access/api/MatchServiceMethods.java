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
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty, MatchesOuter.LiveCountResponse> getLiveCountMethod;

  /**
   * GetLiveCount is the only UNARY method here. Its request prototype is Empty, not
   * from a MatchesOuter message as in the others.
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty, MatchesOuter.LiveCountResponse> getGetLiveCountMethod() {
    // Local copy, so the fast path reads the volatile field once instead of twice.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, MatchesOuter.LiveCountResponse> getLiveCountMethod;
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
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, MatchesOuter.LiveCountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetLiveCount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.LiveCountResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethodOption("GetLiveCount"))
              .build();
        }
      }
    }
    return getLiveCountMethod;
  }

  private static volatile io.grpc.MethodDescriptor<MatchesOuter.MatchCalendarRequest, MatchesOuter.MatchCalendarResponse> getMatchCalendarWithNotificationsMethod;

  /**
   * Same build-once pattern, but SERVER_STREAMING, with MatchCalendarRequest in and
   * MatchCalendarResponse out.
   */
  public static io.grpc.MethodDescriptor<MatchesOuter.MatchCalendarRequest, MatchesOuter.MatchCalendarResponse> getGetMatchCalendarWithNotificationsMethod() {
    io.grpc.MethodDescriptor<MatchesOuter.MatchCalendarRequest, MatchesOuter.MatchCalendarResponse> getMatchCalendarWithNotificationsMethod;
    if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.getMatchCalendarWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.getMatchCalendarWithNotificationsMethod) == null) {
          MatchServiceMethods.getMatchCalendarWithNotificationsMethod = getMatchCalendarWithNotificationsMethod =
              io.grpc.MethodDescriptor.<MatchesOuter.MatchCalendarRequest, MatchesOuter.MatchCalendarResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchCalendarWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.MatchCalendarRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.MatchCalendarResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethodOption("GetMatchCalendarWithNotifications"))
              .build();
        }
      }
    }
    return getMatchCalendarWithNotificationsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<MatchesOuter.MatchRequest, MatchesOuter.MatchWithNotificationResponse> getMatchWithNotificationMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING, with MatchWithNotificationRequest in and
   * MatchWithNotificationResponse out.
   */
  public static io.grpc.MethodDescriptor<MatchesOuter.MatchRequest, MatchesOuter.MatchWithNotificationResponse> getGetMatchWithNotificationMethod() {
    io.grpc.MethodDescriptor<MatchesOuter.MatchRequest, MatchesOuter.MatchWithNotificationResponse> getMatchWithNotificationMethod;
    if ((getMatchWithNotificationMethod = MatchServiceMethods.getMatchWithNotificationMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchWithNotificationMethod = MatchServiceMethods.getMatchWithNotificationMethod) == null) {
          MatchServiceMethods.getMatchWithNotificationMethod = getMatchWithNotificationMethod =
              io.grpc.MethodDescriptor.<MatchesOuter.MatchRequest, MatchesOuter.MatchWithNotificationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchWithNotification"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.MatchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.MatchWithNotificationResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethodOption("GetMatchWithNotification"))
              .build();
        }
      }
    }
    return getMatchWithNotificationMethod;
  }

  private static volatile io.grpc.MethodDescriptor<MatchesOuter.MatchesByCompetitionRequest, MatchesOuter.MatchesByCompetitionResponse> getMatchesByCompetitionWithNotificationsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING, with MatchesByCompetitionRequest in and
   * MatchesByCompetitionResponse out.
   */
  public static io.grpc.MethodDescriptor<MatchesOuter.MatchesByCompetitionRequest, MatchesOuter.MatchesByCompetitionResponse> getGetMatchesByCompetitionWithNotificationsMethod() {
    io.grpc.MethodDescriptor<MatchesOuter.MatchesByCompetitionRequest, MatchesOuter.MatchesByCompetitionResponse> getMatchesByCompetitionWithNotificationsMethod;
    if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.getMatchesByCompetitionWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.getMatchesByCompetitionWithNotificationsMethod) == null) {
          MatchServiceMethods.getMatchesByCompetitionWithNotificationsMethod = getMatchesByCompetitionWithNotificationsMethod =
              io.grpc.MethodDescriptor.<MatchesOuter.MatchesByCompetitionRequest, MatchesOuter.MatchesByCompetitionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchesByCompetitionWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.MatchesByCompetitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.MatchesByCompetitionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethodOption("GetMatchesByCompetitionWithNotifications"))
              .build();
        }
      }
    }
    return getMatchesByCompetitionWithNotificationsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<MatchesOuter.MatchesBySportRequest, MatchesOuter.MatchesBySportResponse> getMatchesBySportWithNotificationsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING, with MatchesBySportRequest in and
   * MatchesBySportResponse out.
   */
  public static io.grpc.MethodDescriptor<MatchesOuter.MatchesBySportRequest, MatchesOuter.MatchesBySportResponse> getGetMatchesBySportWithNotificationsMethod() {
    io.grpc.MethodDescriptor<MatchesOuter.MatchesBySportRequest, MatchesOuter.MatchesBySportResponse> getMatchesBySportWithNotificationsMethod;
    if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.getMatchesBySportWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.getMatchesBySportWithNotificationsMethod) == null) {
          MatchServiceMethods.getMatchesBySportWithNotificationsMethod = getMatchesBySportWithNotificationsMethod =
              io.grpc.MethodDescriptor.<MatchesOuter.MatchesBySportRequest, MatchesOuter.MatchesBySportResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchesBySportWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.MatchesBySportRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.MatchesBySportResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethodOption("GetMatchesBySportWithNotifications"))
              .build();
        }
      }
    }
    return getMatchesBySportWithNotificationsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<MatchesOuter.VersionedValueMessage, MatchesOuter.OutrightMarketsResponse> getOutrightMarketsWithNotificationsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING. Its request type is VersionedValueMessage, which
   * callers must send for this method.
   */
  public static io.grpc.MethodDescriptor<MatchesOuter.VersionedValueMessage, MatchesOuter.OutrightMarketsResponse> getGetOutrightMarketsWithNotificationsMethod() {
    io.grpc.MethodDescriptor<MatchesOuter.VersionedValueMessage, MatchesOuter.OutrightMarketsResponse> getOutrightMarketsWithNotificationsMethod;
    if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.getOutrightMarketsWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.getOutrightMarketsWithNotificationsMethod) == null) {
          MatchServiceMethods.getOutrightMarketsWithNotificationsMethod = getOutrightMarketsWithNotificationsMethod =
              io.grpc.MethodDescriptor.<MatchesOuter.VersionedValueMessage, MatchesOuter.OutrightMarketsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetOutrightMarketsWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.VersionedValueMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.OutrightMarketsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethodOption("GetOutrightMarketsWithNotifications"))
              .build();
        }
      }
    }
    return getOutrightMarketsWithNotificationsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<MatchesOuter.AccessRequest, MatchesOuter.PopularMatchesResponse> getPopularMatchesWithNotificationsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING, with PopularMatchesRequest in and
   * PopularMatchesResponse out.
   */
  public static io.grpc.MethodDescriptor<MatchesOuter.AccessRequest, MatchesOuter.PopularMatchesResponse> getGetPopularMatchesWithNotificationsMethod() {
    io.grpc.MethodDescriptor<MatchesOuter.AccessRequest, MatchesOuter.PopularMatchesResponse> getPopularMatchesWithNotificationsMethod;
    if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.getPopularMatchesWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.getPopularMatchesWithNotificationsMethod) == null) {
          MatchServiceMethods.getPopularMatchesWithNotificationsMethod = getPopularMatchesWithNotificationsMethod =
              io.grpc.MethodDescriptor.<MatchesOuter.AccessRequest, MatchesOuter.PopularMatchesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetPopularMatchesWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.AccessRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.PopularMatchesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethodOption("GetPopularMatchesWithNotifications"))
              .build();
        }
      }
    }
    return getPopularMatchesWithNotificationsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<MatchesOuter.CompetitionIdsMessage, MatchesOuter.MatchesByMultiCompetitionsResponse> getMatchesByMultiCompetitionsMethod;

  /**
   * Same build-once pattern, SERVER_STREAMING. The request is CompetitionIdsMessage and the
   * response MatchesByMultiCompetitionsResponse.
   */
  public static io.grpc.MethodDescriptor<MatchesOuter.CompetitionIdsMessage, MatchesOuter.MatchesByMultiCompetitionsResponse> getGetMatchesByMultiCompetitionsMethod() {
    io.grpc.MethodDescriptor<MatchesOuter.CompetitionIdsMessage, MatchesOuter.MatchesByMultiCompetitionsResponse> getMatchesByMultiCompetitionsMethod;
    if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.getMatchesByMultiCompetitionsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.getMatchesByMultiCompetitionsMethod) == null) {
          MatchServiceMethods.getMatchesByMultiCompetitionsMethod = getMatchesByMultiCompetitionsMethod =
              io.grpc.MethodDescriptor.<MatchesOuter.CompetitionIdsMessage, MatchesOuter.MatchesByMultiCompetitionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchesByMultiCompetitions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.CompetitionIdsMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      MatchesOuter.MatchesByMultiCompetitionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethodOption("GetMatchesByMultiCompetitions"))
              .build();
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
