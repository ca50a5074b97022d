/*
 * Activity base that logs each lifecycle step with the instance hash code and passes lifecycle
 * events on to registered listeners. Listeners hear create, start and resume after the platform
 * call, but new intent, pause, stop and destroy before it. Empty hook methods let subclasses run
 * code after pause and destroy and before resume, and restart relaunches the activity through its
 * own launching intent.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.ui.ActivityLifecycleListener;

import unnamed.LogFactory;
import unnamed.Logger;

public abstract class BaseActivity extends LocalizedActivity {
    public final Logger log;
    /**
     * Iterated with for-each on every lifecycle callback, so a listener must not add or remove
     * entries while being notified.
     */
    public final ArrayList<ActivityLifecycleListener> lifecycleListeners;
    public BaseApplication application;

    public BaseActivity(Logger log) {
        this.log = log;
        this.lifecycleListeners = new ArrayList<>();
    }

    public BaseActivity() {
        this.log = LogFactory.getLogger(getClass().getSimpleName());
        this.lifecycleListeners = new ArrayList<>();
    }

    /** Sets the given layout as content during onCreate. */
    public BaseActivity(int layoutId) {
        super(layoutId);
        this.log = LogFactory.getLogger(getClass().getSimpleName());
        this.lifecycleListeners = new ArrayList<>();
    }

    public void onAfterDestroy() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        Integer hashCode = hashCode();
        this.log.debug(hashCode, "OnCreate instance %d");
        super.onCreate(bundle);
        // The application object must be a BaseApplication or this cast throws ClassCastException.
        this.application = (BaseApplication) getApplication();
        for (ActivityLifecycleListener listener : this.lifecycleListeners) {
            listener.onCreate();
        }
    }

    public void onAfterPause() {
    }

    @Override
    public void onDestroy() {
        Integer hashCode = hashCode();
        this.log.debug(hashCode, "OnDestroy instance %d");
        for (ActivityLifecycleListener listener : this.lifecycleListeners) {
            listener.onDestroy();
        }
        super.onDestroy();
        // Runs after super.onDestroy, when listeners have already been told.
        onAfterDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (ActivityLifecycleListener listener : this.lifecycleListeners) {
            listener.onNewIntent();
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        Integer hashCode = hashCode();
        this.log.debug(hashCode, "OnPause %d");
        for (ActivityLifecycleListener listener : this.lifecycleListeners) {
            listener.onPause();
        }
        super.onPause();
        onAfterPause();
    }

    public void onBeforeResume() {
    }

    @Override
    public final void onRestart() {
        Integer hashCode = hashCode();
        this.log.info(hashCode, "OnRestart instance %d");
        super.onRestart();
    }

    @Override
    public void onResume() {
        Integer hashCode = hashCode();
        this.log.debug(hashCode, "OnResume %d");
        super.onResume();
        // Order after super.onResume: onBeforeResume, then onResumeReady, then the listeners.
        onBeforeResume();
        onResumeReady();
        for (ActivityLifecycleListener listener : this.lifecycleListeners) {
            listener.onResume();
        }
    }

    public void onResumeReady() {
    }

    @Override
    public void onStart() {
        Integer hashCode = hashCode();
        this.log.debug(hashCode, "OnStart instance %d");
        super.onStart();
        for (ActivityLifecycleListener listener : this.lifecycleListeners) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        Integer hashCode = hashCode();
        this.log.debug(hashCode, "OnStop instance %d");
        for (ActivityLifecycleListener listener : this.lifecycleListeners) {
            listener.onStop();
        }
        super.onStop();
    }

    /**
     * Reuses the launching intent, merging in the bundle's extras when bundle is non-null, then
     * finishes this instance and starts a new one; the zero transitions around finish suppress the
     * exit and entry animations.
     */
    public void restart(Bundle bundle) {
        Intent intent = getIntent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        overridePendingTransition(0, 0);
        intent.addFlags(65536);
        finish();
        overridePendingTransition(0, 0);
        // The extra makes the start detector always allow the relaunch.
        intent.putExtra("allow_start_activity", true);
        startActivity(intent);
    }
}
