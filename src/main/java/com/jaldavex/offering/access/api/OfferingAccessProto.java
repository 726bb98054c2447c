/*
 * Defines five protobuf-lite enums for the offering access API, each mapping wire numbers to
 * constants in both directions. forNumber turns a wire number into a constant and returns null for
 * any number it does not list. getNumber returns the stored number but throws for UNRECOGNIZED,
 * whose -1 is never a real wire value. Each enum also builds an EnumLiteMap that delegates to
 * forNumber, the form the protobuf runtime uses for lookups, and keeps its values() in an array.
 */
package com.jaldavex.offering.access.api;

import com.google.protobuf.Internal;

public abstract class OfferingAccessProto {
   /**
    * Wire numbers 0 to 4 name the reasons a combo selection can fail, with 0 as the unknown
    * default; UNRECOGNIZED holds -1 for numbers outside that set.
    */
   public static enum ComboSelectionErrorType implements Internal.EnumLite {
      COMBO_SELECTION_ERROR_TYPE_UNKNOWN(0),
      COMBO_SELECTION_ERROR_TYPE_NOT_COMBINABLE(1),
      COMBO_SELECTION_ERROR_TYPE_NOT_COMPATIBLE(2),
      COMBO_SELECTION_ERROR_TYPE_ALL_SELECTIONS_SUSPENDED(3),
      COMBO_SELECTION_ERROR_TYPE_MAX_SELECTIONS_REACHED(4),
      UNRECOGNIZED(-1);

      /**
       * Lets the protobuf runtime resolve a wire number through the Internal.EnumLiteMap
       * interface. It delegates straight to forNumber, so unknown numbers resolve to null here as
       * well.
       */
      private static final Internal.EnumLiteMap<OfferingAccessProto.ComboSelectionErrorType> internalValueMap;
      /**
       * values() returns a fresh clone on each call, so the constants are copied once into this
       * array when the class initializes.
       */
      private static final OfferingAccessProto.ComboSelectionErrorType[] valueArray;
      /**
       * The wire number given to the constructor; it is -1 only for UNRECOGNIZED.
       */
      private final int value;

      static {
         internalValueMap = new Internal.EnumLiteMap<OfferingAccessProto.ComboSelectionErrorType>() {
            @Override
            public final OfferingAccessProto.ComboSelectionErrorType findValueByNumber(int number) {
               return OfferingAccessProto.ComboSelectionErrorType.forNumber(number);
            }
         };
         valueArray = values();
      }

      private ComboSelectionErrorType(int value) {
         this.value = value;
      }

      /**
       * For example, 3 gives COMBO_SELECTION_ERROR_TYPE_ALL_SELECTIONS_SUSPENDED, while 5 or -1
       * give null. UNRECOGNIZED is never returned, so each caller must handle null itself.
       */
      public static OfferingAccessProto.ComboSelectionErrorType forNumber(int value) {
         OfferingAccessProto.ComboSelectionErrorType result;
         switch (value) {
            case 0:
               result = COMBO_SELECTION_ERROR_TYPE_UNKNOWN;
               break;
            case 1:
               result = COMBO_SELECTION_ERROR_TYPE_NOT_COMBINABLE;
               break;
            case 2:
               result = COMBO_SELECTION_ERROR_TYPE_NOT_COMPATIBLE;
               break;
            case 3:
               result = COMBO_SELECTION_ERROR_TYPE_ALL_SELECTIONS_SUSPENDED;
               break;
            case 4:
               result = COMBO_SELECTION_ERROR_TYPE_MAX_SELECTIONS_REACHED;
               break;
            default:
               result = null;
         }

         return result;
      }

      @Override
      public final int getNumber() {
         // UNRECOGNIZED has no real wire number, so asking for one throws instead of handing back
         // -1 as if it were valid.
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * 0 is SELECTION_STATUS_UNSPECIFIED, the value an enum field reads as when it was never set
    * under protobuf's zero default; 1 to 3 are the concrete states.
    */
   public static enum SelectionStatus implements Internal.EnumLite {
      SELECTION_STATUS_UNSPECIFIED(0),
      SELECTION_STATUS_ONLINE(1),
      SELECTION_STATUS_SUSPENDED(2),
      SELECTION_STATUS_CLOSED(3),
      UNRECOGNIZED(-1);

      private static final Internal.EnumLiteMap<OfferingAccessProto.SelectionStatus> internalValueMap;
      private static final OfferingAccessProto.SelectionStatus[] valueArray;
      private final int value;

      static {
         internalValueMap = new Internal.EnumLiteMap<OfferingAccessProto.SelectionStatus>() {
            @Override
            public final OfferingAccessProto.SelectionStatus findValueByNumber(int number) {
               return OfferingAccessProto.SelectionStatus.forNumber(number);
            }
         };
         valueArray = values();
      }

      private SelectionStatus(int value) {
         this.value = value;
      }

      /**
       * Numbers 0 to 3 map one to one onto constants; for example, 2 gives
       * SELECTION_STATUS_SUSPENDED.
       */
      public static OfferingAccessProto.SelectionStatus forNumber(int value) {
         OfferingAccessProto.SelectionStatus result;
         switch (value) {
            case 0:
               result = SELECTION_STATUS_UNSPECIFIED;
               break;
            case 1:
               result = SELECTION_STATUS_ONLINE;
               break;
            case 2:
               result = SELECTION_STATUS_SUSPENDED;
               break;
            case 3:
               result = SELECTION_STATUS_CLOSED;
               break;
            // Any other number, including UNRECOGNIZED's own -1, lands here and yields null rather
            // than UNRECOGNIZED.
            default:
               result = null;
         }

         return result;
      }

      @Override
      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Nine known layouts numbered 0 to 8 without gaps, with 0 as the unspecified default.
    */
   public static enum MarketLayoutType implements Internal.EnumLite {
      MARKET_LAYOUT_TYPE_UNSPECIFIED(0),
      MARKET_LAYOUT_TYPE_MATRIX(1),
      MARKET_LAYOUT_TYPE_SPLIT_CARD(2),
      MARKET_LAYOUT_TYPE_GROUP(3),
      MARKET_LAYOUT_TYPE_SPACED_BLOCK(4),
      MARKET_LAYOUT_TYPE_MULTI_CHOICE(5),
      MARKET_LAYOUT_TYPE_TABS(6),
      MARKET_LAYOUT_TYPE_SLIDER(7),
      MARKET_LAYOUT_TYPE_SIMPLE_MARKET(8),
      UNRECOGNIZED(-1);

      private static final Internal.EnumLiteMap<OfferingAccessProto.MarketLayoutType> internalValueMap;
      private static final OfferingAccessProto.MarketLayoutType[] valueArray;
      private final int value;

      static {
         internalValueMap = new Internal.EnumLiteMap<OfferingAccessProto.MarketLayoutType>() {
            @Override
            public final OfferingAccessProto.MarketLayoutType findValueByNumber(int number) {
               return OfferingAccessProto.MarketLayoutType.forNumber(number);
            }
         };
         valueArray = values();
      }

      private MarketLayoutType(int value) {
         this.value = value;
      }

      /**
       * Maps exactly the range 0 to 8; for example, 6 gives MARKET_LAYOUT_TYPE_TABS and 9 gives
       * null. A new layout needs both a constant and a case here, or its number decodes as
       * unknown.
       */
      public static OfferingAccessProto.MarketLayoutType forNumber(int value) {
         OfferingAccessProto.MarketLayoutType result;
         switch (value) {
            case 0:
               result = MARKET_LAYOUT_TYPE_UNSPECIFIED;
               break;
            case 1:
               result = MARKET_LAYOUT_TYPE_MATRIX;
               break;
            case 2:
               result = MARKET_LAYOUT_TYPE_SPLIT_CARD;
               break;
            case 3:
               result = MARKET_LAYOUT_TYPE_GROUP;
               break;
            case 4:
               result = MARKET_LAYOUT_TYPE_SPACED_BLOCK;
               break;
            case 5:
               result = MARKET_LAYOUT_TYPE_MULTI_CHOICE;
               break;
            case 6:
               result = MARKET_LAYOUT_TYPE_TABS;
               break;
            case 7:
               result = MARKET_LAYOUT_TYPE_SLIDER;
               break;
            case 8:
               result = MARKET_LAYOUT_TYPE_SIMPLE_MARKET;
               break;
            default:
               result = null;
         }

         return result;
      }

      @Override
      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Here 0 is LIVE_CONDITION_ALL rather than an unspecified marker, so an unset field reads as
    * LIVE_CONDITION_ALL.
    */
   public static enum LiveCondition implements Internal.EnumLite {
      LIVE_CONDITION_ALL(0),
      LIVE_CONDITION_NO_LIVE(1),
      LIVE_CONDITION_LIVE_ONLY(2),
      UNRECOGNIZED(-1);

      private static final Internal.EnumLiteMap<OfferingAccessProto.LiveCondition> internalValueMap;
      private static final OfferingAccessProto.LiveCondition[] valueArray;
      private final int value;

      static {
         internalValueMap = new Internal.EnumLiteMap<OfferingAccessProto.LiveCondition>() {
            @Override
            public final OfferingAccessProto.LiveCondition findValueByNumber(int number) {
               return OfferingAccessProto.LiveCondition.forNumber(number);
            }
         };
         valueArray = values();
      }

      private LiveCondition(int value) {
         this.value = value;
      }

      /**
       * 0 to 2 map to constants; 3 and every negative number give null.
       */
      public static OfferingAccessProto.LiveCondition forNumber(int value) {
         OfferingAccessProto.LiveCondition result;
         switch (value) {
            case 0:
               result = LIVE_CONDITION_ALL;
               break;
            case 1:
               result = LIVE_CONDITION_NO_LIVE;
               break;
            case 2:
               result = LIVE_CONDITION_LIVE_ONLY;
               break;
            default:
               result = null;
         }

         return result;
      }

      @Override
      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }

   /**
    * Reuses the numbers 0 to 2 and the MATRIX and SPLIT_CARD names of MarketLayoutType, but it is
    * a separate type, so its constants are not interchangeable with MarketLayoutType's.
    */
   public static enum GroupLayoutType implements Internal.EnumLite {
      GROUP_LAYOUT_TYPE_UNSPECIFIED(0),
      GROUP_LAYOUT_TYPE_MATRIX(1),
      GROUP_LAYOUT_TYPE_SPLIT_CARD(2),
      UNRECOGNIZED(-1);

      private static final Internal.EnumLiteMap<OfferingAccessProto.GroupLayoutType> internalValueMap;
      private static final OfferingAccessProto.GroupLayoutType[] valueArray;
      private final int value;

      static {
         internalValueMap = new Internal.EnumLiteMap<OfferingAccessProto.GroupLayoutType>() {
            @Override
            public final OfferingAccessProto.GroupLayoutType findValueByNumber(int number) {
               return OfferingAccessProto.GroupLayoutType.forNumber(number);
            }
         };
         valueArray = values();
      }

      private GroupLayoutType(int value) {
         this.value = value;
      }

      /**
       * Only 0 to 2 are known; for example, 1 gives GROUP_LAYOUT_TYPE_MATRIX and 3 gives null,
       * even though 3 is a valid MarketLayoutType number.
       */
      public static OfferingAccessProto.GroupLayoutType forNumber(int value) {
         OfferingAccessProto.GroupLayoutType result;
         switch (value) {
            case 0:
               result = GROUP_LAYOUT_TYPE_UNSPECIFIED;
               break;
            case 1:
               result = GROUP_LAYOUT_TYPE_MATRIX;
               break;
            case 2:
               result = GROUP_LAYOUT_TYPE_SPLIT_CARD;
               break;
            default:
               result = null;
         }

         return result;
      }

      @Override
      public final int getNumber() {
         // Same rule as the other enums: UNRECOGNIZED throws, and every other constant returns its
         // stored number.
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }
   }
}
