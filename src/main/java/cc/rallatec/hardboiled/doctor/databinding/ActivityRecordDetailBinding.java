/*
 * Binds the record detail layout: a LinearLayout root with a MyBarChartView, a back ImageView, an
 * inner LinearLayout and twelve TextViews. Either inflate method builds the tree and passes its
 * root to bind, which looks up the fifteen ids in a fixed order and keeps the first that is
 * missing. That id is named in a NullPointerException and no binding is returned. This layout has
 * no appBar lookup, so, unlike the title bar screens, there is no nested binding, and the back
 * control is a plain ImageView field.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.rallatec.hardboiled.doctor.widge.MyBarChartView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * The binding keeps only final references; it holds no data of its own and changes no view.
 */
public final class ActivityRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * MyBarChartView is found by id and cast through the inferred type like the standard views, so
   * the layout must declare exactly that class under barchart.
   */
  @NonNull
  public final MyBarChartView barchart;

  /**
   * The back control is a plain ImageView in this layout rather than part of a shared title bar,
   * so any click handling is set up by the caller.
   */
  @NonNull
  public final ImageView ivBackMonitorResult;

  /**
   * The field name matches the id llMonitorLayout directly, since that id is already in camel
   * case.
   */
  @NonNull
  public final LinearLayout llMonitorLayout;

  @NonNull
  public final TextView tvBoqiDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMaxStrength;

  @NonNull
  public final TextView tvMonitorAverage;

  @NonNull
  public final TextView tvMonitorCount;

  @NonNull
  public final TextView tvMonitorTvTime1;

  @NonNull
  public final TextView tvMonitorTvTime2;

  @NonNull
  public final TextView tvMonitorTvTime3;

  @NonNull
  public final TextView tvMonitorTvTime4;

  @NonNull
  public final TextView tvMonitorYinsu;

  @NonNull
  public final TextView tvMonitroType;

  @NonNull
  public final TextView tvRecordDate;

  /**
   * Private and fed only by bind, so the arguments are in the same order as the lookups, and a
   * reordered argument list would need bind changed to match.
   */
  private ActivityRecordDetailBinding(@NonNull LinearLayout root,
      @NonNull MyBarChartView barchart, @NonNull ImageView ivBackMonitorResult,
      @NonNull LinearLayout llMonitorLayout, @NonNull TextView tvBoqiDuration,
      @NonNull TextView tvDuration, @NonNull TextView tvMaxStrength,
      @NonNull TextView tvMonitorAverage, @NonNull TextView tvMonitorCount,
      @NonNull TextView tvMonitorTvTime1, @NonNull TextView tvMonitorTvTime2,
      @NonNull TextView tvMonitorTvTime3, @NonNull TextView tvMonitorTvTime4,
      @NonNull TextView tvMonitorYinsu, @NonNull TextView tvMonitroType,
      @NonNull TextView tvRecordDate) {
    this.root = root;
    this.barchart = barchart;
    this.ivBackMonitorResult = ivBackMonitorResult;
    this.llMonitorLayout = llMonitorLayout;
    this.tvBoqiDuration = tvBoqiDuration;
    this.tvDuration = tvDuration;
    this.tvMaxStrength = tvMaxStrength;
    this.tvMonitorAverage = tvMonitorAverage;
    this.tvMonitorCount = tvMonitorCount;
    this.tvMonitorTvTime1 = tvMonitorTvTime1;
    this.tvMonitorTvTime2 = tvMonitorTvTime2;
    this.tvMonitorTvTime3 = tvMonitorTvTime3;
    this.tvMonitorTvTime4 = tvMonitorTvTime4;
    this.tvMonitorYinsu = tvMonitorYinsu;
    this.tvMonitroType = tvMonitroType;
    this.tvRecordDate = tvRecordDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the parent, when given, only provides layout params.
    View root = inflater.inflate(LayoutIds.activity_record_detail, parent, false);
    // Adding is done by hand so bind still receives the inflated root; inflating with attachToRoot
    // true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id left in id.
    int id;
    missingId: {
      // Lookup starts here rather than at appBar, so a layout without barchart fails on the first
      // check and names barchart.
      id = ViewIds.barchart;
      MyBarChartView barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = ViewIds.iv_back_monitor_result;
      ImageView ivBackMonitorResult = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMonitorResult == null) {
        break missingId;
      }

      id = ViewIds.llMonitorLayout;
      LinearLayout llMonitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorLayout == null) {
        break missingId;
      }

      // Each step sets id and then tests the result, so id always names the view currently being
      // checked when the block is left early.
      id = ViewIds.tv_boqi_duration;
      TextView tvBoqiDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBoqiDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_max_strength;
      TextView tvMaxStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStrength == null) {
        break missingId;
      }

      id = ViewIds.tv_monitor_average;
      TextView tvMonitorAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorAverage == null) {
        break missingId;
      }

      id = ViewIds.tv_monitor_count;
      TextView tvMonitorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorCount == null) {
        break missingId;
      }

      // The four tvTime lookups run in order 1 to 4; if only tv_monitor_tvTime3 is absent, times 1
      // and 2 are found and the error names tvTime3.
      id = ViewIds.tv_monitor_tvTime1;
      TextView tvMonitorTvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorTvTime1 == null) {
        break missingId;
      }

      id = ViewIds.tv_monitor_tvTime2;
      TextView tvMonitorTvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorTvTime2 == null) {
        break missingId;
      }

      id = ViewIds.tv_monitor_tvTime3;
      TextView tvMonitorTvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorTvTime3 == null) {
        break missingId;
      }

      id = ViewIds.tv_monitor_tvTime4;
      TextView tvMonitorTvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorTvTime4 == null) {
        break missingId;
      }

      id = ViewIds.tv_monitor_yinsu;
      TextView tvMonitorYinsu = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorYinsu == null) {
        break missingId;
      }

      // The field name tvMonitroType follows the id tv_monitro_type exactly, spelling included.
      id = ViewIds.tv_monitro_type;
      TextView tvMonitroType = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitroType == null) {
        break missingId;
      }

      // tv_record_date is the last required view, so passing this check means all fifteen lookups
      // succeeded.
      id = ViewIds.tv_record_date;
      TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so the layout's root element must be that type,
      // matching getRoot.
      return new ActivityRecordDetailBinding((LinearLayout) rootView, barchart,
          ivBackMonitorResult, llMonitorLayout, tvBoqiDuration, tvDuration, tvMaxStrength,
          tvMonitorAverage, tvMonitorCount, tvMonitorTvTime1, tvMonitorTvTime2, tvMonitorTvTime3,
          tvMonitorTvTime4, tvMonitorYinsu, tvMonitroType, tvRecordDate);
    }
    // getResourceName needs a valid id and returns the full package:id/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a missing view fails at bind time, not later at first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
