package com.jaldavex.offering.access.api;

/**
 * Numbers are fixed per constant, not taken from declaration order.
 */
public enum PayloadOrNotificationCase
      implements com.google.protobuf.Internal.EnumLite {
     PAYLOAD(1),
     NOTIFICATIONS(2),
     RESPONSE_NOT_SET(0);
     private final int value;
     private PayloadOrNotificationCase(int value) {
       this.value = value;
     }

     /**
      * Returns the fixed number: RESPONSE_NOT_SET gives 0, though its ordinal is 2.
      */
     @Override
     public int getNumber() {
       return this.value;
     }
   }
