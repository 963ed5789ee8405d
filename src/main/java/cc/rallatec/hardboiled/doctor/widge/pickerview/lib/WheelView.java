/*
 * A view that paints a vertical list of strings around a fixed middle row and turns by dragging.
 * currentItem is the selection and dragOffset the pixel shift since the last step. onTouchEvent
 * moves both, onDraw paints rows relative to them, and release drops the offset. Colours and text
 * sizes come from styled attributes; cyclic mode wraps indexes at both ends.
 */
package cc.rallatec.hardboiled.doctor.widge.pickerview.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.resources.StyleableIds;

/**
 * A wheel of text items for the option pickers (picker.OptionPickerDialog, layout_pickerview_options):
 * the item in the middle row is the selection, a vertical drag turns the wheel one row at a time.
 */
public class WheelView extends View {
    /**
     * This many rows set the measured height. Drawing covers one more row on each side, so rows
     * entering during a drag are already painted.
     */
    private static final int VISIBLE_ROWS = 7;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<String> items = new ArrayList<>();
    private String label;
    private boolean cyclic;
    private int currentItem;
    /**
     * Pixel shift of the rows from rest. onTouchEvent keeps it within about half a row, except at
     * a non-cyclic end.
     */
    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.wheelview);
        centerPaint.setColor(a.getColor(StyleableIds.wheelview_textColorCenter, Color.BLACK));
        outPaint.setColor(a.getColor(StyleableIds.wheelview_textColorOut, Color.GRAY));
        dividerPaint.setColor(a.getColor(StyleableIds.wheelview_dividerColor, Color.LTGRAY));
        float textSize = a.getDimension(StyleableIds.wheelview_textSize, 18 * density);
        labelPaint.setTextSize(a.getDimension(StyleableIds.wheelview_labelTextSize, textSize));
        a.recycle();
        centerPaint.setTextSize(textSize);
        outPaint.setTextSize(textSize);
        labelPaint.setColor(centerPaint.getColor());
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        // Re-clamps the current index against the new list.
        setCurrentItem(currentItem);
    }

    /** Out-of-range indexes are clamped to the first or last item. */
    public void setCurrentItem(int index) {
        // With an empty list this gives max(0, -1) = 0, so currentItem is 0 even with no items.
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Unit drawn after the selected item, e.g. "元". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private float rowHeight() {
        // A row is twice the text size. With density 2, the default text is 36 px, rows are 72 px,
        // and the requested height is 7 * 72 = 504 px.
        return centerPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // ascent is negative, so this is the baseline's offset to the text's middle. Subtracting
        // it centres each string on its row's y.
        float baseline = (centerPaint.descent() + centerPaint.ascent()) / 2;
        // With seven visible rows, i runs from -4 to 4; i = 0 is the selected middle row.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // The double modulo maps negatives into range: with 5 items, -1 becomes ((-1 % 5)
                // + 5) % 5 = 4.
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * row + dragOffset - baseline;
            canvas.drawText(items.get(index), x, y, i == 0 ? centerPaint : outPaint);
            if (i == 0 && label != null) {
                float textWidth = centerPaint.measureText(items.get(index));
                // The label starts half a text size to the right of the selected text's right
                // edge.
                canvas.drawText(label, x + textWidth / 2 + centerPaint.getTextSize() / 2, y, labelPaint);
            }
        }
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, dividerPaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (items.isEmpty()) return true;
                // Dragging down gives a positive offset, which brings earlier items into the
                // middle, so the index decreases.
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Each half row dragged moves the selection by one; without cyclic it stops at the ends.
                while (dragOffset > row / 2 && (cyclic || currentItem > 0)) {
                    currentItem = cyclic ? (currentItem - 1 + items.size()) % items.size() : currentItem - 1;
                    dragOffset -= row;
                }
                while (dragOffset < -row / 2 && (cyclic || currentItem < items.size() - 1)) {
                    currentItem = cyclic ? (currentItem + 1) % items.size() : currentItem + 1;
                    dragOffset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling or animation: on release the wheel jumps back to currentItem's
                // rest position.
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
