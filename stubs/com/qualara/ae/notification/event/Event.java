package com.qualara.ae.notification.event;

/**
 * Stand-in for the server's API: an event of the server, of one type.
 */
public interface Event {
	EventType getEventType();
}
