/*
 * Sends a discoverAttributeList request for the fixed endpoint given at construction, and drops
 * the JSON that discover returns.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.DiscoveryBuilder;
import com.telnoren.rapidconnectdevice.zcl.SimpleDescriptor;
import com.telnoren.rotarrandevicemodel.DeviceFunction;

public class DiscoverAttributeListFunction extends DeviceFunction {
    public DiscoverAttributeListFunction(DiscoveryBuilder discoveryBuilder, SimpleDescriptor endpoint) {
        super("discoverAttributeList", arguments -> discoveryBuilder.discover("discoverAttributeList", endpoint, arguments));
    }
}
