package com.qualara.ae.module;

/**
 * Stand-in for the server's API: how a module describes itself to the server.
 */
public interface ModuleDescriptor {
	String getModuleName();

	String getVendor();

	String getVersion();

	String getBuild();

	String getCopyright();
}
