/*
 * Lifecycle observer whose create, start, stop and destroy callbacks have empty bodies. Its pause
 * and resume callbacks each execute throw null, which in Java raises a NullPointerException.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class NativeAdController$1 implements DefaultLifecycleObserver
{

	@Override
	public final void onStart(LifecycleOwner lifecycleOwner)
	{
	}

	@Override
	public final void onStop(LifecycleOwner lifecycleOwner)
	{
	}

	@Override
	public final void onCreate(LifecycleOwner lifecycleOwner)
	{
	}

	@Override
	public final void onDestroy(LifecycleOwner lifecycleOwner)
	{
	}

	@Override
	public final void onPause(LifecycleOwner lifecycleOwner)
	{
		throw null;
	}

	@Override
	public final void onResume(LifecycleOwner lifecycleOwner)
	{
		throw null;
	}

}
