package com.jaldavex.offering.access.api;

public abstract class SportMenuMethods {

  /**
   * Null until the first getter call. Volatile so other threads see the fully built value once it
   * is stored.
   */
  private static volatile io.grpc.MethodDescriptor<SportsRequest.GetSportMenuRequest, SportsRequest.GetSportMenuResponse> getSportMenuMethod;

  public static io.grpc.MethodDescriptor<SportsRequest.GetSportMenuRequest, SportsRequest.GetSportMenuResponse> getGetSportMenuMethod() {
    // Local copy keeps the common path to a single volatile read.
    io.grpc.MethodDescriptor<SportsRequest.GetSportMenuRequest, SportsRequest.GetSportMenuResponse> getSportMenuMethod;
    if ((getSportMenuMethod = SportMenuMethods.getSportMenuMethod) == null) {
      synchronized (SportMenuMethods.class) {
        // Second check under the lock stops two racing threads from each building and storing a
        // descriptor.
        if ((getSportMenuMethod = SportMenuMethods.getSportMenuMethod) == null) {
          SportMenuMethods.getSportMenuMethod = getSportMenuMethod =
              io.grpc.MethodDescriptor.<SportsRequest.GetSportMenuRequest, SportsRequest.GetSportMenuResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.SportMenuService", "GetSportMenu"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      SportsRequest.GetSportMenuRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      SportsRequest.GetSportMenuResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SportMenuMethodOption("GetSportMenu"))
              .build();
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
