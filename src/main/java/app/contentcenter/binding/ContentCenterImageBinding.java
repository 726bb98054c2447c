/*
 * Gives typed access to the children of an inflated image item. bind() finds the picture and the
 * container child by id and reuses the root itself as imageView, so imageView and getRoot() are
 * the same object. If a child is missing, it throws NullPointerException naming the first absent
 * id.
 */
package app.contentcenter.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jaldavex.contentcenter.R;
import com.jaldavex.contentcenter.ui.items.ContentCenterContainerView;
import com.jaldavex.sdk.widget.RoundedConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentCenterImageBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final ContentCenterContainerView contentView;

  @NonNull
  public final RoundedConstraintLayout imageView;

  @NonNull
  public final ImageView viewImage;

  private ContentCenterImageBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ContentCenterContainerView contentView,
      @NonNull RoundedConstraintLayout imageView, @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCenterImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first child that is not found breaks out of this labelled block. The code after the
    // block therefore runs only on failure, and id still holds the id that failed.
    missingId: {
      id = R.id.viewImage;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RoundedConstraintLayout
      // throws ClassCastException here, not the missing-view message.
      RoundedConstraintLayout imageView = (RoundedConstraintLayout) rootView;

      id = R.id.contentView;
      ContentCenterContainerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new ContentCenterImageBinding((RoundedConstraintLayout) rootView, contentView,
          imageView, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
