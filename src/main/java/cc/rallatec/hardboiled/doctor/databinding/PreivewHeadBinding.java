/*
 * Binds the preivew_head layout. bind finds one PhotoView by ID and pairs it with the
 * RelativeLayout root, and inflate builds the tree before calling bind.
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

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class PreivewHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView headImage;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout container;

  private PreivewHeadBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView headImage,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreivewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreivewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent only supplies layout parameters. A true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(LayoutIds.preivew_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreivewHeadBinding bind(@NonNull View rootView) {
    // With only one required child, the check is inline instead of in a labeled block. A missing
    // iv_preview_head throws at once, naming its full resource name.
    int id = ViewIds.iv_preview_head;
    PhotoView headImage = ViewBindings.findChildViewById(rootView, id);
    if (headImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Taken by casting rather than by lookup, because the root itself fills this field. A root
    // that is not a RelativeLayout throws ClassCastException.
    RelativeLayout container = (RelativeLayout) rootView;

    return new PreivewHeadBinding((RelativeLayout) rootView, headImage, container);
  }
}
