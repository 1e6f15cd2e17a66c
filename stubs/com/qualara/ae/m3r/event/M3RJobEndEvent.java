package com.qualara.ae.m3r.event;

/**
 * Stand-in for the server's API: the end of an M3R job, with how long it waited and ran.
 */
public class M3RJobEndEvent extends M3REvent {
	private final long waitTime;
	private final long runTime;

	public M3RJobEndEvent(long waitTime, long runTime) {
		super(M3REventType.JOB_END);
		this.waitTime = waitTime;
		this.runTime = runTime;
	}

	public long getWaitTime() {
		return waitTime;
	}

	public long getRunTime() {
		return runTime;
	}
}
