/*
 * Wraps a layout whose root is itself the only bound view, so bind does no id lookup and cannot
 * fail on a missing child.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class IncludeSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View separator;

  private IncludeSeparatorBinding(@NonNull View rootView, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.include_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSeparatorBinding bind(@NonNull View rootView) {
    // The one failure bind can raise: a null root throws NullPointerException with the message
    // rootView, which the NonNull annotation alone does not enforce at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // separator and rootView are the same object, so getRoot and the separator field return one
    // view.
    View separator = rootView;

    return new IncludeSeparatorBinding(rootView, separator);
  }
}
