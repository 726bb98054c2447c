/*
 * Inflates the content center screen and exposes its header, title, description, image, action
 * button, content group, refresh layout and recycler list as typed fields. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates without
 * attaching, optionally adds the result to parent, then hands it to bind(). bind() looks up all
 * eight children in a fixed order and throws NullPointerException naming the first missing id.
 * getRoot() returns the inflated root as a ConstraintLayout.
 */
package app.contentcenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaldavex.contentcenter.ContentCenterLayouts;
import com.jaldavex.contentcenter.R;
import com.jaldavex.sdk.ui.SwipeRefreshLayout;
import com.jaldavex.sdk.widget.RoundedImageView;
import com.jaldavex.tactics.buttons.ButtonView;
import com.jaldavex.toolbar.TitleHeader;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleHeader titleHeader;

  @NonNull
  public final TextView titleView;

  private ContentCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView actionButton, @NonNull Group contentGroup,
      @NonNull TextView descriptionView,
      @NonNull RoundedImageView imageView, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TitleHeader titleHeader,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentGroup = contentGroup;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleHeader = titleHeader;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done explicitly below. Passing parent
    // still lets the inflater build layout parameters for the root from that parent.
    View root = inflater.inflate(ContentCenterLayouts.itemLayout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCenterLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because the lookups run in this order, when several children are missing the message names
    // the earliest one. For example, actionButton is reported before titleHeader.
    missingId: {
      id = R.id.actionButton;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // contentGroup is a ConstraintLayout Group. It is a View found by id like any other child,
      // even though it draws nothing itself.
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      TitleHeader titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not the missing-view message.
      return new ContentCenterLayoutBinding((ConstraintLayout) rootView, actionButton, contentGroup,
          descriptionView, imageView, recyclerView, refreshLayout, titleHeader, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
