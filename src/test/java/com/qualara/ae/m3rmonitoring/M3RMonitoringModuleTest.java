/*
 * Boots the monitoring module, registers the notification service, publishes M3R job events
 * through it, and checks the job statistics that the module exposes as MBean attributes over JMX.
 * The test expects no MBean right after boot and readable attributes once the service is
 * registered. It also expects release to remove the MBean again.
 */
package com.qualara.ae.m3rmonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

import com.qualara.ae.m3r.event.M3REvent;
import com.qualara.ae.m3r.event.M3REventType;
import com.qualara.ae.m3r.event.M3RJobEndEvent;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Boots the module as the server does, hands it M3R events and reads its MBean over JMX.
 */
public class M3RMonitoringModuleTest {
	private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();

	@Test
	public void watchesM3RJobsFromBootToRelease() throws Exception {
		ObjectName name = new ObjectName("com.ibm.spss.as.monitoring:type=ServerState,name=M3R");
		M3RMonitoringModule module = new M3RMonitoringModule();
		// Calling release before boot must not throw.
		module.release();
		module.boot();
		assertFalse(server.isRegistered(name));

		NotificationRegistrar registrar = new NotificationRegistrar();
		ServiceRegistrar.get().registerService(NotificationRegistrar.class, registrar);
		// The two submits and one start leave JobCount at 2, so JOB_START does not change the
		// count.
		registrar.publish(new M3REvent(M3REventType.JOB_SUBMIT));
		registrar.publish(new M3REvent(M3REventType.JOB_SUBMIT));
		registrar.publish(new M3REvent(M3REventType.JOB_START));
		assertEquals(2L, server.getAttribute(name, "JobCount"));
		registrar.publish(new M3RJobEndEvent(10, 100));
		registrar.publish(new M3REvent(M3REventType.JOB_SUBMIT));
		registrar.publish(new M3RJobEndEvent(60, 600));
		registrar.publish(new M3RJobEndEvent(20, 200));

		// jobs in flight went 1, 2, 1, 2, 1, 0
		assertStats(name, "JobCount", 0L, 2L, 7 / 6d, 1d);
		// The attribute comes back boxed, so its type must match: JobCount is a Long, and the
		// totals are Doubles.
		assertEquals(0L, server.getAttribute(name, "JobCount"));
		assertEquals(3d, server.getAttribute(name, "TotalJobCount"));
		// Waits 10, 60 and 20 give mean 30 and median 20; the run times are ten times these.
		assertStats(name, "JobWait", 10L, 60L, 30d, 20d);
		assertEquals(90d, server.getAttribute(name, "TotalJobWait"));
		assertStats(name, "JobRun", 100L, 600L, 300d, 200d);
		assertEquals(900d, server.getAttribute(name, "TotalJobRun"));

		module.release();
		assertFalse(server.isRegistered(name));
	}

	private void assertStats(ObjectName name, String prefix, long min, long max, double mean, double median)
			throws Exception {
		assertEquals(min, server.getAttribute(name, prefix + "Min"));
		assertEquals(max, server.getAttribute(name, prefix + "Max"));
		// Mean is compared with a tolerance because 7/6 is not exact as a double, while Median is
		// compared exactly as a Double.
		assertEquals(mean, (double) server.getAttribute(name, prefix + "Mean"), 1e-9);
		assertEquals(median, server.getAttribute(name, prefix + "Median"));
	}
}
