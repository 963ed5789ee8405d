/*
 * Binds the view_bank layout. bind finds a BottomSheetDragHandleView, a RecyclerView and a
 * LinearLayout by ID under a FrameLayout root, and the private constructor stores them in final
 * fields. inflate builds the tree and passes it to bind, which throws if any of the three views is
 * missing.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class ViewBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by dragHandle.
   */
  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Found by rvContent.
   */
  @NonNull
  public final RecyclerView contentList;

  /**
   * Found by standard_bottom_sheet, the last lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  private ViewBankBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull RecyclerView contentList,
      @NonNull LinearLayout bottomSheet) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.contentList = contentList;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attaching is done by addView, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run dragHandle, rvContent, then standard_bottom_sheet, and the first null ends them.
    // For example, a missing rvContent means standard_bottom_sheet is never searched and the
    // message names rvContent.
    missingId: {
      id = ViewIds.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = ViewIds.rvContent;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = ViewIds.standard_bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewBankBinding((FrameLayout) rootView, dragHandle, contentList, bottomSheet);
    }
    // The full resource name of the failing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
