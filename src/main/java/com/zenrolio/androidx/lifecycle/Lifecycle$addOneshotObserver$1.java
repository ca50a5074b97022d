/*
 * Reacts only to resume and destroy: for each, when its optional action is non-null, it first
 * calls the stored lifecycle's c with itself and then runs the action with the owner; the other
 * four callbacks do nothing.
 */
package com.zenrolio.androidx.lifecycle;

import androidx.lifecycle.e;

import unnamed.cq0;
import unnamed.ji1;
import unnamed.n92;
import unnamed.oz3;

public final class Lifecycle$addOneshotObserver$1 implements cq0 {
	public final e lifecycle;
	public final ji1<n92, oz3> onResumeAction;
	public final ji1<n92, oz3> onDestroyAction;

	public Lifecycle$addOneshotObserver$1(e lifecycle, ji1 onResumeAction, ji1 onDestroyAction) {
		this.lifecycle = lifecycle;
		this.onResumeAction = onResumeAction;
		this.onDestroyAction = onDestroyAction;
	}

	@Override
	public final void f(n92 owner) {
	}

	@Override
	public final void onDestroy(n92 owner) {
		ji1<n92, oz3> action = this.onDestroyAction;
		// A null action means neither c nor anything else is called for this event.
		if (action != null) {
			this.lifecycle.c(this);
			action.invoke(owner);
		}
	}

	@Override
	public final void onPause(n92 owner) {
	}

	@Override
	public final void onResume(n92 owner) {
		ji1<n92, oz3> action = this.onResumeAction;
		if (action != null) {
			this.lifecycle.c(this);
			action.invoke(owner);
		}
	}

	@Override
	public final void onStart(n92 owner) {
	}

	@Override
	public final void onStop(n92 owner) {
	}

}
