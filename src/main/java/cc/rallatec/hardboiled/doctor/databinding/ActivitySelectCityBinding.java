/*
 * Binds the select-city screen's layout to typed references. inflate builds the view tree from the
 * layout resource, and bind looks up each required child by id and hands them all to the private
 * constructor, so every public field is set once and is non-null. The header is found under the
 * appBar id and wrapped in a nested TitleHeadBackBinding. The two lists and the two dividers are
 * looked up after it, in a fixed order. Callers use getRoot as the screen's view and the public
 * fields to reach its children.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the header, built from the child with id appBar rather than from an id
   * matching this field's name.
   */
  @NonNull
  public final TitleHeadBackBinding titleHead;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  private ActivitySelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleHeadBackBinding titleHead, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvProvince, @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.titleHead = titleHead;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Passing false makes
    // inflate return the new root instead of the parent, and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.appBar;
      View titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }
      TitleHeadBackBinding binding_titleHead = TitleHeadBackBinding.bind(titleHead);

      id = ViewIds.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = ViewIds.rvProvince;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = ViewIds.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it runs only after all
      // five children were found.
      return new ActivitySelectCityBinding((ConstraintLayout) rootView, binding_titleHead, rvCity,
          rvProvince, viewDivider, viewDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
