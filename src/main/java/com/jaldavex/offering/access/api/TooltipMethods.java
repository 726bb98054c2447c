package com.jaldavex.offering.access.api;

public abstract class TooltipMethods {
   private static volatile io.grpc.MethodDescriptor<TooltipServiceMessages.GetTooltipByMarketIdRequest, TooltipServiceMessages.GetTooltipByMarketIdResponse> tooltipByMarketIdMethod;

   public static io.grpc.MethodDescriptor<TooltipServiceMessages.GetTooltipByMarketIdRequest, TooltipServiceMessages.GetTooltipByMarketIdResponse> getTooltipByMarketIdMethod() {
      io.grpc.MethodDescriptor<TooltipServiceMessages.GetTooltipByMarketIdRequest, TooltipServiceMessages.GetTooltipByMarketIdResponse> tooltipByMarketIdMethod = TooltipMethods.tooltipByMarketIdMethod;
      if (tooltipByMarketIdMethod == null) {
         synchronized(TooltipMethods.class) {
            tooltipByMarketIdMethod = TooltipMethods.tooltipByMarketIdMethod;
            if (tooltipByMarketIdMethod == null) {
               TooltipMethods.tooltipByMarketIdMethod = tooltipByMarketIdMethod = io.grpc.MethodDescriptor.<TooltipServiceMessages.GetTooltipByMarketIdRequest, TooltipServiceMessages.GetTooltipByMarketIdResponse>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("offering.access.api.TooltipService", "GetTooltipByMarketId")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TooltipServiceMessages.GetTooltipByMarketIdRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TooltipServiceMessages.GetTooltipByMarketIdResponse.getDefaultInstance())).setSchemaDescriptor(new TooltipMethods.MethodNameSupplier("GetTooltipByMarketId")).build();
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
