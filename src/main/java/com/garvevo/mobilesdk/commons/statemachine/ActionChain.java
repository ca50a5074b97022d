/*
 * Runs a fixed list of state machine actions in order, one at a time, and uses a shared callback
 * to resume after each one. When every action has run, the subclass receives onChainFinished(). If
 * an action reports a new event and state, the subclass receives onChainFinished(event, state) and
 * the remaining actions are skipped. triggerActions must be called before nextAction because it
 * creates the iterator, and calling it again restarts from the first action.
 */
package com.garvevo.mobilesdk.commons.statemachine;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A class to handle a chain of actions
 * 
 */
abstract class ActionChain {

	private static final SDKLogger LOGGER = SDKLogger.getInstance(ActionChain.class);
	private LinkedList actions = new LinkedList();
	private Iterator actionIterator;

	/**
	 * notifyActionFinished advances to the next action. notifyActionFinishedWithNewEvent ends the
	 * chain early and hands the new event and state to the subclass.
	 */
	private FiniteStateMachineAction.ActionCallback callback = new FiniteStateMachineAction.ActionCallback() {

		public void notifyActionFinishedWithNewEvent(Enum newEvent, Enum newState) {
			onChainFinished(newEvent, newState);

		}

		public void notifyActionFinished() {
			nextAction();
		}
	};

	ActionChain(FiniteStateMachineAction[] actions) {
		if (actions != null) {
			for (int i = 0, size = actions.length; i < size; i++) {
				this.actions.add(actions[i]);
			}
		}
	}

	final void triggerActions() {
		this.actionIterator = actions.iterator();
		nextAction();
	}

	final void nextAction() {
		if (actionIterator.hasNext()) {
			final FiniteStateMachineAction action = (FiniteStateMachineAction) actionIterator.next();
			FiniteStateMachineAction.ActionType actionType = action.doAction(callback);
			// only synchronous actions continue the chain directly; ASYNC and BREAK wait for the callback
			if (actionType == FiniteStateMachineAction.ActionType.SYNC) {
				nextAction();
			}
		} else {
			onChainFinished();
		}
	}

	protected abstract void onChainFinished(Enum newEvent, Enum nextState);

	protected abstract void onChainFinished();

}
