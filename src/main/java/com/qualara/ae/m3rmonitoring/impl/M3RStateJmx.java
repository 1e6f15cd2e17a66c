/*
 * Holds the latest M3R job statistics in volatile fields. M3RMonitor writes them through
 * package-private setters, and JMX readers use the public getters of M3RStateJmxMBean. volatile
 * makes each single value visible to reader threads without locking. A reader can still see a mix
 * of old and new values from one update, because the monitor sets the values one at a time.
 */
package com.qualara.ae.m3rmonitoring.impl;

/**
 * This follows the standard MBean naming pattern, where the class name plus the MBean suffix names
 * the management interface. Only the M3RState getters become attributes, and the setters are not
 * exposed.
 */
public class M3RStateJmx implements M3RStateJmxMBean {

	/**
	 * All fields start at zero, which is what readers see before the first event arrives.
	 */
	private volatile long jobCount;
	private volatile long jobCountMin;
	private volatile long jobCountMax;
	private volatile double jobCountMean;
	private volatile double jobCountMedian;
	/**
	 * jobCountTotal changes only when a job is submitted, while the wait and run totals change
	 * only when a job ends.
	 */
	private volatile double jobCountTotal;
	/**
	 * The wait and run statistics stay zero until the first job ends.
	 */
	private volatile long jobWaitMin;
	private volatile long jobWaitMax;
	private volatile double jobWaitMean;
	private volatile double jobWaitMedian;
	private volatile double jobWaitTotal;
	private volatile long jobRunMin;
	private volatile long jobRunMax;
	private volatile double jobRunMean;
	private volatile double jobRunMedian;
	private volatile double jobRunTotal;

	@Override
	public long getJobCount() {
		return jobCount;
	}

	@Override
	public long getJobCountMin() {
		return jobCountMin;
	}

	@Override
	public long getJobCountMax() {
		return jobCountMax;
	}

	@Override
	public double getJobCountMean() {
		return jobCountMean;
	}

	@Override
	public double getJobCountMedian() {
		return jobCountMedian;
	}

	@Override
	public long getJobWaitMin() {
		return jobWaitMin;
	}

	@Override
	public long getJobWaitMax() {
		return jobWaitMax;
	}

	@Override
	public double getJobWaitMean() {
		return jobWaitMean;
	}

	@Override
	public double getJobWaitMedian() {
		return jobWaitMedian;
	}

	@Override
	public long getJobRunMin() {
		return jobRunMin;
	}

	@Override
	public long getJobRunMax() {
		return jobRunMax;
	}

	@Override
	public double getJobRunMean() {
		return jobRunMean;
	}

	@Override
	public double getJobRunMedian() {
		return jobRunMedian;
	}
	
	/**
	 * The setters are package-private, so only code in this package, such as M3RMonitor, can
	 * change the values, and JMX clients see read-only attributes.
	 */
	void setJobCount(long jobCount) {
		this.jobCount = jobCount;
	}

	void setJobCountMin(long jobCountMin) {
		this.jobCountMin = jobCountMin;
	}

	void setJobCountMax(long jobCountMax) {
		this.jobCountMax = jobCountMax;
	}

	void setJobCountMean(double jobCountMean) {
		this.jobCountMean = jobCountMean;
	}

	void setJobCountMedian(double jobCountMedian) {
		this.jobCountMedian = jobCountMedian;
	}

	void setJobWaitMin(long jobWaitMin) {
		this.jobWaitMin = jobWaitMin;
	}

	void setJobWaitMax(long jobWaitMax) {
		this.jobWaitMax = jobWaitMax;
	}

	void setJobWaitMean(double jobWaitMean) {
		this.jobWaitMean = jobWaitMean;
	}

	void setJobWaitMedian(double jobWaitMedian) {
		this.jobWaitMedian = jobWaitMedian;
	}

	void setJobRunMin(long jobRunMin) {
		this.jobRunMin = jobRunMin;
	}

	void setJobRunMax(long jobRunMax) {
		this.jobRunMax = jobRunMax;
	}

	void setJobRunMean(double jobRunMean) {
		this.jobRunMean = jobRunMean;
	}

	void setJobRunMedian(double jobRunMedian) {
		this.jobRunMedian = jobRunMedian;
	}

	/**
	 * The getters for the totals use TotalJob names, while the fields use names ending in Total.
	 * JMX attribute names come from the getters.
	 */
	@Override
	public double getTotalJobCount() {
		return jobCountTotal;
	}

	void setTotalJobCount(double jobCountTotal) {
		this.jobCountTotal = jobCountTotal;
	}

	@Override
	public double getTotalJobWait() {
		return jobWaitTotal;
	}

	void setTotalJobWait(double jobWaitTotal) {
		this.jobWaitTotal = jobWaitTotal;
	}

	@Override
	public double getTotalJobRun() {
		return jobRunTotal;
	}

	void setTotalJobRun(double jobRunTotal) {
		this.jobRunTotal = jobRunTotal;
	}
}
