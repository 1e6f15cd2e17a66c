package com.qualara.ae.notification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.qualara.ae.notification.event.Event;

/**
 * Stand-in for the server's API: hands each event published to every registered consumer.
 */
public class NotificationRegistrar {
	private final List<NotificationConsumer> consumers = new CopyOnWriteArrayList<>();

	public void registerConsumer(NotificationConsumer consumer) {
		consumers.add(consumer);
	}

	public void unregisterConsumer(NotificationConsumer consumer) {
		consumers.remove(consumer);
	}

	public void publish(Event event) {
		for (NotificationConsumer consumer : consumers) {
			consumer.consume(event);
		}
	}
}
