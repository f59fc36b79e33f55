/*
 * Holds a serial connection and an endpoint ID. Instances come only from the static factory,
 * because the constructor is private.
 */
package com.telnoren.otaupgrade;

import com.telnoren.serial.Connection;
import com.telnoren.serial.types.UInt8;

public class OTAServerHandler {
    private final Connection connection;
    private final UInt8 endpointId;

    private OTAServerHandler(Connection connection, UInt8 endpointId) {
        this.connection = connection;
        this.endpointId = endpointId;
    }

    /**
     * Returns a new handler on each call; nothing is cached per endpoint.
     */
    public static OTAServerHandler createOTAServerHandler(Connection connection, UInt8 endpointId) {
        return new OTAServerHandler(connection, endpointId);
    }
}
