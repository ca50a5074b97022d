/*
 * Holds the current state and a per-state table that maps events to action chains. processEvent
 * looks up the chain for the current state and the event, switches to the reserved processing
 * state, and runs the chain. When the chain completes, the state becomes the rule's target state;
 * if an action redirects, the state becomes the state it gives, and its new event is then
 * processed from there. The listener hears of every state change and of each event that has no
 * rule. For example, rule (IDLE, START, RUNNING, a1, a2) with both actions SYNC reports
 * IDLE→processing, then processing→RUNNING, each with START as the event.
 */
package com.garvevo.mobilesdk.commons.statemachine;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple implementation of a Finite State Machine
 * 
 * This is plain old Java
 * 
 */
public class FiniteStateMachine {

	private FiniteStateMachineListener fsmListener;
	private Enum currentState;
	private final Enum processingState;
	/**
	 * Maps each state to a HashMap from event to ActionChain.
	 */
	private Map eventActions = new HashMap();

	public FiniteStateMachine(Enum initialState, Enum processingState) {
		this.currentState = initialState;
		this.processingState = processingState;
	}

	public void setCallback(FiniteStateMachineListener fsmListener) {
		this.fsmListener = fsmListener;
	}

	public void setState(Enum newState) {
		if (newState == processingState) {
			throw new IllegalArgumentException("The " + processingState.name()
					+ " state is used as the processing state. You can not use it.");
		}
		setState(newState, null);
	}

	/**
	 * Direct setState calls pass a null event here.
	 */
	private void setState(Enum newState, Enum event) {
		Enum oldState = currentState;
		currentState = newState;
		if (fsmListener != null) {
			fsmListener.onStateChanged(oldState, currentState, event);
		}
	}

	public Enum getCurrentState() {
		return currentState;
	}

	public void addRule(final Enum currentState, final Enum event, final Enum newState,
			FiniteStateMachineAction... actions) {
		if (currentState == processingState || newState == processingState) {
			throw new IllegalArgumentException("The " + processingState.name()
					+ " state is used as the processing state. You can not use it in rules.");
		}
		HashMap eventToAction = (HashMap) eventActions.get(currentState);
		if (eventToAction == null) {
			eventToAction = new HashMap();
			eventActions.put(currentState, eventToAction);
		}
		eventToAction.put(event, new ActionChain(actions) {

			@Override
			protected void onChainFinished() {
				FiniteStateMachine.this.setState(newState, event);
			}

			@Override
			protected void onChainFinished(Enum inNewEvent, Enum nextState) {
				// The reported cause is the original event, not inNewEvent. If nextState has no
				// rule for inNewEvent, onNoRuleForEvent fires.
				FiniteStateMachine.this.setState(nextState, event);
				FiniteStateMachine.this.processEvent(inNewEvent);
			}

		});
	}

	public void processEvent(Enum event) {
		HashMap rules = (HashMap) this.eventActions.get(currentState);
		ActionChain chain = null;
		if (rules != null) {
			chain = (ActionChain) rules.get(event);
		}
		if (chain != null) {
			// While a chain waits on an ASYNC action, the state is processingState, which rules
			// cannot use. Events arriving meanwhile therefore find no rule and are only reported.
			setState(processingState, event);
			chain.triggerActions();
		} else if (fsmListener != null) {
			fsmListener.onNoRuleForEvent(currentState, event, MessageFormat.format(
					"No action defined for event {0} in state {1}. Ignoring event.", new Object[] { event,
							currentState }));
		}
	}

}
