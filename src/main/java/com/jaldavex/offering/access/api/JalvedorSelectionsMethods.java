/*
 * Builds, once and on first request, the gRPC method descriptor for the bidirectional streaming
 * call GetJalvedorSelectionsWithNotifications on offering.access.api.JalvedorService. Its
 * protobuf-lite marshallers are made from each message's default instance. The descriptor lives in
 * a volatile static field and is published by double-checked locking on the class object, so every
 * caller gets the same instance after the first build.
 */
package com.jaldavex.offering.access.api;

public abstract class JalvedorSelectionsMethods {
   /**
    * Marked volatile so that a thread reading it without the lock sees either null or a fully
    * built descriptor, never a partly built one.
    */
   private static volatile io.grpc.MethodDescriptor<JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest, JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse> jalvedorSelectionsMethod;

   public static io.grpc.MethodDescriptor<JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest, JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse> getJalvedorSelectionsMethod() {
      io.grpc.MethodDescriptor<JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest, JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse> jalvedorSelectionsMethod = JalvedorSelectionsMethods.jalvedorSelectionsMethod;
      if (jalvedorSelectionsMethod == null) {
         synchronized(JalvedorSelectionsMethods.class) {
            // Reads the field again under the lock because another thread may have stored a
            // descriptor between the first check and entering the monitor. Without this re-read a
            // second descriptor could be built and overwrite the first.
            jalvedorSelectionsMethod = JalvedorSelectionsMethods.jalvedorSelectionsMethod;
            if (jalvedorSelectionsMethod == null) {
               // The schema descriptor object carries only the method name string.
               JalvedorSelectionsMethods.jalvedorSelectionsMethod = jalvedorSelectionsMethod = io.grpc.MethodDescriptor.<JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest, JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("offering.access.api.JalvedorService", "GetJalvedorSelectionsWithNotifications")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse.getDefaultInstance())).setSchemaDescriptor(new JalvedorSelectionsMethods.MethodNameSupplier("GetJalvedorSelectionsWithNotifications")).build();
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
