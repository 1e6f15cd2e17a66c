package com.qualara.ae.instrument;

import com.codahale.metrics.Counter;

/**
 * Stand-in for the server's API: a count that goes up and down, kept by a metrics-core Counter.
 */
public class CounterMetric {
	private final Counter counter = new Counter();

	public void increment() {
		counter.inc();
	}

	public void decrement() {
		counter.dec();
	}

	public long getCount() {
		return counter.getCount();
	}
}
