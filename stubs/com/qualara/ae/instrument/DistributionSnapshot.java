package com.qualara.ae.instrument;

import com.codahale.metrics.Snapshot;

/**
 * Stand-in for the server's API: the statistics of a DistributionMetric at one moment.
 */
public class DistributionSnapshot {
	private final Snapshot snapshot;
	private final long total;

	public DistributionSnapshot(Snapshot snapshot, long total) {
		this.snapshot = snapshot;
		this.total = total;
	}

	public long getMin() {
		return snapshot.getMin();
	}

	public long getMax() {
		return snapshot.getMax();
	}

	public double getMean() {
		return snapshot.getMean();
	}

	public double getQuantile(double quantile) {
		return snapshot.getValue(quantile);
	}

	public long getTotal() {
		return total;
	}
}
