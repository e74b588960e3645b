/*
 * Serves user-info requests for group views. post answers at once, either from the operator's
 * memory cache or with a default avatar and nickname. It then queues a fetch through the buffer
 * when nothing is cached or the cached data is older than the injected invalid duration. Fetched
 * results and failures come back from the buffer through dmUserInfoCallback and
 * dmUserInfoFailCallback, and every outcome is delivered through the GroupViewCallbackManager
 * singleton. The single instance is built by the nested Dagger module, and the buffer is resolved
 * lazily on first use.
 */
package com.nd.sdp.userinfoview.single.for_group;

import com.nd.ent.EntStringUtil;
import com.nd.ent.ILog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.sdk.internal.di.InvalidDuration;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.util.UIVSUtil;
import com.nd.sdp.userinfoview.single.di.UserInfoViewDagger;
import com.nd.sdp.userinfoview.single.internal.GroupViewCallbackManager;
import com.nd.sdp.userinfoview.single.internal.buffer.IBuffer;

import dagger.Lazy;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class ViewManagerG implements IViewManagerG {
    private static final String TAG = "ViewManagerG";

    @Inject
    ILog mILog;
    @Inject
    IUIVSOperator mIUIVSOperator;
    /**
     * Age in milliseconds after which data counts as stale; post and dmUserInfoCallback compare
     * update times against now minus this value.
     */
    @InvalidDuration
    @Inject
    long mInvalidDuration;
    /**
     * Lazy defers building the buffer, which injects this manager in turn, until the first fetch
     * is queued.
     */
    @Inject
    Lazy<IBuffer> mIBufferLazy;

    private ViewManagerG() {
        // Fields are filled by the component during construction, so the manager is ready as soon
        // as the module returns it.
        UserInfoViewDagger.instance.getUserInfoViewCmp().inject(this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void post(IRequest request) {
        String componentId = request.getInfoKey().getComponent();

        long uid = request.getInfoKey().getUid();
        Map<String, String> extParams = request.getInfoKey().getExtraParams();

        // Cut-off time: with a duration of 60000 and now at 1000000, any entry updated before
        // 940000 is stale and gets refetched.
        long invalidTs = System.currentTimeMillis() - mInvalidDuration;

        DMUserInfo memDMUserIInfo = mIUIVSOperator.onMemory(componentId, uid, extParams);

        int status;
        boolean needFetch;
        // No memory entry: show defaults right away and always fetch, marking the request with
        // strategy 0.
        if (memDMUserIInfo == null) {
            buildDefaultView(request, componentId, uid, extParams);
            status = 0;
            needFetch = true;
        } else {

            // A cached entry with items is replayed with this request's source type. An empty one
            // still falls back to defaults, yet counts as cached (strategy 1) and is refetched
            // only when stale.
            if (!memDMUserIInfo.getUserInfoItemList().isEmpty()) {
                DMUserInfo newOne = UIVSUtil.setDMStatusRequestSourceType(memDMUserIInfo, memDMUserIInfo.getCallbackStatus(), request.getSourceType());
                GroupViewCallbackManager.get().callbackGroupDMUserInfo(false, newOne);
            } else {
                buildDefaultView(request, componentId, uid, extParams);
            }

            status = 1;
            needFetch = memDMUserIInfo.getUpdateTime() < invalidTs;
        }

        if (needFetch) {
            // wantedTotal is passed as -1, and status becomes the buffer's data strategy.
            getIBuffer().postRequest(
                    componentId,
                    uid,
                    extParams,
                    -1,
                    status,
                    request.getSourceType()
            );
        }
    }

    /**
     * Forces a fetch with strategy 3 and skips the memory check and the default view, so the
     * caller gets no immediate callback.
     */
    @Override
    public void postEventRefresh(IRequest request) {
        String componentId = request.getInfoKey().getComponent();

        long uid = request.getInfoKey().getUid();
        Map<String, String> extParams = request.getInfoKey().getExtraParams();
        getIBuffer().postRequest(
                componentId,
                uid,
                extParams,
                -1,
                3,
                request.getSourceType()
        );
    }

    /**
     * 发送默认的头像和昵称
     *
     * @param request
     * @param componentId
     * @param uid
     * @param extParams
     */
    private void buildDefaultView(IRequest request, String componentId, long uid, Map<String, String> extParams) {
        List<DBUserInfo> userInfoItemList = new ArrayList<>(2);
        long updatedTime = System.currentTimeMillis();
        // View type 2 yields only an avatar, 4 only a nickname and 6 both. Any other type sends an
        // empty item list, which is why the list is sized for at most two.
        if (request.getViewType() == 2 || request.getViewType() == 6) {
            DBUserInfo defaultAvatarInfo = new DBUserInfo(null, 0, 0,
                    componentId, uid, "AVATAR", null, "UC_AVATAR", null, null,
                    request.getDefaultAvatar().mSize, null, null,
                    request.getDefaultAvatar().mMask, false, false, "NONE", 0, false, "", updatedTime, null
            );
            userInfoItemList.add(defaultAvatarInfo);
        }
        if (request.getViewType() == 4 || request.getViewType() == 6) {
            // An empty default nickname falls back to the uid as text; for example, uid 1001 shows
            // "1001".
            String defaultName = EntStringUtil.isEmpty(request.getDefaultNickname().mDefaultNickname) ? String.valueOf(uid) : request.getDefaultNickname().mDefaultNickname;
            DBUserInfo defaultNicknameInfo = new DBUserInfo(null, 0, 0,
                    componentId, uid, "NAME", defaultName, "UC_NICKNAME", null, request.getDefaultNickname().mFontSize, 0,
                    request.getDefaultNickname().mFontColor, request.getDefaultNickname().mBgColor, null, false, false, "NONE", 0, false, "", updatedTime, null
            );
            userInfoItemList.add(defaultNicknameInfo);
        }
        DMUserInfo defaultDmUserInfo = new DMUserInfo(componentId, uid, extParams, userInfoItemList, updatedTime, false, 0, "normal");
        // Defaults are delivered with the flag true, while cached and fetched data are sent with
        // false.
        GroupViewCallbackManager.get().callbackGroupDMUserInfo(true, defaultDmUserInfo);
    }

    @Override
    public void dmUserInfoCallback(DMUserInfo dmUserInfo) {
        String componentKey = dmUserInfo.getComponentId();
        long uid = dmUserInfo.getUid();
        Map<String, String> extParams = dmUserInfo.getExtraParam();
        // Callbacks with status 1 are ignored here. For any other status, a stale result queues
        // one more fetch with strategy 1 and source "normal", and an empty item list is reported
        // as a failure rather than shown.
        if (dmUserInfo.getCallbackStatus() != 1){
            if (dmUserInfo.getUpdateTime() < System.currentTimeMillis() - mInvalidDuration) {
                getIBuffer().postRequest(componentKey, uid, extParams, -1, 1, "normal");
            }
            if (dmUserInfo.getUserInfoItemList().isEmpty()) {
                GroupViewCallbackManager.get().callbackGroupDMUserInfoFail(componentKey, uid, extParams);
            } else {
                GroupViewCallbackManager.get().callbackGroupDMUserInfo(false, dmUserInfo);
            }
        }

    }

    @Override
    public void dmUserInfoFailCallback(String componentId, List<Long> uidList, Map<String, String> extParams) {
        // Reports each uid separately; an empty list sends nothing.
        for (long uid : uidList) {
            GroupViewCallbackManager.get().callbackGroupDMUserInfoFail(componentId, uid, extParams);
        }
    }

    private IBuffer getIBuffer() {
        // The first call builds the buffer singleton, and later calls return that same instance.
        return mIBufferLazy.get();
    }

    @dagger.Module
    public static final class Module {
        public Module() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * Singleton scope means every injection point shares one manager and one lazy buffer.
         */
        @Provides
        @Singleton
        IViewManagerG v() {
            return new ViewManagerG();
        }
    }

}
