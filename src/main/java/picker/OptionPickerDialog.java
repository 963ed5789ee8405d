/*
 * Builds a plain Dialog whose content is a vertical LinearLayout holding the top bar and the
 * options layout, pinned to the bottom at full width. Only the first wheel is used: the other two
 * are hidden, and confirm reports 0 for them. The setters forward straight to that wheel. Cancel
 * dismisses the dialog; confirm does not.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.List;

import cc.rallatec.hardboiled.doctor.databinding.IncludePickerviewTopbarBinding;
import cc.rallatec.hardboiled.doctor.databinding.LayoutPickerviewOptionsBinding;

/**
 * One-column option picker at the bottom of the screen: the top bar (cancel, title, confirm) over a
 * WheelView. Confirm hands the selected index to the listener; the caller dismisses.
 */
public class OptionPickerDialog {

    public interface OnSelectListener {
        /**
         * Three indexes keep the shape of a multi-column picker; this class always passes 0 for
         * options2 and options3.
         */
        void onSelect(int options1, int options2, int options3);
    }

    private final Dialog dialog;
    private final IncludePickerviewTopbarBinding topBar;
    private final LayoutPickerviewOptionsBinding options;
    private OnSelectListener listener;

    public OptionPickerDialog(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        topBar = IncludePickerviewTopbarBinding.inflate(inflater, content, true);
        options = LayoutPickerviewOptionsBinding.inflate(inflater, content, true);
        options.options2.setVisibility(View.GONE);
        options.options3.setVisibility(View.GONE);
        topBar.cancelButton.setOnClickListener(v -> dismiss());
        topBar.submitButton.setOnClickListener(v -> {
            // Reads the wheel at the moment of the tap. With no listener set, the tap does nothing
            // and the dialog stays open.
            if (listener != null) listener.onSelect(options.options1.getCurrentItem(), 0, 0);
        });
        dialog = new Dialog(activity);
        // The title feature has to be removed before setContentView, which follows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // If the window is null, the dialog keeps its default position and size.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(String title) {
        topBar.titleText.setText(title);
    }

    public void setData(List<String> data) {
        options.options1.setItems(data);
    }

    public void setCyclic(boolean cyclic) {
        options.options1.setCyclic(cyclic);
    }

    public void setUnit(String unit) {
        options.options1.setLabel(unit);
    }

    public void setSelected(int index) {
        // WheelView clamps the index against its current items, so setData must come first; before
        // it, any index becomes 0.
        options.options1.setCurrentItem(index);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
}
