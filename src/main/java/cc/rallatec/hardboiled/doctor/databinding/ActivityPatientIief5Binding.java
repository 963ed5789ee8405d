/*
 * Binds one inflated screen layout to typed fields so callers reach its views without their own id
 * lookups. The two inflate methods build the view tree from the layout resource and hand it to
 * bind, and bind can also be called directly on a tree that already exists. bind looks up every
 * required id beneath the root in a fixed order, starting with appBar, which it wraps in a nested
 * TitleHeadBackBinding. The first id it cannot find stops the search and is reported by name in a
 * NullPointerException. Only bind calls the private constructor, so a returned binding has every
 * field filled.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityPatientIief5Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout; bind casts
   * the root view to that type.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds a nested binding rather than a view: bind builds it from the view found under the appBar
   * id, so the field name and the id differ.
   */
  @NonNull
  public final TitleHeadBackBinding titleHead;

  @NonNull
  public final FrameLayout flLevel;

  @NonNull
  public final LinearLayout lyIief;

  @NonNull
  public final LinearLayout lyNomessage;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText1Score;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText2Score;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText3Score;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText4Score;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvText5Score;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * Private so that bind, after checking each lookup for null, is the only place a binding is
   * created.
   */
  private ActivityPatientIief5Binding(@NonNull RelativeLayout root,
      @NonNull TitleHeadBackBinding titleHead, @NonNull FrameLayout flLevel,
      @NonNull LinearLayout lyIief, @NonNull LinearLayout lyNomessage, @NonNull TextView tv,
      @NonNull TextView tvScore, @NonNull TextView tvState, @NonNull TextView tvText1,
      @NonNull TextView tvText1Score, @NonNull TextView tvText2, @NonNull TextView tvText2Score,
      @NonNull TextView tvText3, @NonNull TextView tvText3Score, @NonNull TextView tvText4,
      @NonNull TextView tvText4Score, @NonNull TextView tvText5, @NonNull TextView tvText5Score,
      @NonNull TextView tvTime, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5) {
    // Stores the references as they are; the binding holds no other state and never changes them
    // afterwards.
    this.root = root;
    this.titleHead = titleHead;
    this.flLevel = flLevel;
    this.lyIief = lyIief;
    this.lyNomessage = lyNomessage;
    this.tv = tv;
    this.tvScore = tvScore;
    this.tvState = tvState;
    this.tvText1 = tvText1;
    this.tvText1Score = tvText1Score;
    this.tvText2 = tvText2;
    this.tvText2Score = tvText2Score;
    this.tvText3 = tvText3;
    this.tvText3Score = tvText3Score;
    this.tvText4 = tvText4;
    this.tvText4Score = tvText4Score;
    this.tvText5 = tvText5;
    this.tvText5Score = tvText5Score;
    this.tvTime = tvTime;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPatientIief5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout
    // root's own layout_ attributes go unused until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientIief5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root gets layout params fitted to it, but passes false so the view
    // is added only in the step below.
    View root = inflater.inflate(LayoutIds.activity_patient_iief5, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binds the freshly inflated tree, so a layout that lacks a required id fails here rather than
    // at first use of a field.
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, for example a view already inflated by an activity, as
   * well as on the result of inflate.
   */
  @NonNull
  public static ActivityPatientIief5Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id left in id.
    int id;
    missingId: {
      id = ViewIds.appBar;
      // findChildViewById searches the views beneath rootView; it does not test rootView itself
      // against the id.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      // The test is inverted compared with the others: a null appBar skips the whole block and
      // falls through to the error with id still set to appBar.
      if (appBar != null) {
        // The nested bind runs before any other lookup here, so a fault inside the title bar
        // layout surfaces from that call first.
        TitleHeadBackBinding titleHead = TitleHeadBackBinding.bind(appBar);
        id = ViewIds.flLevel;
        FrameLayout flLevel = ViewBindings.findChildViewById(rootView, id);
        if (flLevel == null) {
          break missingId;
        }

        id = ViewIds.ly_iief;
        LinearLayout lyIief = ViewBindings.findChildViewById(rootView, id);
        if (lyIief == null) {
          break missingId;
        }

        id = ViewIds.ly_nomessage;
        LinearLayout lyNomessage = ViewBindings.findChildViewById(rootView, id);
        if (lyNomessage == null) {
          break missingId;
        }

        // Lookups run in a fixed order and only the first absent id is reported; if tv and
        // tv_score are both absent, the message names only tv.
        id = ViewIds.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, id);
        if (tv == null) {
          break missingId;
        }

        id = ViewIds.tv_score;
        TextView tvScore = ViewBindings.findChildViewById(rootView, id);
        if (tvScore == null) {
          break missingId;
        }

        id = ViewIds.tv_state;
        TextView tvState = ViewBindings.findChildViewById(rootView, id);
        if (tvState == null) {
          break missingId;
        }

        id = ViewIds.tv_text1;
        TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
        if (tvText1 == null) {
          break missingId;
        }

        id = ViewIds.tv_text1_score;
        TextView tvText1Score = ViewBindings.findChildViewById(rootView, id);
        if (tvText1Score == null) {
          break missingId;
        }

        id = ViewIds.tv_text2;
        TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
        if (tvText2 == null) {
          break missingId;
        }

        id = ViewIds.tv_text2_score;
        TextView tvText2Score = ViewBindings.findChildViewById(rootView, id);
        if (tvText2Score == null) {
          break missingId;
        }

        id = ViewIds.tv_text3;
        TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
        if (tvText3 == null) {
          break missingId;
        }

        id = ViewIds.tv_text3_score;
        TextView tvText3Score = ViewBindings.findChildViewById(rootView, id);
        if (tvText3Score == null) {
          break missingId;
        }

        id = ViewIds.tv_text4;
        TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
        if (tvText4 == null) {
          break missingId;
        }

        id = ViewIds.tv_text4_score;
        TextView tvText4Score = ViewBindings.findChildViewById(rootView, id);
        if (tvText4Score == null) {
          break missingId;
        }

        id = ViewIds.tv_text5;
        TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
        if (tvText5 == null) {
          break missingId;
        }

        id = ViewIds.tv_text5_score;
        TextView tvText5Score = ViewBindings.findChildViewById(rootView, id);
        if (tvText5Score == null) {
          break missingId;
        }

        id = ViewIds.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
          break missingId;
        }

        id = ViewIds.tv_title2;
        TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle2 == null) {
          break missingId;
        }

        id = ViewIds.tv_title3;
        TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle3 == null) {
          break missingId;
        }

        id = ViewIds.tv_title4;
        TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle4 == null) {
          break missingId;
        }

        id = ViewIds.tv_title5;
        TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle5 == null) {
          break missingId;
        }

        // Casts the root to RelativeLayout, so the layout root must be that type or this line
        // throws a ClassCastException.
        return new ActivityPatientIief5Binding((RelativeLayout) rootView, titleHead, flLevel,
            lyIief, lyNomessage, tv, tvScore, tvState, tvText1, tvText1Score, tvText2,
            tvText2Score, tvText3, tvText3Score, tvText4, tvText4Score, tvText5, tvText5Score,
            tvTime, tvTitle2, tvTitle3, tvTitle4, tvTitle5);
      }
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing tv_time is
    // reported as that package's id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException as the failure type, so callers that catch it get the message
    // naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
