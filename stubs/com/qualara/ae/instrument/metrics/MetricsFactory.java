package com.qualara.ae.instrument.metrics;

import com.qualara.ae.instrument.CounterMetric;
import com.qualara.ae.instrument.DistributionMetric;

/**
 * Stand-in for the server's API: makes the metrics that a module keeps.
 */
public class MetricsFactory {
	public static CounterMetric createCounterMetric() {
		return new CounterMetric();
	}

	public static DistributionMetric createDistributionMetric() {
		return new DistributionMetric();
	}
}
