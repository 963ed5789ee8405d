/*
 * Binds the fragment_chat layout. inflate builds the tree, and bind walks six ids in a fixed
 * order, stopping at the first one it cannot find below the root and reporting that id's resource
 * name in a NullPointerException. The view found under appBar is not kept as a raw view but
 * wrapped by TitleHeadBackBinding.bind, so the header comes back as its own binding object. Every
 * field is final and set once by the private constructor, which only bind calls.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view found under ViewIds.appBar; the field name and the id differ, so a
   * missing header is reported as appBar.
   */
  @NonNull
  public final TitleHeadBackBinding titleHead;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvCurrent;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvSearch;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleHeadBackBinding titleHead, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvCurrent,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.titleHead = titleHead;
    this.llEmpty = llEmpty;
    this.rlSearch = rlSearch;
    this.rvCurrent = rvCurrent;
    this.swipeLayout = swipeLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, and attaching is done by hand below.
    // That step needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.appBar;
      View titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }
      // The nested bind runs before llEmpty and the later views are looked up, so any exception it
      // throws surfaces ahead of a missing later view.
      TitleHeadBackBinding binding_titleHead = TitleHeadBackBinding.bind(titleHead);

      id = ViewIds.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = ViewIds.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = ViewIds.rvCurrent;
      RecyclerView rvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrent == null) {
        break missingId;
      }

      id = ViewIds.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another class.
      return new FragmentChatBinding((ConstraintLayout) rootView, binding_titleHead, llEmpty,
          rlSearch, rvCurrent, swipeLayout, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
