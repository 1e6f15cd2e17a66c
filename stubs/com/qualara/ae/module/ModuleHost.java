package com.qualara.ae.module;

import java.lang.management.ManagementFactory;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import com.qualara.ae.m3r.event.M3REvent;
import com.qualara.ae.m3r.event.M3REventType;
import com.qualara.ae.m3r.event.M3RJobEndEvent;
import com.qualara.ae.notification.NotificationRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Stand-in for the server that loads modules: boots one, hands it M3R events, reads its MBeans and releases it.
 */
public class ModuleHost {
	public static void main(String[] args) throws Exception {
		ReleasableModule module = (ReleasableModule) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		ModuleDescriptor descriptor = module.getModuleDescriptor();
		System.out.println(descriptor.getModuleName() + " " + descriptor.getVersion() + " build " + descriptor.getBuild()
				+ ", " + descriptor.getVendor() + ", " + descriptor.getCopyright());
		module.boot();
		NotificationRegistrar registrar = new NotificationRegistrar();
		ServiceRegistrar.get().registerService(NotificationRegistrar.class, registrar);
		for (int i = 1; i < args.length; i++) {
			String[] parts = args[i].split(":");
			M3REventType type = M3REventType.valueOf(parts[0]);
			registrar.publish(type == M3REventType.JOB_END
					? new M3RJobEndEvent(Long.parseLong(parts[1]), Long.parseLong(parts[2])) : new M3REvent(type));
		}
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		ObjectName domain = new ObjectName("com.ibm.spss.as.monitoring:*");
		for (ObjectName name : server.queryNames(domain, null)) {
			System.out.println(name);
			for (MBeanAttributeInfo attribute : server.getMBeanInfo(name).getAttributes()) {
				System.out.println(attribute.getName() + " = " + server.getAttribute(name, attribute.getName()));
			}
		}
		module.release();
		System.out.println("MBeans left in com.ibm.spss.as.monitoring: " + server.queryNames(domain, null).size());
	}
}
