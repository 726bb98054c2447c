package com.jaldavex.offering.access.api;

public abstract class TooltipMethods {
   private static volatile z80.t0_2 tooltipByMarketIdMethod;

   public static z80.t0_2 getTooltipByMarketIdMethod() {
      z80.t0_2 tooltipByMarketIdMethod = TooltipMethods.tooltipByMarketIdMethod;
      if (tooltipByMarketIdMethod == null) {
         synchronized(TooltipMethods.class) {
            tooltipByMarketIdMethod = TooltipMethods.tooltipByMarketIdMethod;
            if (tooltipByMarketIdMethod == null) {
               TooltipMethods.tooltipByMarketIdMethod = tooltipByMarketIdMethod = z80.t0_2.g().g(z80.t0_2.d_2.UNARY).b(z80.t0_2.b("offering.access.api.TooltipService", "GetTooltipByMarketId")).e(true).c(e90.a_2.a(TooltipServiceMessages.GetTooltipByMarketIdRequest.getDefaultInstance())).d(e90.a_2.a(TooltipServiceMessages.GetTooltipByMarketIdResponse.getDefaultInstance())).f(new TooltipMethods.MethodNameSupplier("GetTooltipByMarketId")).a();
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
