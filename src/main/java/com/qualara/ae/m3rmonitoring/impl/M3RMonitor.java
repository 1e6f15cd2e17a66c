/*
 * Turns M3R job notifications into live statistics on a JMX bean. consume keeps only M3R execution
 * events and routes job-submit and job-end events to handlers. Each handler updates counter and
 * distribution metrics, takes snapshots and copies the min, max, mean, median and total into the
 * shared M3RStateJmx, which getMBean hands out for registration. The active-job counter goes up on
 * submit and down on end, so it reflects in-flight jobs as long as those events come in pairs.
 */
package com.qualara.ae.m3rmonitoring.impl;

import com.qualara.ae.instrument.CounterMetric;
import com.qualara.ae.instrument.DistributionMetric;
import com.qualara.ae.instrument.DistributionSnapshot;
import com.qualara.ae.instrument.metrics.MetricsFactory;
import com.qualara.ae.m3r.event.M3REvent;
import com.qualara.ae.m3r.event.M3RJobEndEvent;
import com.qualara.ae.notification.NotificationConsumer;
import com.qualara.ae.notification.event.Event;

/**
 * M3R Monitor Registration and Counter.
 *
 */
public class M3RMonitor implements NotificationConsumer {
	/**
	 * The module registers and unregisters the bean under this same string.
	 */
	private static String OBJECT_NAME = "com.ibm.spss.as.monitoring:type=ServerState,name=M3R";
	
	private M3RStateJmx mBean = new M3RStateJmx();

	/**
	 * jobCounter holds the jobs currently in flight. jobTotaler is only ever incremented, so it
	 * counts every submit seen.
	 */
	private CounterMetric jobCounter = MetricsFactory.createCounterMetric();
	private CounterMetric jobTotaler = MetricsFactory.createCounterMetric();
	/**
	 * activeJobs is fed the in-flight count at every submit and every end. Its statistics
	 * therefore describe those sampled counts, not an average over time.
	 */
	private DistributionMetric activeJobs = MetricsFactory.createDistributionMetric();
	private DistributionMetric waitTimes = MetricsFactory.createDistributionMetric();
	private DistributionMetric runTimes = MetricsFactory.createDistributionMetric();

	public M3RMonitor() {
	}

	/**
	 * @return the name of the object we place in the registry
	 */
	public String getObjectName() {
		return OBJECT_NAME;
	}

	/**
	 * @return the MBean to place in the registry
	 */
	public Object getMBean() {
		//
		// Return our MBean that has the state that we monitor
		//
		return mBean;
	}

	// We listen for M3R notifications
	@Override
	public void consume(Event event) {		
		switch (event.getEventType()) {		
			case EXECUTION_M3R: {		
				// The cast relies on each EXECUTION_M3R event being an M3REvent. Other M3R event
				// types and all other event types are ignored.
				switch (((M3REvent) event).getM3REventType()) {		
					case JOB_SUBMIT:		
						onJobSubmit(event);	
						break;
					case JOB_END:
						onJobEnd(event);						
						break;
					default:
				}
				break;
			}
			default:
		}
	}

	// Update the distributions of job wait and run times
	private void onJobEnd(Event event) {
		// The counter is decremented before the update, so a job ending while two are in flight
		// records 1, both in the distribution and as the current count.
		jobCounter.decrement();
		// Passing 0 as the total leaves the stored total job count unchanged on job end, because
		// of the check in updateJobCount.
		updateJobCount(jobCounter.getCount(), 0);

		// The cast assumes that JOB_END events are M3RJobEndEvent instances.
		waitTimes.update(((M3RJobEndEvent) event).getWaitTime());
		runTimes.update(((M3RJobEndEvent) event).getRunTime());
		DistributionSnapshot waitSnapshot = waitTimes.getDistributionSnapshot();
		DistributionSnapshot runSnapshot = runTimes.getDistributionSnapshot();
		mBean.setJobWaitMin(waitSnapshot.getMin());
		mBean.setJobWaitMax(waitSnapshot.getMax());
		mBean.setJobWaitMean(waitSnapshot.getMean());
		// The median is read as the 0.5 quantile of the snapshot.
		mBean.setJobWaitMedian(waitSnapshot.getQuantile(0.5d));
		mBean.setTotalJobWait(waitSnapshot.getTotal());
		
		mBean.setJobRunMin(runSnapshot.getMin());
		mBean.setJobRunMax(runSnapshot.getMax());
		mBean.setJobRunMean(runSnapshot.getMean());
		mBean.setJobRunMedian(runSnapshot.getQuantile(0.5d));
		mBean.setTotalJobRun(runSnapshot.getTotal());
	}

	// Update the distribution of active jobs
	private void onJobSubmit(Event event) {
		// For example, after three submits and one end, jobCounter is 2 and jobTotaler is 3, and
		// the bean shows a job count of 2 and a total job count of 3.
		jobCounter.increment();
		jobTotaler.increment();
		updateJobCount(jobCounter.getCount(), jobTotaler.getCount());
	}

	// Update the MBean for job count stats
	private void updateJobCount(long active, long total) {
		activeJobs.update(active);
		DistributionSnapshot countSnapshot = activeJobs.getDistributionSnapshot();
		mBean.setJobCount(active);
		mBean.setJobCountMin(countSnapshot.getMin());
		mBean.setJobCountMax(countSnapshot.getMax());
		mBean.setJobCountMean(countSnapshot.getMean());
		mBean.setJobCountMedian(countSnapshot.getQuantile(0.5d));
		// Zero is the marker onJobEnd uses to skip the total. Submits always pass a positive
		// count, so the total is set only on submit.
		if (total != 0) {
			mBean.setTotalJobCount(total);
		}
	}
	
	@Override
	public String getConsumerName() {
		return "M3RMonitor";
	}

}
