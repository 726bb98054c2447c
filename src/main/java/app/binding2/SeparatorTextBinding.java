/*
 * Binds an already inflated ConstraintLayout that holds a text label between a top separator and a
 * bottom separator. There is no inflate method, so the caller must supply the view. bind checks
 * the bottom separator, then the label, then the top separator, and throws at the first one that
 * is missing.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.tactics.separators.SeparatorView;
import res.IdResources;

public final class SeparatorTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SeparatorView bottomSeparator;

  @NonNull
  public final TextView label;

  @NonNull
  public final SeparatorView topSeparator;

  private SeparatorTextBinding(@NonNull ConstraintLayout root,
      @NonNull SeparatorView bottomSeparator, @NonNull TextView label,
      @NonNull SeparatorView topSeparator) {
    this.root = root;
    this.bottomSeparator = bottomSeparator;
    this.label = label;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
  @NonNull
	public static SeparatorTextBinding bind(@NonNull View rootView){
    int id;
    // On any null lookup, the break leaves id set to that child's id. For example, a missing label
    // produces a message naming separatorTextLabel, and the top separator is never looked up.
    missingId:{
    id = IdResources.bottomSeparator;
      SeparatorView bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
          break missingId;
      }

      id = IdResources.separatorTextLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
          break missingId;
      }

      id = IdResources.topSeparator;
      SeparatorView topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
          break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type fails with a
      // ClassCastException once all three children have been found.
      return new SeparatorTextBinding((ConstraintLayout) rootView, bottomSeparator, label,
              topSeparator);
  }
  String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
