/*
 * Tests the group view manager that Dagger builds by posting requests for users and recording, as
 * a short line, each answer that GroupViewCallbackManager hands to a registered callback. A post
 * for a user not in memory is answered at once with a default and later with info fetched from the
 * test server; posts within one batch window become a single fetch, counted by the operator's
 * fetch counter. The callback is added before each test and removed after it, because the manager
 * is shared through GroupViewCallbackManager.get().
 */
package com.nd.sdp.userinfoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.UIVSOperator;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;
import com.nd.sdp.userinfoview.sdk.internal.entity.DMUserInfo;
import com.nd.sdp.userinfoview.single.di.UserInfoViewDagger;
import com.nd.sdp.userinfoview.single.for_group.IViewManagerG;
import com.nd.sdp.userinfoview.single.internal.GroupViewCallbackManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerTestSupport;

/** Avatars and nicknames of many users at once, through ViewManagerG as Dagger builds it. */
@RunWith(RobolectricTestRunner.class)
public class GroupUserInfoTest extends ServerTestSupport {
    /**
     * Copy-on-write because answers arrive from the buffer's threads while the test reads the
     * list.
     */
    private final List<String> mCallbacks = new CopyOnWriteArrayList<>();
    private final GroupViewCallbackManager.IGroupViewCallback mCallback = new GroupViewCallbackManager.IGroupViewCallback() {
        @Override
        public void onDMUserInfo(boolean isDefault, DMUserInfo info) {
            // Each answer becomes one line, such as info 1002 AVATAR=avatar-1002 NAME=Bob, with
            // the items in the order the info lists them.
            StringBuilder items = new StringBuilder();
            for (DBUserInfo item : info.getUserInfoItemList()) {
                items.append(item.getType()).append('=').append(item.getValue()).append(' ');
            }
            mCallbacks.add((isDefault ? "default " : "info ") + info.getUid() + " " + items.toString().trim());
        }

        @Override
        public void onDMUserInfoFail(String componentId, long uid, Map<String, String> ext) {
            // Failures keep only the uid.
            mCallbacks.add("fail " + uid);
        }
    };

    @Before
    public void listen() {
        GroupViewCallbackManager.get().addCallback(mCallback);
    }

    @After
    public void stopListening() {
        GroupViewCallbackManager.get().removeCallback(mCallback);
    }

    /**
     * Builds a request for one user of one component, with no extra parameters and the default
     * avatar and nickname.
     */
    private static IViewManagerG.IRequest request(final String component, final long uid) {
        return new IViewManagerG.IRequest() {
            @Override
            public InfoKey getInfoKey() {
                return new InfoKey(component, uid, Collections.<String, String>emptyMap());
            }

            @Override
            public String getSourceType() {
                return "normal";
            }

            @Override
            public int getViewType() {
                return 4;
            }

            @Override
            public IViewManagerG.DefaultAvatar getDefaultAvatar() {
                return new IViewManagerG.DefaultAvatar();
            }

            @Override
            public IViewManagerG.DefaultNickname getDefaultNickname() {
                return new IViewManagerG.DefaultNickname();
            }
        };
    }

    /**
     * Lets the buffer's thread take the posts and start its window, moves the clock past the 50 ms
     * batch window and lets the buffer's threads work.
     */
    private static void passBatchWindow() throws InterruptedException {
        // Real sleeps give the buffer's own threads time, because idling the main looper does not
        // run them; the 100 ms advance is twice the window.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(300);
    }

    private static IViewManagerG manager() {
        return UserInfoViewDagger.instance.getUserInfoViewCmp().viewManagerG();
    }

    private static int fetches() {
        // The operator is cast to UIVSOperator only to read its fetch counter.
        return ((UIVSOperator) UserInfoViewDagger.instance.getUserInfoViewCmp().operator()).getFetchCount();
    }

    @Test
    public void aUserNotInMemoryGetsTheDefaultAtOnceThenTheFetchedInfoThenMemory() throws Exception {
        manager().post(request("forum", 1002));
        // The default, named by the uid, arrives synchronously before any fetch.
        assertEquals("[default 1002 NAME=1002]", mCallbacks.toString());
        // The fetched info comes as the second answer.
        idleUntil(() -> mCallbacks.size() == 2);
        assertEquals("info 1002 AVATAR=avatar-1002 NAME=Bob", mCallbacks.get(1));

        mCallbacks.clear();
        int before = fetches();
        manager().post(request("forum", 1002));
        // The repeated post is answered from memory at once.
        assertEquals("[info 1002 AVATAR=avatar-1002 NAME=Bob]", mCallbacks.toString());
        // a user of another component, posted after it, is fetched alone once the buffer's window has passed
        manager().post(request("profile", 1001));
        passBatchWindow();
        idleUntil(() -> mCallbacks.contains("info 1001 AVATAR=avatar-1001 NAME=Alice"));
        // Only one more fetch: the memory hit on 1002 fetched nothing.
        assertEquals(before + 1, fetches());
    }

    @Test
    public void postsInOneWindowBecomeOneFetchAndAnUnknownUserFails() throws Exception {
        int before = fetches();
        manager().post(request("chat", 1001));
        manager().post(request("chat", 1003));
        manager().post(request("chat", 1003));
        manager().post(request("chat", 4242));
        passBatchWindow();
        // Four posts, one of them a duplicate, yield seven answers between them, including the
        // failure for 4242, and a single fetch.
        idleUntil(() -> mCallbacks.contains("fail 4242") && mCallbacks.size() == 7);
        assertEquals(before + 1, fetches());
        assertTrue(mCallbacks.toString(), mCallbacks.contains("info 1001 AVATAR=avatar-1001 NAME=Alice"));
        assertTrue(mCallbacks.toString(), mCallbacks.contains("info 1003 AVATAR=avatar-1003 NAME=Carol"));
    }

    @Test
    public void aUserWhoseFetchIsInFlightIsNotFetchedAgain() throws Exception {
        int before = fetches();
        // while the test holds the server, its answers wait and the first fetch stays in flight
        synchronized (server) {
            manager().postEventRefresh(request("wiki", 1001));
            passBatchWindow();
            // The second refresh is posted a window after the first, while the first is still
            // unanswered.
            manager().postEventRefresh(request("wiki", 1001));
            passBatchWindow();
        }
        idleUntil(() -> mCallbacks.contains("info 1001 AVATAR=avatar-1001 NAME=Alice"));
        // The pause gives any second fetch time to start before the count is checked.
        Thread.sleep(200);
        assertEquals(before + 1, fetches());
    }
}
