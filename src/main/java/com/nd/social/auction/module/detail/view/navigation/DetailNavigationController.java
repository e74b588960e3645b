/*
 * Switches a Toolbar between a default look and a scrolled look as a detail page scrolls, and
 * fades the scrolled background in over one toolbar height. The background, title color and back
 * icon for both looks are read in the constructor. changeByScrollView picks a look from the y
 * offset, then sets the background alpha through setBgAlpha. The mIsDefault flag makes showDefault
 * and showChange act only on a real switch, and because it starts false, showChange does nothing
 * until showDefault has run once.
 */
package com.nd.social.auction.module.detail.view.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

import com.nd.app.factory.imapp1.R;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 详情页面导航栏
 */
public class DetailNavigationController {



    private Context mContext;
    private Toolbar mToolbar;

    private Drawable mDefaultBg;
    private int mDefaultTextColor;
    private int mDefaultBackRes;

    private Drawable mScrollBg;
    private int mScrollTextColor;
    private int mScrollBackRes;

    /**
     * Records which look was applied last, so repeated scroll events do not reapply the same
     * drawables and colors.
     */
    private boolean mIsDefault = false;

    /**
     * Last offset seen inside the fade band; it is compared with the next y there to tell whether
     * the page is scrolling further down.
     */
    private int mScrollOldY = 0;

    public DetailNavigationController(Context context, Toolbar toolbar) {
        mContext = context;
        mToolbar = toolbar;

        mDefaultBg = mContext.getResources().getDrawable(R.drawable.auction_detail_toolbar_default_bg);
        mDefaultTextColor = mContext.getResources().getColor(R.color.auction_detail_toolbar_default_textColor);
        mDefaultBackRes = R.drawable.auction_detail_default_back_selector;

        mScrollBg = mContext.getResources().getDrawable(R.drawable.auction_detail_toolbar_scoll_bg);
        mScrollTextColor = mContext.getResources().getColor(R.color.auction_detail_toolbar_scroll_textColor);
        mScrollBackRes = R.drawable.general_top_icon_back_android;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 显示默认
     */
    public void showDefault() {
        if (!mIsDefault) {
            mToolbar.setBackgroundDrawable(mDefaultBg);
            mToolbar.setTitleTextColor(mDefaultTextColor);
            mToolbar.setNavigationIcon(mDefaultBackRes);
            mIsDefault = true;
        }
    }

    /**
     * 显示变化
     */
    public void showChange() {
        if (mIsDefault) {
            mToolbar.setBackgroundDrawable(mScrollBg);
            mToolbar.setTitleTextColor(mScrollTextColor);
            mToolbar.setNavigationIcon(mScrollBackRes);
            mIsDefault = false;
        }
    }

    /**
     * 滚动
     * @param y
     */
    public void changeByScrollView(int y) {
        final float minAlpha = 0.2f;
        //导航栏开始变化的y坐标
        int minAlphaGradientY = mToolbar.getHeight();
        //导航栏变化结束的y坐标
        int maxAlphaGradientY = mToolbar.getHeight() * 2;
        //导航栏变化所需要的距离
        int height = mToolbar.getHeight();

        //判断是否已到达最小坐标或者最大坐标点
        if(y < minAlphaGradientY){
            showDefault();
        }else if(y > maxAlphaGradientY){
            // Past twice the toolbar height the scrolled style shows fully opaque, also when a
            // fling jumped over the gradient band.
            showChange();
            setBgAlpha(1f);
        }else{
            //如果是显示阶段
            float alpha = (float) (y-minAlphaGradientY) / height;
            if(mScrollOldY < y){
                alpha += minAlpha;
            }
            if(alpha > 1f){
                alpha = 1.0f;
            }
            if(alpha < minAlpha){
                alpha = minAlpha;
            }
            showChange();
            //设置toolbar透明
            setBgAlpha(alpha);
            mScrollOldY = y;
        }
    }

    /**
     * 设置透明度
     */
    private void setBgAlpha(float alpha){
        // Drawable alpha runs from 0 to 255, so the 0.2 to 1 range maps to 51 to 255. This acts on
        // whatever background the toolbar holds, which is the scrolled one after showChange.
        mToolbar.getBackground().setAlpha((int) (255 * alpha));
    }

}
