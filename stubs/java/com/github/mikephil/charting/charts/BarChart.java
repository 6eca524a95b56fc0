// Stand-in for MPAndroidChart's BarChart (v2 API, not served): draws the data sets' bars side by side per x label, with values, legend and description.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Locale;

/**
 * Bars grow from zero. Once zoomed in on x, a horizontal drag pans the bars and their labels.
 */
public class BarChart extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private final float density;

    private BarData data;

    private String description = "";

    private float phaseX = 1f;

    private float phaseY = 1f;

    private float scaleX = 1f;

    private float scaleY = 1f;

    /**
     * Pans the x axis, in pixels: 0 shows the first label, negative values move further right.
     */
    private float offsetX;

    private float lastTouchX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    /**
     * Grows the bars from the left (durationX) and from the baseline (durationY), in milliseconds.
     */
    public void animateXY(int durationX, int durationY) {
        animatePhase(durationX, true);
        animatePhase(durationY, false);
    }

    private void animatePhase(int duration, final boolean xAxis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            if (xAxis) {
                phaseX = (float) a.getAnimatedValue();
            } else {
                phaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    /**
     * Multiplies the zoom by scaleX and scaleY, never below 1. x keeps its place on the screen; the
     * y zoom stretches the bars up from the baseline.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float newScaleX = Math.max(1f, this.scaleX * scaleX);
        float pivot = x - contentLeft();
        offsetX = pivot - (pivot - offsetX) * (newScaleX / this.scaleX);
        this.scaleX = newScaleX;
        this.scaleY = Math.max(1f, this.scaleY * scaleY);
        clampOffset();
        invalidate();
    }

    /**
     * Only dragging is handled here, and only once zoomed in on x. Pinching, double tapping and
     * tapping a bar do nothing in this stub, unlike MPAndroidChart, whose chart zooms on pinch and
     * double tap and highlights a tapped bar.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleX <= 1f) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offsetX += event.getX() - lastTouchX;
            clampOffset();
            invalidate();
        }
        lastTouchX = event.getX();
        return true;
    }

    private float contentLeft() {
        return getPaddingLeft() + 8 * density;
    }

    private float contentWidth() {
        return Math.max(0f, getWidth() - getPaddingRight() - 8 * density - contentLeft());
    }

    private void clampOffset() {
        float minOffset = contentWidth() - contentWidth() * scaleX;
        offsetX = Math.min(0f, Math.max(minOffset, offsetX));
    }

    /**
     * This stub draws no y axis, axis labels or grid lines, only the baseline at zero, whereas
     * MPAndroidChart's BarChart draws labelled left and right y axes and grid lines by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets() == null || data.getDataSets().isEmpty()) {
            return;
        }
        clampOffset();
        float labelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        float valueSize = 0f;
        float max = 0f;
        float min = 0f;
        int groups = data.getXVals() == null ? 0 : data.getXVals().size();
        for (IBarDataSet set : data.getDataSets()) {
            valueSize = Math.max(valueSize, set.getValueTextSize() * density);
            for (BarEntry entry : set.getEntries()) {
                max = Math.max(max, entry.getVal());
                min = Math.min(min, entry.getVal());
                groups = Math.max(groups, entry.getXIndex() + 1);
            }
        }
        if (groups == 0) {
            return;
        }
        float left = contentLeft();
        float right = left + contentWidth();
        float top = getPaddingTop() + valueSize + 8 * density;
        // Below the bars: one row for the x labels, one for the legend and the description.
        float bottom = getHeight() - getPaddingBottom() - 2 * (labelSize + 8 * density);
        float range = max - min == 0f ? 1f : max - min;
        float pixelsPerUnit = (bottom - top) / range * scaleY;
        float baseline = bottom + min * (bottom - top) / range;
        float groupWidth = contentWidth() * scaleX / groups;
        int setCount = data.getDataSets().size();
        float barWidth = groupWidth * 0.8f / setCount;
        int shownGroups = (int) Math.ceil(groups * phaseX);

        canvas.save();
        canvas.clipRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < setCount; s++) {
            IBarDataSet set = data.getDataSets().get(s);
            barPaint.setColor(set.getColor());
            textPaint.setTextSize(set.getValueTextSize() * density);
            for (BarEntry entry : set.getEntries()) {
                if (entry.getXIndex() >= shownGroups) {
                    continue;
                }
                float x = left + offsetX + entry.getXIndex() * groupWidth + groupWidth * 0.1f + s * barWidth;
                float barTop = baseline - entry.getVal() * phaseY * pixelsPerUnit;
                canvas.drawRect(x, Math.min(barTop, baseline), x + barWidth, Math.max(barTop, baseline), barPaint);
                String value = String.format(Locale.getDefault(), "%.2f", entry.getVal());
                float valueY = entry.getVal() >= 0 ? barTop - 4 * density : barTop + valueSize;
                canvas.drawText(value, x + barWidth / 2, valueY, textPaint);
            }
        }
        textPaint.setTextSize(labelSize);
        for (int g = 0; g < groups && data.getXVals() != null && g < data.getXVals().size(); g++) {
            CharSequence label = TextUtils.ellipsize(data.getXVals().get(g), textPaint, groupWidth, TextUtils.TruncateAt.END);
            canvas.drawText(label, 0, label.length(), left + offsetX + (g + 0.5f) * groupWidth, bottom + labelSize + 4 * density, textPaint);
        }
        canvas.restore();

        barPaint.setColor(Color.GRAY);
        canvas.drawLine(left, baseline, right, baseline, barPaint);

        float rowY = bottom + 2 * labelSize + 12 * density;
        float x = left;
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (IBarDataSet set : data.getDataSets()) {
            barPaint.setColor(set.getColor());
            canvas.drawRect(x, rowY - labelSize * 0.8f, x + labelSize * 0.8f, rowY, barPaint);
            x += labelSize + 4 * density;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, rowY, textPaint);
            x += textPaint.measureText(label) + 12 * density;
        }
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, right, rowY, textPaint);
    }
}
