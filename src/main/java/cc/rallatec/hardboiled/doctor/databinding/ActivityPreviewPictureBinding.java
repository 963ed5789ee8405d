/*
 * Binds the picture preview layout, whose LinearLayout root holds a PictureViewPager, a
 * RecyclerView and two TextViews. Both inflate methods inflate the layout and pass its root to
 * bind, which looks up the four ids in order and fills the fields. A missing id ends the search
 * and is reported by its resource name. The layout has no title bar binding, so every field is a
 * plain view found by id.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.rallatec.hardboiled.doctor.widge.PictureViewPager;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Fields are filled only by bind, which checks each one against null first, so all of them are
 * non-null.
 */
public final class ActivityPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PictureViewPager previewViewpager;

  @NonNull
  public final RecyclerView recyclerviewPreview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private ActivityPreviewPictureBinding(@NonNull LinearLayout root,
      @NonNull PictureViewPager previewViewpager, @NonNull RecyclerView recyclerviewPreview,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.root = root;
    this.previewViewpager = previewViewpager;
    this.recyclerviewPreview = recyclerviewPreview;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; adding the view
    // is left to the step below.
    View root = inflater.inflate(LayoutIds.activity_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id left in id.
    int id;
    missingId: {
      id = ViewIds.preview_viewpager;
      // The result type is inferred from the variable, so a view under this id of another class
      // would throw a ClassCastException here, not return null.
      PictureViewPager previewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (previewViewpager == null) {
        break missingId;
      }

      // Each lookup overwrites id before it runs, so on failure id always holds the id of the view
      // that was not found.
      id = ViewIds.recyclerview_preview;
      RecyclerView recyclerviewPreview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPreview == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the type getRoot returns.
      return new ActivityPreviewPictureBinding((LinearLayout) rootView, previewViewpager,
          recyclerviewPreview, tvCancel, tvTitle);
    }
    // For example, if tv_cancel is absent, both earlier views were found, id holds tv_cancel, and
    // the message names it with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
