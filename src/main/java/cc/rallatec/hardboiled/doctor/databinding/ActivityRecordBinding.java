/*
 * Binds the monitoring record layout: a LinearLayout root with a title bar, two CombinedChart
 * views, a StickyListHeadersListView and three TextViews. The inflate methods build the view tree
 * and hand it to bind, which wraps the appBar view in a TitleHeadBackBinding and then looks up the
 * other ids in a fixed order. When an id is absent, bind stops at it and throws a
 * NullPointerException naming it. Instances come only from bind, so every field refers to a view
 * that was present.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding over the appBar view; callers reach the title bar's views through it rather
   * than through fields here.
   */
  @NonNull
  public final TitleHeadBackBinding titleHead;

  @NonNull
  public final TextView avssRetangle;

  /**
   * Two separate CombinedChart fields bound from lc_monitorrecord and lc_monitorrecord2; they are
   * distinct views, not aliases of one chart.
   */
  @NonNull
  public final CombinedChart lcMonitorrecord;

  @NonNull
  public final CombinedChart lcMonitorrecord2;

  @NonNull
  public final TextView nptRetangle;

  @NonNull
  public final StickyListHeadersListView stickListMonitorRecord;

  @NonNull
  public final TextView tvNpt;

  private ActivityRecordBinding(@NonNull LinearLayout root, @NonNull TitleHeadBackBinding titleHead,
      @NonNull TextView avssRetangle, @NonNull CombinedChart lcMonitorrecord,
      @NonNull CombinedChart lcMonitorrecord2, @NonNull TextView nptRetangle,
      @NonNull StickyListHeadersListView stickListMonitorRecord, @NonNull TextView tvNpt) {
    this.root = root;
    this.titleHead = titleHead;
    this.avssRetangle = avssRetangle;
    this.lcMonitorrecord = lcMonitorrecord;
    this.lcMonitorrecord2 = lcMonitorrecord2;
    this.nptRetangle = nptRetangle;
    this.stickListMonitorRecord = stickListMonitorRecord;
    this.tvNpt = tvNpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is decided by
    // attachToParent below.
    View root = inflater.inflate(LayoutIds.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id left in id.
    int id;
    missingId: {
      id = ViewIds.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      // If appBar is absent, control leaves the labeled block directly and the error names appBar.
      if (appBar != null) {
        TitleHeadBackBinding titleHead = TitleHeadBackBinding.bind(appBar);
        id = ViewIds.avss_retangle;
        TextView avssRetangle = ViewBindings.findChildViewById(rootView, id);
        if (avssRetangle == null) {
          break missingId;
        }

        id = ViewIds.lc_monitorrecord;
        // The chart type comes from the variable's declared type, so a view of another class under
        // this id throws a ClassCastException instead of reaching the null check.
        CombinedChart lcMonitorrecord = ViewBindings.findChildViewById(rootView, id);
        if (lcMonitorrecord == null) {
          break missingId;
        }

        id = ViewIds.lc_monitorrecord2;
        CombinedChart lcMonitorrecord2 = ViewBindings.findChildViewById(rootView, id);
        if (lcMonitorrecord2 == null) {
          break missingId;
        }

        id = ViewIds.npt_retangle;
        TextView nptRetangle = ViewBindings.findChildViewById(rootView, id);
        if (nptRetangle == null) {
          break missingId;
        }

        // The id is written in mixed case as stickList_monitorRecord, and the field name is
        // derived from it as stickListMonitorRecord.
        id = ViewIds.stickList_monitorRecord;
        StickyListHeadersListView stickListMonitorRecord = ViewBindings.findChildViewById(rootView, id);
        if (stickListMonitorRecord == null) {
          break missingId;
        }

        // tv_npt is checked last, so it is reported only when every earlier view was found.
        id = ViewIds.tv_npt;
        TextView tvNpt = ViewBindings.findChildViewById(rootView, id);
        if (tvNpt == null) {
          break missingId;
        }

        // The root must be a LinearLayout, or this cast throws before a binding exists.
        return new ActivityRecordBinding((LinearLayout) rootView, titleHead, avssRetangle,
            lcMonitorrecord, lcMonitorrecord2, nptRetangle, stickListMonitorRecord, tvNpt);
      }
    }
    // Reached after any break in the block or a null appBar; id holds the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
