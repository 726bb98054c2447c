/*
 * Lists match periods and breaks across several formats: halves, extra time and penalties, sets,
 * hockey periods and quarters, plus lowercase-prefixed names kept as they stand.
 */
package match;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PeriodType {
   /**
    * None is ordinal 0, and ordinals follow declaration order, so inserting a constant shifts the
    * ordinal of every later one.
    */
   None,
   FirstHalf,
   SecondHalf,
   ExtraTime,
   PenaltyShootout,
   HalfTime,
   EndOfRegularTime,
   ExtraTimeFirstHalf,
   ExtraTimeSecondHalf,
   EndOfExtraTime,
   EndOfExtraTime1,
   EndOfExtraTime2,
   ExtraTime1,
   ExtraTime2,
   ExtraTime3,
   ExtraTime4,
   ExtraTime5,
   FirstSet,
   SecondSet,
   ThirdSet,
   FourthSet,
   FifthSet,
   FirstPeriodHockey,
   SecondPeriodHockey,
   ThirdPeriodHockey,
   ExtraTimeHockey,
   EndOfFirstPeriodHockey,
   EndOfSecondPeriodHockey,
   FirstQuarter,
   SecondQuarter,
   ThirdQuarter,
   FourthQuarter,
   EndOfFirstQuarter,
   EndOfSecondQuarter,
   EndOfThirdQuarter,
   EndOfFourthQuarter,
   ExtraTimeHalfTime,
   /**
    * These constants carry no value field, so name() returns exactly the lowercase text shown.
    */
   ftb_first_half_extra_time,
   ftb_halftime_extra_time,
   ftb_second_half_extra_time,
   ihk_overtime,
   ftb_penalties;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(PeriodType.values());
   }
}
