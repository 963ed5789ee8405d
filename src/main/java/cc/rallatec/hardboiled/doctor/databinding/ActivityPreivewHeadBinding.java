/*
 * Binds the layout of a single-image preview screen whose root is a RelativeLayout holding a
 * PhotoView. Either inflate method builds the view tree and passes it to bind, which requires
 * iv_preview_head and reports it by name if it is absent. The container field and the root hold
 * the same view.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityPreivewHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final PhotoView ivPreviewHead;

  @NonNull
  public final RelativeLayout container;

  private ActivityPreivewHeadBinding(@NonNull RelativeLayout root,
      @NonNull PhotoView ivPreviewHead, @NonNull RelativeLayout container) {
    this.root = root;
    this.ivPreviewHead = ivPreviewHead;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreivewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreivewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_preivew_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreivewHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id left in id.
    int id;
    missingId: {
      id = ViewIds.iv_preview_head;
      // iv_preview_head is the only id looked up, so it is the only name the error below can
      // report.
      PhotoView ivPreviewHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewHead == null) {
        break missingId;
      }

      // Not a lookup: container is the root view itself, so container and getRoot() return the
      // same object.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ActivityPreivewHeadBinding((RelativeLayout) rootView, ivPreviewHead,
          container);
    }
    // Reached only when iv_preview_head is missing, since no other path leaves the labeled block
    // without returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
