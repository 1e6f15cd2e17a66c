package com.qualara.ae.m3r.event;

/**
 * Stand-in for the server's API: the kinds of M3R events; a job's wait ends at JOB_START.
 */
public enum M3REventType {
	JOB_SUBMIT, JOB_START, JOB_END
}
