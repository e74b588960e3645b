/*
 * Plays a slide animation on one view each time a bid arrives, queuing animations so they run one
 * after another. The first call only slides the view in from above and asks the listener to
 * refresh as it starts; later calls slide the view out downward, refresh when that ends, then
 * slide it back in. Queued sets live in a list whose head is the running set, and a shared end
 * listener removes the head and starts the next. cancel() stops the running set and empties the
 * view map, which keeps the end listener from starting any further set.
 */
package com.nd.social.auction.module.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class AuctionBidAnim {
    /**
     * Called whenever the view should show new data: at the start of the first slide-in and at the
     * end of each later slide-out.
     */
    public interface OnBidAnimListener {
        void onRefresh();
    }
    private OnBidAnimListener mListener;

    private static final long ANIM_DURATION = 300;
    /**
     * Never reset, so every call after the first uses the out-then-in sequence.
     */
    private boolean mIsFirstAnim = true; // 是否为第一次添加动画

    private static final String ANIM_VIEW_KEY = "view";

    private List<AnimatorSet> mAnimators = new ArrayList<>();
    private AnimatorSet mCurAnimatorSet; // 正在执行中动画 ,保证cancel()逻辑上安全

    private WeakHashMap<String, View> mAnimViewMap = new WeakHashMap<>();

    private Animator.AnimatorListener mAnimListener; // 公用管理List中动画执行顺序
    private Animator.AnimatorListener mInListener; // 公用更新View动画
    private Animator.AnimatorListener mOutListener; // 公用更新View动画

    /**
     * 动画控制器构造函数 注:一个控制器对应的一个view
     */
    public AuctionBidAnim(View v, OnBidAnimListener listener) {
        this.mAnimViewMap.put(ANIM_VIEW_KEY, v);
        this.mListener = listener;
    }

    /**
     * 添加动画执行效果，并开始执行动画。<br>
     * 若动画已经在执行中，动画则加入List中，在前一个动画执行完时执行下一个动画就
     */
    public void addAnim() {
        View v1 = this.mAnimViewMap.get(ANIM_VIEW_KEY);
        AnimatorSet animatorSet = new AnimatorSet();
        if (mIsFirstAnim) { // 如果是第一个动画,只执行进入动画,必须是数值改变才能触发动画监听后更新数据
            // Translation runs from -100 to 0 pixels over 300 ms, so the view slides down into
            // place.
            Animator in = ObjectAnimator.ofFloat(v1, "translationY", new float[] { -100, 0 })
                    .setDuration(ANIM_DURATION);
            in.addListener(getInAnimatorListener());
            animatorSet.play(in);
            this.mIsFirstAnim = false;
        } else {
            Animator in = ObjectAnimator.ofFloat(v1, "translationY", new float[] { -100, 0 });
            Animator out = ObjectAnimator.ofFloat(v1, "translationY", new float[] { 0, 100 });
            in.setDuration(ANIM_DURATION);
            out.setDuration(ANIM_DURATION);
            out.addListener(getOutAnimatorListener());
            // Out moves 0 to 100, then in moves from -100 to 0, 600 ms in total; the view is
            // refreshed while below its place, before it reappears from above.
            animatorSet.play(out).before(in);
        }
        this.mAnimators.add(animatorSet);
        // A size of one after adding means nothing is running, so this set starts now; otherwise
        // it waits in the list until the end listener starts it. The set listener is attached only
        // when a set is started.
        if (mAnimators.size() <= 1) {
            animatorSet.addListener(getAnimatorSetListener());
            animatorSet.start();
            this.mCurAnimatorSet = animatorSet;
        }
    }

    /**
     * 取消动画，清空缓存
     */
    public void cancel() {
        if (this.mCurAnimatorSet != null) {
            this.mCurAnimatorSet.cancel();
        }
        // With the view gone, the end callback that a cancelled set delivers returns early, so no
        // queued set starts.
        this.mAnimViewMap.clear();
    }

    private Animator.AnimatorListener getAnimatorSetListener() {
        if (mAnimListener == null) {
            this.mAnimListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    View v = mAnimViewMap.get(ANIM_VIEW_KEY);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    View v = mAnimViewMap.get(ANIM_VIEW_KEY);
                    if (v == null || mAnimators.size() == 0)
                        return;
                    // Removing index 0 drops the set that just ended; the new head, if any, is
                    // started with this same listener so the chain continues.
                    mAnimators.remove(0);
                    if (mAnimators.size() == 0) {
                        return;
                    }
                    AnimatorSet animSet = mAnimators.get(0);
                    if (animSet != null) {
                        animSet.addListener(mAnimListener);
                        animSet.start();
                        mCurAnimatorSet = animSet;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            };
        }
        return this.mAnimListener;
    }

    /**
     * 动画进入监听,更新View
     */
    private Animator.AnimatorListener getInAnimatorListener() {
        if (this.mOutListener == null) {
            this.mOutListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            };
        }
        return this.mOutListener;
    }

    /**
     * 动画out监听,更新View
     */
    private Animator.AnimatorListener getOutAnimatorListener() {
        if (this.mInListener == null) {
            this.mInListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            };
        }
        return this.mInListener;
    }
}
