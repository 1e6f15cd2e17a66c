package com.qualara.ae.m3r.event;

import com.qualara.ae.notification.event.Event;
import com.qualara.ae.notification.event.EventType;

/**
 * Stand-in for the server's API: an event of the M3R engine.
 */
public class M3REvent implements Event {
	private final M3REventType m3rEventType;

	public M3REvent(M3REventType m3rEventType) {
		this.m3rEventType = m3rEventType;
	}

	@Override
	public EventType getEventType() {
		return EventType.EXECUTION_M3R;
	}

	public M3REventType getM3REventType() {
		return m3rEventType;
	}
}
