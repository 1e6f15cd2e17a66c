package com.qualara.ae.monitoring;

import java.lang.management.ManagementFactory;

import javax.management.JMException;
import javax.management.ObjectName;

/**
 * Stand-in for the server's API: places MBeans in the JVM's platform MBean server and removes them.
 */
public class Monitoring {
	private static final Monitoring INSTANCE = new Monitoring();

	public static Monitoring get() {
		return INSTANCE;
	}

	public void registerMBean(String objectName, Object mBean) {
		try {
			ManagementFactory.getPlatformMBeanServer().registerMBean(mBean, new ObjectName(objectName));
		} catch (JMException e) {
			throw new IllegalStateException(e);
		}
	}

	public void unregisterMBean(String objectName) {
		try {
			ManagementFactory.getPlatformMBeanServer().unregisterMBean(new ObjectName(objectName));
		} catch (JMException e) {
			throw new IllegalStateException(e);
		}
	}
}
