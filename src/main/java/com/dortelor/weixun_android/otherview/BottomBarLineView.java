/*
 * A custom image view that can derive one side's size from the other and draws a fixed red outline
 * shape over the image. The two ratios come from XML attributes, read by the two-argument and
 * three-argument constructors. onMeasure rewrites one dimension after the normal measure pass.
 * onDraw then paints three half-circle arcs at fixed pixel positions on top of the image.
 */
package com.dortelor.weixun_android.otherview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dortelor.weixun_android.R;

class BottomBarLineView extends AppCompatImageView {
    /**
     * Multiplier applied to the measured height to get the width; 0 turns it off.
     */
    private float widthScale = 0f;//宽度比例
    /**
     * Multiplier applied to the measured width to get the height; 0 turns it off.
     */
    private float heightScale = 0f;//高度比例

    /**
     * Code-only construction reads no attributes, so both ratios stay 0 and sizing is left
     * entirely to the image view.
     */
    public BottomBarLineView(Context context) {
        super(context);
    }

    public BottomBarLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarLineView);
        // A missing attribute leaves the ratio at 0, meaning unused.
        widthScale = ta.getFloat(R.styleable.BottomBarLineView_widthScale, 0);
        heightScale = ta.getFloat(R.styleable.BottomBarLineView_heightScale, 0);
        ta.recycle();
    }

    public BottomBarLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarLineView);
        widthScale = ta.getFloat(R.styleable.BottomBarLineView_widthScale, 0);
        heightScale = ta.getFloat(R.styleable.BottomBarLineView_heightScale, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At most one ratio may be non-zero; setting both makes every measure pass throw.
        if (widthScale != 0 && heightScale != 0) {
            throw new IllegalArgumentException("宽高比例只能设置一个");
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The ratio scales the already-measured size and the cast drops any fraction. For example,
        // height 40 with widthScale 2.5 gives a width of 100.
        if (widthScale != 0) {
            setMeasuredDimension((int) (height * widthScale), height);
        } else if (heightScale != 0) {
            setMeasuredDimension(width, (int) (width * heightScale));
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Arc angles run clockwise from three o'clock, so start 180 with sweep 180 traces the top
        // half of the oval and start 0 the bottom half. Passing false leaves the arc ends unjoined
        // to the centre.
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        //设置为空心效果
        paint.setStyle(Paint.Style.STROKE);

        // Coordinates are raw pixels from the view's top-left corner, so the shape does not follow
        // the view's size.
        RectF f = new RectF(150f, 20f, 180f, 40f);

        // 上半圆弧
        canvas.drawArc(f, 180f, 180f, false, paint);

        f.set(190f, 20f, 220f, 40f);

        canvas.drawArc(f, 180f, 180f, false, paint);

        // The lower arc spans x 160 to 210 and sits under the two upper arcs at 150–180 and
        // 190–220.
        f.set(160f, 30f, 210f, 60f);

        // 下半圆弧
        canvas.drawArc(f, 0f, 180f, false, paint);
    }
}
