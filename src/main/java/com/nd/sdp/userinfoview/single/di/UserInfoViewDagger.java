/*
 * Gives the library one lazily built Dagger component through an enum singleton: the first call to
 * getUserInfoViewCmp creates it and later calls return the same instance. The modules supply
 * logging, the operator, the cache lifetime and the internal view manager, with the scoped ones
 * shared for the component's life.
 */
package com.nd.sdp.userinfoview.single.di;

import com.nd.ent.EntLog;
import com.nd.ent.ILog;
import com.nd.sdp.userinfoview.sdk.IUIVSOperator;
import com.nd.sdp.userinfoview.sdk.UIVSOperator;
import com.nd.sdp.userinfoview.sdk.internal.di.InvalidDuration;
import com.nd.sdp.userinfoview.single.for_group.IViewManagerG;
import com.nd.sdp.userinfoview.single.for_group.ViewManagerG;
import com.nd.sdp.userinfoview.single.internal.buffer.Buffer;
import com.nd.sdp.userinfoview.single.internal.view.IUserInfoViewManagerInternal;
import com.nd.sdp.userinfoview.single.internal.view.UserInfoViewManagerInternal;

import javax.inject.Singleton;

import dagger.Component;
import dagger.Provides;

/**
 * The library's Dagger component, made once.
 */
public enum UserInfoViewDagger {
    instance;

    /** Cached info older than this is fetched again. */
    private static final long INVALID_DURATION_MILLIS = 10 * 60 * 1000L;

    private UserInfoViewCmp mUserInfoViewCmp;

    /**
     * Synchronized so two concurrent first calls cannot build two components, which would give
     * each its own set of singletons.
     */
    public synchronized UserInfoViewCmp getUserInfoViewCmp() {
        if (mUserInfoViewCmp == null) {
            mUserInfoViewCmp = DaggerUserInfoViewDagger_UserInfoViewCmp.create();
        }
        return mUserInfoViewCmp;
    }

    @Singleton
    @Component(modules = {BaseModule.class, ViewManagerG.Module.class, Buffer.Module.class})
    public interface UserInfoViewCmp {
        void inject(ViewManagerG viewManagerG);

        void inject(Buffer buffer);

        IViewManagerG viewManagerG();

        IUIVSOperator operator();
    }

    @dagger.Module
    public static class BaseModule {
        @Provides
        ILog log() {
            // Not scoped, so each injection gets a new log instance.
            return new EntLog();
        }

        @Provides
        @Singleton
        IUIVSOperator operator() {
            return new UIVSOperator();
        }

        @Provides
        @InvalidDuration
        long invalidDuration() {
            // Ten minutes: 10 × 60 × 1000 = 600000 ms, given wherever an @InvalidDuration long is
            // injected.
            return INVALID_DURATION_MILLIS;
        }

        @Provides
        @Singleton
        IUserInfoViewManagerInternal managerInternal() {
            return new UserInfoViewManagerInternal();
        }
    }
}
