/*
 * Base screen for the auction pages that fixes the creation order: onCreate sets the layout, works
 * out whether this is a first-grade page, then runs the subclass hooks in a set order through
 * init. The first-grade flag comes from saved state when the activity is recreated and from the
 * intent otherwise, and it decides whether the toolbar shows an up arrow. A cancelled load dialog
 * and the toolbar navigation both lead into onBackPressed, which always calls handleBackEvent
 * before the activity closes. onDestroy releases the dialog before calling onDestroyed.
 */
package com.nd.social.auction.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.imapp1.R;
import com.nd.commonResource.activity.SocialBaseCompatActivity;
import com.nd.social.auction.utils.DialogUtil;
import com.nd.social.auction.widget.dialog.GeneralLoadDialog;
import com.nd.social.rbac.aspect.annotation.RbacUpdate;

/**
 * Activity基类
 */
public abstract class BaseAuctionActivity extends SocialBaseCompatActivity {
    protected Context mAppContext;

    protected Context mContext;

    protected GeneralLoadDialog mDialog;

    protected Toolbar mToolbar;

    protected boolean mIsFirstGradePage = false;

    private Bundle mSavedBundle;

    @Override
    @RbacUpdate(componentIds = "com.nd.social.component.auction")
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedBundle = savedInstanceState;

        // The layout is set before init so that findViewById in initToolBar and in the subclass
        // initView can find its views.
        setContentView(getLayoutId());
        mContext = this;
        mAppContext = getApplicationContext();

        if (savedInstanceState != null) {
            mIsFirstGradePage = savedInstanceState.getBoolean("firsPage");
        } else {
            String isFirstGradePageValue = getIntent().getStringExtra("firsPage");
            // String.equals is case-sensitive, so only the exact extra "true" sets the flag;
            // "TRUE", an empty value or a missing extra leave it false.
            if (!TextUtils.isEmpty(isFirstGradePageValue) && isFirstGradePageValue.equals("true")) {
                mIsFirstGradePage = true;
            }
        }

        init();
    }

    @Override
    protected final void onDestroy() {
        DialogUtil.release(mDialog);

        onDestroyed();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("firsPage", mIsFirstGradePage);
    }

    /**
     * 获得保存的状态信息
     *
     * @return
     */
    public Bundle getSavedBundle() {
        return mSavedBundle;
    }

    /**
     * Order matters: initIntent runs before the toolbar so getPageTitle can already use fields set
     * from the intent, and the dialog exists before initView, initListener and initData might show
     * it.
     */
    private final void init() {
        onPreInit();
        initIntent();
        initToolBar();
        initLoadDialog();
        initView();
        initListener();
        initData();
    }

    private void initLoadDialog() {
        mDialog = new GeneralLoadDialog.Builder()
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mDialog.dismiss();
                        onBackPressed();
                    }
                })
                .build(this);
    }

    private void initToolBar() {
        // An id of zero or less skips all toolbar setup, leaving mToolbar null and setTitle a
        // no-op.
        if (getToolBarId() > 0){
            mToolbar = (Toolbar) findViewById(getToolBarId());
            setSupportActionBar(mToolbar);
            // First-grade pages hide the up arrow and every other page shows it.
            getSupportActionBar().setDisplayHomeAsUpEnabled(!mIsFirstGradePage);
            setTitle(getPageTitle());
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 获取ToolBar控件id。如果不需要ToolBar，则返回小于等于0的数
     * @return
     */
    public int getToolBarId(){
        return R.id.toolbar;
    }

    protected void setTitle(String title){
        if (mToolbar != null){
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public final void onBackPressed() {
        // Because this method is final, the toolbar, the dialog cancel and the back key all run
        // handleBackEvent before super closes the activity.
        handleBackEvent();
        super.onBackPressed();
    }

    /**
     * 处理返回事件
     */
    protected void handleBackEvent() {

    }

    /**
     * 在所有Init方法前回调
     */
    protected void onPreInit() {

    }

    /**
     * 销毁时回调
     */
    protected abstract void onDestroyed();

    /**
     * 初始化Intent数据
     */
    protected abstract void initIntent();

    /**
     * 获取页面标题
     * @return 页面标题
     */
    protected abstract String getPageTitle();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 设置事件监听
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 获取布局资源id
     * @return layout资源id
     */
    protected abstract int getLayoutId();
}
