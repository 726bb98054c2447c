package com.jaldavex.galsavex.extensions;

import android.util.Pair;

import androidx.compose.ui.unit.IntOffset;

public abstract class BetSlipExtensionsKt {
   /**
    * Builds a new Pair each call: first IntOffset.j(value), second IntOffset.k(value).
    */
   public static final Pair toPair(long value) {
      return new Pair(IntOffset.j(value), IntOffset.k(value));
   }
}
