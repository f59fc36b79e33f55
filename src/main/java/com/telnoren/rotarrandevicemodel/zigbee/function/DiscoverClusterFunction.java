/*
 * Sends a discoverCluster request for the endpoint given at construction; the caller's arguments
 * gain nodeId, endpointId and request.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.DiscoveryBuilder;
import com.telnoren.rapidconnectdevice.zcl.SimpleDescriptor;
import com.telnoren.rotarrandevicemodel.DeviceFunction;

public class DiscoverClusterFunction extends DeviceFunction {
    public DiscoverClusterFunction(DiscoveryBuilder discoveryBuilder, SimpleDescriptor endpoint) {
        super("discoverCluster", arguments -> discoveryBuilder.discover("discoverCluster", endpoint, arguments));
    }
}
