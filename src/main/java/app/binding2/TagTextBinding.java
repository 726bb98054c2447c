/*
 * Binds an already inflated ConstraintLayout item made of a tag view and a text label. There is no
 * inflate method. bind looks up the tag and then the label, and builds the binding only when both
 * are found.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.tactics.tags.TagView;
import res.IdResources;

public final class TagTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final TagView tagView;

  private TagTextBinding(@NonNull ConstraintLayout root, @NonNull TagView tagView,
      @NonNull TextView label) {
    this.root = root;
    this.tagView = tagView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
	public static TagTextBinding bind(@NonNull View rootView){
	    int id;
	    // If the tag is missing, id still holds tagTextTag at the break, so the message names the
	    // tag and the label lookup never runs.
	    missingId:{
	    id = IdResources.tagTextTag;
          TagView tagView = ViewBindings.findChildViewById(rootView, id);
          if (tagView == null) {
              break missingId;
          }

          id = IdResources.tagTextLabel;
          TextView label = ViewBindings.findChildViewById(rootView, id);
          if (label == null) {
              break missingId;
          }

          // The cast requires a ConstraintLayout root. Any other root type fails with a
          // ClassCastException after both children have been found.
          return new TagTextBinding((ConstraintLayout) rootView, tagView, label);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
