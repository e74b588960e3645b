/*
 * Builds its three children in code: the pager filling the frame, the left slot at the bottom left
 * and the "n/total" indicator at the bottom right. setData copies the models, resets the position
 * and installs a fresh adapter whose pages load their pictures through ImageLoader. Page changes
 * update the indicator and tell the listener the direction. Auto-turning is a self-reposting
 * Runnable, started only by setIsHasWheel(true) and stopped when the view leaves the window.
 */
package com.nd.social.auction.module.detail.view.cycleimage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.social.auction.config.ImageLoaderConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture carousel of the detail page: a pager of pictures, a page indicator, and a slot on
 * the left for other views (the status).
 */
public class CycleView extends FrameLayout {
    /**
     * Delay between automatic turns, in milliseconds.
     */
    private static final long WHEEL_MILLIS = 4000;
    private final ViewPager mPager;
    private final LinearLayout mLeftView;
    private final TextView mIndicatorTv;
    private final List<CycleModel> mModels = new ArrayList<>();
    private CycleViewListener mListener;
    /**
     * Defaults to true, but nothing is posted until setIsHasWheel is called. run() checks it again
     * before each turn.
     */
    private boolean mIsHasWheel = true;
    /**
     * Last selected page, compared with the new one to pick the direction reported to the
     * listener.
     */
    private int mLastPosition;

    public interface CycleViewListener {
        void onItemClick(int position);

        void onPageScrollToLeft();

        void onPageScrollToRight();
    }

    public CycleView(Context context) {
        this(context, null);
    }

    public CycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLeftView = new LinearLayout(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        // 8dp in pixels, for example 16 at density 2.0. The indicator uses half of it above and
        // below.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mLeftView.setPadding(padding, padding, padding, padding);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.BOTTOM));
        mIndicatorTv = new TextView(context);
        mIndicatorTv.setTextColor(0xFFFFFFFF);
        mIndicatorTv.setBackgroundColor(0x80000000);
        mIndicatorTv.setPadding(padding, padding / 2, padding, padding / 2);
        addView(mIndicatorTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (mListener != null) {
                    // An equal position falls to the right branch. A wheel wrap from the last page
                    // back to 0 reports left.
                    if (position < mLastPosition) {
                        mListener.onPageScrollToLeft();
                    } else {
                        mListener.onPageScrollToRight();
                    }
                }
                mLastPosition = position;
            }
        });
    }

    /** Puts the page indicator at the right, with these right and bottom margins. */
    public void setAlignParentRight(int rightMargin, int bottomMargin) {
        // The indicator was added with FrameLayout params, so the cast holds.
        LayoutParams params = (LayoutParams) mIndicatorTv.getLayoutParams();
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.rightMargin = rightMargin;
        params.bottomMargin = bottomMargin;
        mIndicatorTv.setLayoutParams(params);
    }

    /** Whether the pictures turn by themselves. */
    public void setIsHasWheel(boolean isHasWheel) {
        mIsHasWheel = isHasWheel;
        // Any queued turn is removed first, so repeated calls never stack several runnables.
        removeCallbacks(mWheel);
        if (isHasWheel) {
            postDelayed(mWheel, WHEEL_MILLIS);
        }
    }

    private final Runnable mWheel = new Runnable() {
        @Override
        public void run() {
            if (mIsHasWheel && mModels.size() > 1) {
                // With 3 pictures on page 2, the next index is (2+1)%3 = 0, so the wheel loops
                // back to the first picture. With one picture or none it stops reposting and does
                // not start again until setIsHasWheel(true).
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mModels.size());
                postDelayed(this, WHEEL_MILLIS);
            }
        }
    };

    public LinearLayout getLeftView() {
        return mLeftView;
    }

    public void setData(List<CycleModel> models, CycleViewListener listener) {
        // Copies the models, so later changes to the caller's list do not reach the pager.
        mModels.clear();
        mModels.addAll(models);
        mListener = listener;
        // Reset so that the first page change after new data is compared against page 0.
        mLastPosition = 0;
        // A new adapter instance each time makes the pager build pages from the new data.
        mPager.setAdapter(new Adapter());
        showIndicator(0);
    }

    private void showIndicator(int position) {
        mIndicatorTv.setText((position + 1) + "/" + mModels.size());
        // With 0 or 1 picture the indicator is hidden. With 0 it would read "1/0".
        mIndicatorTv.setVisibility(mModels.size() > 1 ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the wheel so no turn is posted to a detached view. Nothing restarts it when the
        // view is attached again.
        removeCallbacks(mWheel);
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the ImageViews themselves, so identity decides the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(mModels.get(position).getUri(), image,
                    ImageLoaderConfig.getInstance().getDetailImageOptions());
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is captured when the page is built and matches the index of
                        // its model.
                        mListener.onItemClick(position);
                    }
                }
            });
            // The page is added to the container and returned as its key, and isViewFromObject
            // relies on that key being the view.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The ImageView is dropped, and a new one is built if the page comes back.
            container.removeView((View) object);
        }
    }
}
