package com.qualara.ae.m3rmonitoring.impl;

/**
 * MBean interface for M3R state monitor
 */
public interface M3RStateJmxMBean extends M3RState {

}
