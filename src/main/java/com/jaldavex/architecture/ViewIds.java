/*
 * Exposes the main header's content and title view ids from R as static ints.
 */
package com.jaldavex.architecture;

public abstract class ViewIds {
   public static final int contentViewId = R.id.main_header_content;
   public static final int headerViewId = R.id.main_header_title;
}
