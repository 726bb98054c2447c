/*
 * Lazily builds and caches the unary gRPC method descriptor for GetTooltipByMarketId on
 * offering.access.api.TooltipService. The call takes a TooltipProto.TooltipRequest and returns a
 * PellaDexProto.TooltipResponse, both marshalled with protobuf lite from their default instances.
 */
package com.jaldavex.offering.access.api;

public abstract class TooltipMethods {
   private static volatile io.grpc.MethodDescriptor<TooltipProto.TooltipRequest, PellaDexProto.TooltipResponse> tooltipByMarketIdMethod;

   public static io.grpc.MethodDescriptor<TooltipProto.TooltipRequest, PellaDexProto.TooltipResponse> getTooltipByMarketIdMethod() {
      io.grpc.MethodDescriptor<TooltipProto.TooltipRequest, PellaDexProto.TooltipResponse> tooltipByMarketIdMethod = TooltipMethods.tooltipByMarketIdMethod;
      // The first read happens without the lock, so the common path after initialization never
      // blocks. Only a caller that finds null takes the class monitor, checks again, and builds.
      if (tooltipByMarketIdMethod == null) {
         synchronized(TooltipMethods.class) {
            tooltipByMarketIdMethod = TooltipMethods.tooltipByMarketIdMethod;
            if (tooltipByMarketIdMethod == null) {
               // Local tracing is sampled for this method, and the schema descriptor holds only
               // the method name string.
               TooltipMethods.tooltipByMarketIdMethod = tooltipByMarketIdMethod = io.grpc.MethodDescriptor.<TooltipProto.TooltipRequest, PellaDexProto.TooltipResponse>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("offering.access.api.TooltipService", "GetTooltipByMarketId")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TooltipProto.TooltipRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PellaDexProto.TooltipResponse.getDefaultInstance())).setSchemaDescriptor(new TooltipMethods.MethodNameSupplier("GetTooltipByMarketId")).build();
            }
         }
      }

      return tooltipByMarketIdMethod;
   }

   private abstract static class MethodSupplierBase {
      MethodSupplierBase() {
      }
   }

   private static final class MethodNameSupplier extends TooltipMethods.MethodSupplierBase {
      private final String methodName;

      MethodNameSupplier(String methodName) {
         this.methodName = methodName;
      }
   }
}
