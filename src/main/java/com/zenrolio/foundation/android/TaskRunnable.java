/*
 * Runs one of several small jobs, chosen by taskId, against the target object. Each case casts
 * target to the type it expects, so the pair given to the constructor must match. Case 0 keeps the
 * main Looper running: each throwable is offered to the handler's crash filters, and only a tagged
 * one is logged and swallowed, while an untagged one is recorded in preferences and rethrown. Case
 * 1 opens a privacy contact from the consent screen, case 6 detaches a test suite view, and cases
 * 2 to 5 and the default forward target to ad SDK helpers.
 */
package com.zenrolio.foundation.android;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.n_2;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.userconsent.ConsentActivity;
import com.zenrolio.foundation.android.userconsent.ConsentAppInfo;
import com.inmobi.media.af_2;
import com.inmobi.media.af_2$f;
import com.inmobi.media.ai_2;
import com.inmobi.media.an;
import com.inmobi.media.as;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import analytics.Logger;
import app.logging.SessionStore;
import settings.UserExperienceSettingsImpl;

import java.util.Iterator;

public final class TaskRunnable implements Runnable {

	public final int taskId;
	public final Object target;

	public TaskRunnable(Object target, int taskId) {
		this.taskId = taskId;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (taskId) {
			case 0:
				ZenrolioExceptionHandler handler = (ZenrolioExceptionHandler) target;
				handler.getClass();
				// Keeps the main looper running after exceptions that a filter recognises
				while (true) {
					try {
						Looper.loop();
					}
					catch (Throwable error) {
						Iterator iterator;
						String tag = null;
						// The first filter that returns non-null wins; tag stays null if the list
						// is empty or no filter matches.
						for (iterator = handler.exceptionFilters.iterator(); iterator.hasNext(); ) {
							tag = ((CrashReportFilter) iterator.next()).describe(error);
							if (tag != null)
								break;
						}
						// Logged in both branches, before deciding whether to rethrow.
						ZenrolioExceptionHandler.logError(error);
						// Unrecognised: the exception flag and session_active are written before
						// rethrowing, so they are set when the crash leaves the loop. An Error or
						// checked Throwable is not a RuntimeException, so it is wrapped.
						if (tag == null) {
							UserExperienceSettingsImpl settings = handler.userExperienceSettings;
							if (settings != null) {
								settings.config.getClass();
								settings.preferences.setBoolean("application.exception_thrown", true);
							}
							SessionStore.prefs.setBoolean("session_active", false);
							if (error instanceof RuntimeException)
								throw (RuntimeException) error;
							throw new RuntimeException(error);
						}
						// Recognised: the tag and exception are logged when a logger is set, then
						// the while loop re-enters Looper.loop().
						Logger logger = handler.logger;
						if (logger != null) {
							logger.log(tag, "Task");
							handler.logger.logException(error);
						}
						if (handler.applicationDelegate != null) {
							int defaultValue = CalculatorApplicationDelegateBase.DEFAULT_VALUE;
							// Only when applicationDelegate is set does the tag "ACP-668" end the
							// process with status 0 instead of resuming.
							if ("ACP-668".equals(tag)) {
								System.exit(0);
							}
						}
					}
				}
			case 1:
				// Needs target to be a ConsentActivity; its privacy email and the localized
				// privacy string are passed to n_2.H.
				ConsentActivity consentActivity = (ConsentActivity) target;
				ConsentActivity.Companion companion = ConsentActivity.Companion;
				qf.j_2.f(consentActivity, "this$0");
				n_2.H(consentActivity, ((ConsentAppInfo) consentActivity.appInfo.getValue()).privacyEmail, consentActivity
						.getResources()
						.getString(com.zenrolio.foundation.android.userconsent.R.string.localization_privacy), null);
				break;
			case 2:
				af_2$f.k((af_2) target);
				break;
			case 3:
				ai_2.d0((ai_2) target);
				break;
			case 4:
				an.f0((an) target);
				break;
			case 5:
				as.y((as) target);
				break;
			case 6:
				com.ironsource.mediationsdk.testSuite.a_2 testSuiteHolder = (com.ironsource.mediationsdk.testSuite.a_2) target;
				qf.j_2.f(testSuiteHolder, "this$0");
				// Each step checks for null. c is cleared of children and removed from the
				// activity's container if the activity is still returned by a.get(), and only then
				// dropped.
				ViewGroup uiView = testSuiteHolder.c;
				if (uiView != null) {
					uiView.removeAllViews();
				}
				TestSuiteActivity ironTestActivity = testSuiteHolder.a.get();
				if (ironTestActivity != null) {
					ViewGroup container = ironTestActivity.getContainer();
					if (container != null) {
						container.removeView(testSuiteHolder.c);
					}
				}
				testSuiteHolder.c = null;
				break;
			default:
				// Any taskId outside 0 to 6, negatives included, lands here and needs an
				// IUnityAdsTokenListener target.
				UnityAdsImplementation.a((IUnityAdsTokenListener) target);
				break;
		}
	}
}
