/*
 * Wraps an already inflated LinearLayout that holds seven required row views and exposes the root
 * and each row as typed fields. There is no inflate method, so instances come only from bind,
 * which MatchPageBinding calls on its matchInfo child. The root is also stored as container, so
 * both fields refer to the same view.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdResources;

public final class MatchOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View row1;

  @NonNull
  public final View row2;

  @NonNull
  public final View row3;

  @NonNull
  public final View row4;

  @NonNull
  public final View row5;

  @NonNull
  public final View row6;

  @NonNull
  public final View row7;

  private MatchOverviewBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull View row1, @NonNull View row2, @NonNull View row3, @NonNull View row4,
      @NonNull View row5, @NonNull View row6, @NonNull View row7) {
    this.root = root;
    this.container = container;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchOverviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with a
    // ClassCastException even when every row exists.
    LinearLayout rootView1 = (LinearLayout) rootView;
    int id;
    // Rows are looked up in order from 1 to 7 and each is typed only as View. For example, if row
    // 4 is absent, id still holds the row-4 id at the break, so the error names row 4 and rows 5
    // to 7 are never checked.
    missingId: {
      id = IdResources.overviewRow1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = IdResources.overviewRow2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = IdResources.overviewRow3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = IdResources.overviewRow4;
      View row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = IdResources.overviewRow5;
      View row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = IdResources.overviewRow6;
      View row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = IdResources.overviewRow7;
      View row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      // rootView1 is passed twice, as root and as container, because the layout has no separate
      // container child.
      return new MatchOverviewBinding(rootView1, rootView1, row1, row2, row3, row4, row5, row6,
          row7);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text shows a
    // readable name rather than a number.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
