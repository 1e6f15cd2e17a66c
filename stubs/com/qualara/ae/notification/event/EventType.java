package com.qualara.ae.notification.event;

/**
 * Stand-in for the server's API: the types of events.
 */
public enum EventType {
	EXECUTION_M3R
}
