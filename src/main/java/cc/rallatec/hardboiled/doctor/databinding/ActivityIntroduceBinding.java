/*
 * Holds the intro screen's views: a LinearLayout root, three RadioButtons and a ViewPager. inflate
 * loads LayoutIds.activity_introduce and delegates to bind. bind fetches the four children by id
 * in order and throws on the first one that is absent. This binding has no nested header binding,
 * so every field is a direct view.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The three buttons are held independently. This class does not group them or link them to
   * vpIntroduction, so keeping page and selection in step is up to the caller.
   */
  @NonNull
  public final RadioButton rbFirstPage;

  @NonNull
  public final RadioButton rbSecondPage;

  @NonNull
  public final RadioButton rbThirdPage;

  @NonNull
  public final ViewPager vpIntroduction;

  private ActivityIntroduceBinding(@NonNull LinearLayout root,
      @NonNull RadioButton rbFirstPage, @NonNull RadioButton rbSecondPage,
      @NonNull RadioButton rbThirdPage, @NonNull ViewPager vpIntroduction) {
    this.root = root;
    this.rbFirstPage = rbFirstPage;
    this.rbSecondPage = rbSecondPage;
    this.rbThirdPage = rbThirdPage;
    this.vpIntroduction = vpIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root only when attachToParent is true. A null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // If rb_second_page is absent, the block is left with id equal to ViewIds.rb_second_page.
    // rb_third_page and vp_introduction are never checked, and the message names rb_second_page.
    missingId: {
      id = ViewIds.rb_first_page;
      RadioButton rbFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (rbFirstPage == null) {
        break missingId;
      }

      id = ViewIds.rb_second_page;
      RadioButton rbSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (rbSecondPage == null) {
        break missingId;
      }

      id = ViewIds.rb_third_page;
      RadioButton rbThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (rbThirdPage == null) {
        break missingId;
      }

      id = ViewIds.vp_introduction;
      ViewPager vpIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (vpIntroduction == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityIntroduceBinding((LinearLayout) rootView, rbFirstPage, rbSecondPage,
          rbThirdPage, vpIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
