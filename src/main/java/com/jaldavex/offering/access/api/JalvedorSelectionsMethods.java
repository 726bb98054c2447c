package com.jaldavex.offering.access.api;

public abstract class JalvedorSelectionsMethods {
   private static volatile z80.t0_2 jalvedorSelectionsMethod;

   public static z80.t0_2 getJalvedorSelectionsMethod() {
      z80.t0_2 jalvedorSelectionsMethod = JalvedorSelectionsMethods.jalvedorSelectionsMethod;
      if (jalvedorSelectionsMethod == null) {
         synchronized(JalvedorSelectionsMethods.class) {
            jalvedorSelectionsMethod = JalvedorSelectionsMethods.jalvedorSelectionsMethod;
            if (jalvedorSelectionsMethod == null) {
               JalvedorSelectionsMethods.jalvedorSelectionsMethod = jalvedorSelectionsMethod = z80.t0_2.g().g(z80.t0_2.d_2.BIDI_STREAMING).b(z80.t0_2.b("offering.access.api.JalvedorService", "GetJalvedorSelectionsWithNotifications")).e(true).c(e90.a_2.a(JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest.getDefaultInstance())).d(e90.a_2.a(JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse.getDefaultInstance())).f(new JalvedorSelectionsMethods.MethodNameSupplier("GetJalvedorSelectionsWithNotifications")).a();
            }
         }
      }

      return jalvedorSelectionsMethod;
   }

   private abstract static class MethodSupplierBase {
      MethodSupplierBase() {
      }
   }

   private static final class MethodNameSupplier extends JalvedorSelectionsMethods.MethodSupplierBase {
      private final String methodName;

      MethodNameSupplier(String methodName) {
         this.methodName = methodName;
      }
   }
}
