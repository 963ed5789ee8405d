/*
 * Gives typed access to a monitor-record row made of an image and two text views under a
 * RelativeLayout root. inflate creates the row from its layout and passes it straight to bind.
 * bind resolves each child by id in a fixed order and constructs the binding only once all three
 * are present. A failed lookup ends in a NullPointerException carrying the resource name of the
 * missing id, so callers never get a half-filled binding.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemMonitorRecordBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so bind requires that root type, and a layout whose root has
   * another type fails the cast when the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMonitorRecord;

  @NonNull
  public final TextView tvMonitorRecordDate;

  @NonNull
  public final TextView tvMonitorRecordType;

  private ItemMonitorRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMonitorRecord, @NonNull TextView tvMonitorRecordDate,
      @NonNull TextView tvMonitorRecordType) {
    this.rootView = rootView;
    this.ivMonitorRecord = ivMonitorRecord;
    this.tvMonitorRecordDate = tvMonitorRecordDate;
    this.tvMonitorRecordType = tvMonitorRecordType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // and the later addView then attaches it exactly once when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_monitor_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is image, date, then type. Only the first missing view is reported, so if both
    // text views are absent the message names just the date id.
    missingId: {
      id = ViewIds.iv_monitorrecord;
      ImageView ivMonitorRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_monitorecord_date;
      TextView tvMonitorRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorRecordDate == null) {
        break missingId;
      }

      id = ViewIds.tv_monitorecord_type;
      TextView tvMonitorRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorRecordType == null) {
        break missingId;
      }

      return new ItemMonitorRecordBinding((RelativeLayout) rootView, ivMonitorRecord,
          tvMonitorRecordDate, tvMonitorRecordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
