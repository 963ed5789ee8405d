/*
 * Binds a layout whose root is a LinearLayout and exposes no child views. inflate builds it,
 * optionally adds it to the parent, and bind only checks and casts the root.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class LayoutIntroductionFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutIntroductionFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroductionFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroductionFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_introduction_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroductionFirstBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView". With no ids to look up,
    // the only other failure is a root that is not a LinearLayout failing the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIntroductionFirstBinding((LinearLayout) rootView);
  }
}
