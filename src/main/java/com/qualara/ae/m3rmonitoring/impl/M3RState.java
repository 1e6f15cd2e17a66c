package com.qualara.ae.m3rmonitoring.impl;

/**
 * The state of the M3R engine that we monitor.
 */
public interface M3RState {
	// count of the number of jobs in-flight
	long getJobCount();
	long getJobCountMin();
	long getJobCountMax();
	double getJobCountMean();
	double getJobCountMedian();
	/**
	 * This counts every job submitted so far, not the jobs in flight.
	 */
	double getTotalJobCount();
	
	// time from submit to run start
	long getJobWaitMin();
	long getJobWaitMax();
	double getJobWaitMean();
	double getJobWaitMedian();
	double getTotalJobWait();
	
	// time from run start to end
	long getJobRunMin();
	long getJobRunMax();
	double getJobRunMean();
	double getJobRunMedian();
	double getTotalJobRun();
}
