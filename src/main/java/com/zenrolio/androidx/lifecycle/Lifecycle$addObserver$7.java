/*
 * Adapts six separate callbacks to the cq0 interface: each lifecycle method passes its owner to
 * the matching stored function and does nothing else, so every event reaches exactly one callback.
 */
package com.zenrolio.androidx.lifecycle;

import unnamed.cq0;
import unnamed.ji1;
import unnamed.n92;
import unnamed.oz3;

public final class Lifecycle$addObserver$7 implements cq0 {
	public final ji1<n92, oz3> onCreate;
	public final ji1<n92, oz3> onStart;
	public final ji1<n92, oz3> onResume;
	public final ji1<n92, oz3> onPause;
	public final ji1<n92, oz3> onStop;
	public final ji1<n92, oz3> onDestroy;

	/**
	 * The casts drop the ? super wildcard so the fields can hold one exact type; each function is
	 * only ever invoked with an n92, which any of them accepts.
	 */
	public Lifecycle$addObserver$7(ji1<? super n92, oz3> onCreate, ji1<? super n92, oz3> onStart, ji1<? super n92, oz3> onResume,
			ji1<? super n92, oz3> onPause, ji1<? super n92, oz3> onStop, ji1<? super n92, oz3> onDestroy) {
		this.onCreate = (ji1<n92, oz3>) onCreate;
		this.onStart = (ji1<n92, oz3>) onStart;
		this.onResume = (ji1<n92, oz3>) onResume;
		this.onPause = (ji1<n92, oz3>) onPause;
		this.onStop = (ji1<n92, oz3>) onStop;
		this.onDestroy = (ji1<n92, oz3>) onDestroy;
	}

	/**
	 * f forwards to the onCreate function, which no other method calls.
	 */
	@Override
	public final void f(n92 owner) {
		this.onCreate.invoke(owner);
	}

	@Override
	public final void onDestroy(n92 owner) {
		this.onDestroy.invoke(owner);
	}

	@Override
	public final void onPause(n92 owner) {
		this.onPause.invoke(owner);
	}

	@Override
	public final void onResume(n92 owner) {
		this.onResume.invoke(owner);
	}

	@Override
	public final void onStart(n92 owner) {
		this.onStart.invoke(owner);
	}

	@Override
	public final void onStop(n92 owner) {
		this.onStop.invoke(owner);
	}

}
