package com.garvevo.mobilesdk.commons.statemachine;

/**
 * Listeners for interacting with {@link FiniteStateMachine}
 * 
 */
public interface FiniteStateMachineListener {

	/**
	 * event is null when the state was set directly through setState.
	 */
	void onStateChanged(Enum oldState, Enum newState, Enum event);

	void onNoRuleForEvent(Enum currentState, Enum event, String msg);

	void onActionFailed(Enum currentState, Enum event, Enum newState, Throwable t);

}
