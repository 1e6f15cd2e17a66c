package com.qualara.ae.module;

/**
 * Stand-in for the server's API: a module that the server boots, asks for its descriptor and releases.
 */
public interface ReleasableModule {
	void boot();

	ModuleDescriptor getModuleDescriptor();

	void release();
}
