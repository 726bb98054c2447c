package com.jaldavex.offering.access.api;

/**
 * Holds one lazily built descriptor, created on first request and shared after that.
 */
public abstract class MarketAndSelectionsMethods {

  /**
   * Null until the first getter call. Being volatile, a thread that sees it non-null also sees the
   * fully built value.
   */
  private static volatile io.grpc.MethodDescriptor<OfferingAccessMessages.ChallengeRequest, OfferingAccessMessages.MarketAndSelectionsResponse> getMarketAndSelectionsMethod;

  public static io.grpc.MethodDescriptor<OfferingAccessMessages.ChallengeRequest, OfferingAccessMessages.MarketAndSelectionsResponse> getGetMarketAndSelectionsMethod() {
    // Local copy, so the fast path reads the volatile field only once.
    io.grpc.MethodDescriptor<OfferingAccessMessages.ChallengeRequest, OfferingAccessMessages.MarketAndSelectionsResponse> getMarketAndSelectionsMethod;
    if ((getMarketAndSelectionsMethod = MarketAndSelectionsMethods.getMarketAndSelectionsMethod) == null) {
      synchronized (MarketAndSelectionsMethods.class) {
        // Rechecked under the lock, so a thread that waited reuses the stored value instead of
        // building a second one.
        if ((getMarketAndSelectionsMethod = MarketAndSelectionsMethods.getMarketAndSelectionsMethod) == null) {
          // Assigned to both field and local, so the return needs no second volatile read.
          MarketAndSelectionsMethods.getMarketAndSelectionsMethod = getMarketAndSelectionsMethod =
              io.grpc.MethodDescriptor.<OfferingAccessMessages.ChallengeRequest, OfferingAccessMessages.MarketAndSelectionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.ExternalService", "GetMarketAndSelections"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      OfferingAccessMessages.ChallengeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      OfferingAccessMessages.MarketAndSelectionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MarketAndSelectionsMethodOption("GetMarketAndSelections"))
              .build();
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
