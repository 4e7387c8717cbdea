/*
 * Draws an on/off switch as a rounded track with a white knob and keeps only a checked flag. A tap
 * does not flip it, so the state changes only through setChecked, which also redraws.
 */
package com.calverex.tool.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch that changes only when the code sets it: a tap reaches the click listener, which
 * sends the command and then sets the new state.
 */
public class MySwitch extends View {

    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MySwitch(Context context) {
        this(context, null);
    }

    public MySwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Made clickable so that taps reach an OnClickListener and pressed state is tracked, even
        // though the view has no click handling of its own.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48×26 dp unless the parent's spec decides otherwise; at density 2 that is 96×52
        // px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        // Half the height makes both ends of the track semicircles and sets the knob's center one
        // radius in from the left end when off or the right end when on; the knob is 80% of that
        // radius.
        float radius = height / 2;
        paint.setColor(checked ? Color.rgb(0x2E, 0x9E, 0x4F) : Color.rgb(0xB0, 0xB0, 0xB0));
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float centerX = checked ? width - radius : radius;
        canvas.drawCircle(centerX, radius, radius * 0.8f, paint);
    }
}
