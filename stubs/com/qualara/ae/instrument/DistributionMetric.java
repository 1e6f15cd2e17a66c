package com.qualara.ae.instrument;

import java.util.concurrent.atomic.LongAdder;

import com.codahale.metrics.Histogram;
import com.codahale.metrics.UniformReservoir;

/**
 * Stand-in for the server's API: the distribution of values, sampled by a metrics-core Histogram, and their total.
 */
public class DistributionMetric {
	private final Histogram histogram = new Histogram(new UniformReservoir());
	private final LongAdder total = new LongAdder();

	public void update(long value) {
		histogram.update(value);
		total.add(value);
	}

	public DistributionSnapshot getDistributionSnapshot() {
		return new DistributionSnapshot(histogram.getSnapshot(), total.sum());
	}
}
