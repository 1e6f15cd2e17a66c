package com.qualara.utilities.services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server's API: the services of the server by type, and listeners waiting for them.
 */
public class ServiceRegistrar {
	private static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

	private final Map<Class<?>, Object> services = new HashMap<>();
	private final Map<Class<?>, List<ServiceListener>> waiting = new HashMap<>();

	/**
	 * Told once the service it waits for is registered.
	 */
	public interface ServiceListener {
		void available();
	}

	public static ServiceRegistrar get() {
		return INSTANCE;
	}

	public synchronized <T> void registerService(Class<T> type, T service) {
		services.put(type, service);
		List<ServiceListener> listeners = waiting.remove(type);
		if (listeners != null) {
			for (ServiceListener listener : listeners) {
				listener.available();
			}
		}
	}

	public synchronized void onService(Class<?> type, ServiceListener listener) {
		if (services.containsKey(type)) {
			listener.available();
		} else {
			waiting.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
		}
	}

	public synchronized <T> T getService(Class<T> type) {
		T service = getServiceOrNull(type);
		if (service == null) {
			throw new IllegalStateException("No service " + type.getName());
		}
		return service;
	}

	public synchronized <T> T getServiceOrNull(Class<T> type) {
		return type.cast(services.get(type));
	}
}
