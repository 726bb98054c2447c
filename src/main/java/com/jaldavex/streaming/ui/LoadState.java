/*
 * Package-private enum with two constants, Loading and Normal, usable only inside this ui package.
 */
package com.jaldavex.streaming.ui;

enum LoadState {

    Loading,
    Normal;

    private static final kotlin.enums.EnumEntries entries$0 = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
