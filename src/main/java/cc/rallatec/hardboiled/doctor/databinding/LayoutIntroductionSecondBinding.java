/*
 * Wraps a layout that offers only its LinearLayout root. No children are bound, so the binding is
 * just the inflated root, optionally added to a parent through inflate.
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

public final class LayoutIntroductionSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutIntroductionSecondBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroductionSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroductionSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_introduction_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroductionSecondBinding bind(@NonNull View rootView) {
    // The null check stands in for a failing lookup, since this layout has no ids to look up, and
    // it raises NullPointerException named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIntroductionSecondBinding((LinearLayout) rootView);
  }
}
