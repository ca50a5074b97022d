package com.garvevo.mobilesdk.commons.statemachine;

/**
 * The base class for all actions to process with the {@link FiniteStateMachine}'s state management
 * 
 */
public abstract class FiniteStateMachineAction {

	public interface ActionCallback {

		void notifyActionFinishedWithNewEvent(Enum newEvent, Enum newState);

		void notifyActionFinished();
	}

	public enum ActionType {
		/** executed sync, next action will be fired at next */
		SYNC,
		/** executed async, the action is responsible for calling notifyActionFinished */
		ASYNC,
		/** will not continue further action execution */
		BREAK
	}

	/**
	 * ActionChain moves on immediately only for SYNC. For ASYNC and BREAK it waits until the
	 * callback is invoked.
	 */
	protected abstract ActionType doAction(ActionCallback callback);

}
