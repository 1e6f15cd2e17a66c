/*
 * Plugs the M3R job monitor into the host module lifecycle. boot waits until a
 * NotificationRegistrar service is reported available, then publishes the monitor's MBean under
 * its object name and subscribes the monitor to notifications. release undoes both steps when the
 * registrar can still be found. getModuleDescriptor returns fixed identifying strings.
 */
package com.qualara.ae.m3rmonitoring;

import com.qualara.ae.m3rmonitoring.impl.M3RMonitor;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.monitoring.Monitoring;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Activator class for M3R Monitoring Module.
 */
public class M3RMonitoringModule implements ReleasableModule {
	
	/**
	 * The one monitor instance is shared by boot and release, so the consumer and MBean removed on
	 * release are the same objects that were registered.
	 */
	private M3RMonitor myMonitor = new M3RMonitor();

	@Override
	public void boot() {
	    // The registration is deferred to a listener callback, so it runs when the registrar
	    // service becomes available rather than directly at boot time.
	    ServiceRegistrar.get().onService(NotificationRegistrar.class, new ServiceRegistrar.ServiceListener(){
            @Override
            public void available() {
                // The MBean is registered before the consumer, so its attributes can be read, all
                // still zero, before any event updates them.
                Monitoring.get().registerMBean(myMonitor.getObjectName(), myMonitor.getMBean());
                NotificationRegistrar registrar = ServiceRegistrar.get().getService(NotificationRegistrar.class);
                registrar.registerConsumer(myMonitor);
            }
	    	
	    });
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {

			@Override
			public String getModuleName() {
				return "m3rmonitoring";
			}

			@Override
			public String getVendor() {
				return "Sample Vendor";
			}

			@Override
			public String getVersion() {
				return "3.2.3.0";
			}

			@Override
			public String getBuild() {
				return "4";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright Sample Vendor 2014";
			}
		};
	}

	@Override
	public void release() {
        // Both undo steps sit under the null check that follows, so when no registrar is found
        // neither the MBean nor the consumer is removed.
        NotificationRegistrar registrar = ServiceRegistrar.get().getServiceOrNull(NotificationRegistrar.class);
        if (registrar != null) {
	    	Monitoring.get().unregisterMBean(myMonitor.getObjectName());
            registrar.unregisterConsumer(myMonitor);
        }
	}

}
