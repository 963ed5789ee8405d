/*
 * Binds a layout with a LinearLayout root holding one button. inflate builds the layout and passes
 * its root to bind. bind finds the button by id and builds the binding only if it exists;
 * otherwise it throws and names that id.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LayoutIntroductionThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btExperience;

  private LayoutIntroductionThirdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btExperience) {
    this.rootView = rootView;
    this.btExperience = btExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroductionThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroductionThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_introduction_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroductionThirdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.bt_experience;
      // The lookup result is assigned as a Button, so a view with this id of another type would
      // throw ClassCastException rather than the missing-view error.
      Button btExperience = ViewBindings.findChildViewById(rootView, id);
      if (btExperience == null) {
        break missingId;
      }

      return new LayoutIntroductionThirdBinding((LinearLayout) rootView, btExperience);
    }
    // The only way to reach this line is a missing button, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
