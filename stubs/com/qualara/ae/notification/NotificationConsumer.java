package com.qualara.ae.notification;

import com.qualara.ae.notification.event.Event;

/**
 * Stand-in for the server's API: takes the events that the NotificationRegistrar publishes.
 */
public interface NotificationConsumer {
	void consume(Event event);

	String getConsumerName();
}
