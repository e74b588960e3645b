/*
 * Draws a circular play-progress ring around a play icon. init reads colors and sizes from styled
 * attributes and adds the icon as a child view. setProgress stores a percent and requests a
 * redraw, and onDraw paints a full background ring plus a foreground arc for that percent. The
 * icon and the background ring color switch between an active and an inactive look depending on
 * whether the percent is above zero. The paint and the arc bounds are created on the first draw
 * and reused after that.
 */
package com.nd.sdp.android.view.template.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 环形播放进度控件
 */
public class RingPlayProgressBar extends RelativeLayout {

    /**
     * Progress in percent; 0 or less selects the inactive look, and onDraw derives the arc sweep
     * from it.
     */
    private int mPercent;
    private int mFgColor;
    private int mBgColor;
    private int mUnableColor;
    /**
     * Stroke width in pixels; it is also the inset of the arc bounds, so the stroke is not clipped
     * at the view edges.
     */
    private int mWidth;
    /**
     * Left margin of the play icon in pixels.
     */
    private int mMargin;
    private Paint mPaint;

    private RectF rectF;
    private ImageView imageView;

    @SuppressWarnings("unused")
    public RingPlayProgressBar(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public RingPlayProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingPlayProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("unused")
    public RingPlayProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 初始化
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.VtRingPlayProgressBar, defStyleAttr, defStyleRes);
        // 属性下标依次为：前景色、背景色、不可用色、左边距、线宽
        mFgColor = typedArray.getColor(0,
                getResources().getColor(R.color.ele_vt_gray_bbb));
        mBgColor = typedArray.getColor(1,
                getResources().getColor(R.color.ele_vt_color14));
        mUnableColor = typedArray.getColor(2,
                getResources().getColor(R.color.ele_vt_color9));
        // These defaults are raw pixel values, because getDimensionPixelSize returns its default
        // unchanged when the attribute is absent.
        mMargin = typedArray.getDimensionPixelSize(3, 34);
        mWidth = typedArray.getDimensionPixelSize(4, 2);

        typedArray.recycle();
        // A ViewGroup skips onDraw unless told it draws.
        setWillNotDraw(false);

        imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ele_vt_ic_play_gray);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon is vertically centered and pushed right by mMargin; it is not centered
        // horizontally.
        layoutParams.addRule(CENTER_VERTICAL);
        layoutParams.leftMargin = mMargin;
        addView(imageView, layoutParams);
    }

    /**
     * Stores the value without clamping and invalidates so that onDraw repaints with it.
     */
    public void setProgress(int percent) {
        mPercent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setFilterBitmap(true);
            mPaint.setStrokeWidth(mWidth);
        }

        if (rectF == null) {
            // Bounds are inset by the stroke width on every side and fixed at the size of the
            // first draw; for a 100x100 view with width 2 the rect is (2, 2, 98, 98).
            rectF = new RectF(mWidth, mWidth, getWidth() - mWidth, getHeight() - mWidth);
        }

        if (mPercent > 0) {

            imageView.setImageResource(R.drawable.ele_vt_ic_play_blue);
            mPaint.setColor(mBgColor);
            // Starting at -90 degrees puts the start at the top, and a 360 sweep draws the full
            // background ring.
            canvas.drawArc(rectF, -90, 360, false, mPaint);

        } else {

            imageView.setImageResource(R.drawable.ele_vt_ic_play_gray);
            mPaint.setColor(mUnableColor);
            canvas.drawArc(rectF, -90, 360, false, mPaint);
        }

        mPaint.setColor(mFgColor);
        // The sweep uses integer arithmetic: 25 gives 90 degrees, and 33 gives 118 because 11880 /
        // 100 truncates. At 0 the sweep is 0, so only the ring from the else branch shows.
        canvas.drawArc(rectF, -90, mPercent * 360 / 100, false, mPaint);
    }
}
