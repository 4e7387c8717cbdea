/*
 * Draws a gradient line along one of six path shapes and moves a dot along it in a loop.
 * Attributes read at construction set the colour, shape, cycle time and flow direction.
 * onSizeChanged derives the drawable extent from padding and calls buildPath. buildPath builds the
 * Path for the chosen shape and direction, measures it, and starts an endless linear ValueAnimator
 * whose updates move position and invalidate the view. onDraw strokes the path and draws the dot
 * at position, and attaching or detaching the view restarts or cancels the animator.
 */
package com.calverex.global.custom.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.calverex.R;

/**
 * 沿路径流动的动画箭头
 */
public class DirectionView extends View {
    public static final Integer SHAPE_NONE = 0;  // 右侧一角圆弧
    public static final Integer SHAPE_ROUND_RECT = 1;  // 中间带两段圆弧的台阶形
    public static final Integer SHAPE_CORNER = 2;  // 左下角圆弧
    public static final Integer SHAPE_ARC = 3;  // 左上角圆弧
    public static final Integer SHAPE_LINE_H = 4;  // 水平
    public static final Integer SHAPE_LINE_V = 5;  // 竖直
    /**
     * The direction constants reuse the shape values 0 and 1. Comparing these Integer constants
     * with the int fields unboxes them, so == compares values.
     */
    public static final Integer DIRECTION_REVERSE = SHAPE_NONE;
    public static final Integer DIRECTION_FORWARD = SHAPE_ROUND_RECT;

    /**
     * Set on both paints, but the shader set in onDraw replaces it for the line, so only the dot
     * shows this colour.
     */
    public int color;  // 箭头颜色
    public int shape;  // 箭头形状
    public int cycleSeconds;  // 头动一周所用的时间/秒
    /**
     * A value other than 0 or 1 matches no branch in buildPath and leaves the path empty. The same
     * happens for a shape outside 0 to 5.
     */
    public int flowDirection;  // 箭头流动方向：1===forward,0===reverse

    // 圆弧半径
    public float arcRadius = 60;

    public Paint linePaint;
    public Paint dotPaint;
    public Path path;

    /**
     * drawWidth and drawHeight are the view size minus this value, so paths run from padding to
     * size minus padding on each axis.
     */
    public int padding = 10;  // 左上右下的内边距
    public int drawWidth;
    public int drawHeight;

    public PathMeasure pathMeasure;
    /**
     * Written by getPosTan on each animation update. It stays at (0,0) until the first update.
     */
    public float[] position = new float[2];  // 当前点的实际位置

    private ValueAnimator valueAnimator;

    /**
     * Both constructors read the attributes and create the paints.
     */
    public DirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Defaults apply for attributes that are absent: green, shape 0, a five-second cycle and
        // direction 0.
        @SuppressLint("Recycle") TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Direction, defStyleAttr, 0);
        color = array.getColor(R.styleable.Direction_color, Color.GREEN);
        shape = array.getInt(R.styleable.Direction_shape, 0);
        cycleSeconds = array.getInt(R.styleable.Direction_cycleSeconds, 5);
        flowDirection = array.getInt(R.styleable.Direction_flowDirection, 0);
        array.recycle();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setFilterBitmap(true);
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
        dotPaint.setFilterBitmap(true);
        dotPaint.setColor(color);
        dotPaint.setStyle(Paint.Style.STROKE);
        // Stroking a radius-5 circle at width 12 covers everything from the centre out to radius
        // 11, so the dot renders as a solid disc.
        dotPaint.setStrokeWidth(12);
    }

    // 获取着色器
    private LinearGradient getLinearGradient() {
        // The gradient runs diagonally from the top-left to the bottom-right of the measured size
        // and is recreated on every draw.
        return new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), Color.rgb(38, 203, 173), Color.rgb(255, 206, 45), Shader.TileMode.CLAMP);
    }

    // 按形状和流动方向构建路径，并启动点沿路径移动的动画；arcTo的矩形为圆弧所在椭圆的外接矩形
    public final void buildPath() {
        // Each shape has two branches with the same geometry. The direction only picks which end
        // the path starts from, so the dot travels the opposite way.
        path = new Path();
        if (shape == SHAPE_NONE) {
            if (flowDirection == DIRECTION_FORWARD) {
                path.moveTo(padding, drawHeight);
                path.lineTo(drawWidth - arcRadius, drawHeight);
                RectF rectF = new RectF(drawWidth - arcRadius * 2, drawHeight - arcRadius * 2, drawWidth, drawHeight);
                // For a 200×100 view, drawWidth is 190 and drawHeight is 90. The line runs from
                // (10,90) to (130,90). The arc, centred at (130,30), sweeps from the oval's bottom
                // point to its right point, ending at (190,30). The path then rises to (190,10).
                // Passing false joins the arc to the preceding line.
                path.arcTo(rectF, 90, -90, false);
                path.lineTo(drawWidth, padding);
            } else if (flowDirection == DIRECTION_REVERSE) {
                path.moveTo(drawWidth, padding);
                path.lineTo(drawWidth, drawHeight - arcRadius);
                RectF rectF = new RectF(drawWidth - arcRadius * 2, drawHeight - arcRadius * 2, drawWidth, drawHeight);
                path.arcTo(rectF, 0, 90, false);
                path.lineTo(padding, drawHeight);
            }
        } else if (shape == SHAPE_ROUND_RECT) {
            if (flowDirection == DIRECTION_FORWARD) {
                path.moveTo(drawWidth, drawHeight);
                // drawWidth is an int, so drawWidth / 2 truncates before the float is added; a
                // width of 191 gives 95.
                path.lineTo(drawWidth / 2 + arcRadius, drawHeight);
                RectF rectF = new RectF(drawWidth / 2, drawHeight - arcRadius*2, drawWidth / 2 + arcRadius*2, drawHeight);
                path.arcTo(rectF, 90, 90, false);
                path.lineTo(drawWidth / 2, padding+arcRadius);
                rectF = new RectF(drawWidth / 2 - arcRadius*2, padding, drawWidth / 2, padding + arcRadius*2);
                path.arcTo(rectF, 0, -90, false);
                path.lineTo(padding, padding);
            } else if (flowDirection == DIRECTION_REVERSE) {
                path.moveTo(padding, padding);
                path.lineTo(drawWidth / 2 - arcRadius, padding);
                RectF rectF = new RectF(drawWidth / 2 - arcRadius*2, padding, drawWidth / 2, padding + arcRadius*2);
                path.arcTo(rectF, 270, 90, false);
                path.lineTo(drawWidth / 2, drawHeight - arcRadius);
                rectF = new RectF(drawWidth / 2, drawHeight - arcRadius * 2, drawWidth / 2 + arcRadius*2, drawHeight);
                path.arcTo(rectF, 180, -90, false);
                path.lineTo(drawWidth, drawHeight);
            }

        } else if (shape == SHAPE_CORNER) {
            if (flowDirection == DIRECTION_FORWARD) {
                path.moveTo(padding, padding);
                path.lineTo(padding, drawHeight - arcRadius);
                RectF rectF = new RectF(padding, drawHeight - arcRadius * 2, padding + arcRadius * 2, drawHeight);
                path.arcTo(rectF, 180, -90, false);
                path.lineTo(drawWidth, drawHeight);
            } else if (flowDirection == DIRECTION_REVERSE) {
                path.moveTo(drawWidth, drawHeight);
                path.lineTo(padding + arcRadius, drawHeight);
                RectF rectF = new RectF(padding, drawHeight - arcRadius * 2, padding + arcRadius * 2, drawHeight);
                path.arcTo(rectF, 90, 90, false);
                path.lineTo(padding, padding);
            }
        } else if (shape == SHAPE_ARC) {
            if (flowDirection == DIRECTION_FORWARD) {
                path.moveTo(drawWidth, padding);
                path.lineTo(padding + arcRadius, padding);
                RectF rectF = new RectF(padding, padding, padding + arcRadius * 2, padding + arcRadius * 2);
                path.arcTo(rectF, 270, -90, false);
                path.lineTo(padding, drawHeight);
            } else if (flowDirection == DIRECTION_REVERSE) {
                path.moveTo(padding, drawHeight);
                path.lineTo(padding, padding + arcRadius);
                RectF rectF = new RectF(padding, padding, padding + arcRadius * 2, padding + arcRadius * 2);
                path.arcTo(rectF, 180, 90, false);
                path.lineTo(drawWidth, padding);
            }
        } else if (shape == SHAPE_LINE_H) {
            if (flowDirection == DIRECTION_FORWARD) {
                path.moveTo(drawWidth, padding);
                path.lineTo(padding, padding);
            } else if (flowDirection == DIRECTION_REVERSE) {
                path.moveTo(padding, padding);
                path.lineTo(drawWidth, padding);
            }
        } else if (shape == SHAPE_LINE_V) {
            if (flowDirection == DIRECTION_FORWARD) {
                path.moveTo(padding, drawHeight);
                path.lineTo(padding, padding);
            } else if (flowDirection == DIRECTION_REVERSE) {
                path.moveTo(padding, padding);
                path.lineTo(padding, drawHeight);
            }
        }

        // false keeps the path open, so getLength is the length of the drawn route without a
        // closing segment.
        pathMeasure = new PathMeasure(path, false);
        //属性动画实现（从0到路径长度的不断变化）
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // Takes milliseconds; the default of 5 seconds gives 5000 ms per traversal.
        valueAnimator.setDuration(cycleSeconds * 1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Repeats with the default restart mode, so the dot jumps back to the path start at the
        // end of each cycle.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //更新当前点的位置，同时在ondraw里面重绘
                float value = (Float) animation.getAnimatedValue();
                // Stores the x and y coordinates at distance value along the path into position.
                // Passing null skips the tangent, which is not needed.
                pathMeasure.getPosTan(value, position, null);
                invalidate();
            }
        });
        valueAnimator.start();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 使用渐变色给画笔着色
        linePaint.setShader(getLinearGradient());
        // 绘制线
        canvas.drawPath(path, linePaint);
        // 绘制当前点
        canvas.drawCircle(position[0], position[1], 5, dotPaint);  //通过点当前的点位置的x，y坐标添加一个圆来显示动画
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 200×100 view with padding 10, this gives a drawable extent of 190×90. buildPath
        // then rebuilds the path for the new size and restarts the animation.
        drawWidth = w - padding;
        drawHeight = h - padding;
        buildPath();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only an animator that is not already running, which covers re-attachment after
        // onDetachedFromWindow cancelled it. Before the first size change the animator is still
        // null, so nothing happens.
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops further updates, so position no longer changes and invalidate is no
        // longer called while the view is detached.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置流动方向
     * @param flowDirection {@link #DIRECTION_FORWARD}(1)为正向，{@link #DIRECTION_REVERSE}(0)为反向
     */
    public void setFlowDirection(int flowDirection) {
        // Rebuilds the path and restarts the dot from the start of the new route. Before layout,
        // drawWidth and drawHeight are 0, so the path stays degenerate until onSizeChanged
        // rebuilds it.
        this.flowDirection = flowDirection;
        buildPath();
        invalidate();
    }
}
