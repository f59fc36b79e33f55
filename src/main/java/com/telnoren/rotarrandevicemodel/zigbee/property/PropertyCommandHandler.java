/*
 * A callback for a property that receives command records directly.
 */
package com.telnoren.rotarrandevicemodel.zigbee.property;

import com.telnoren.rapidconnectdevice.zcl.CommandRecord;

public interface PropertyCommandHandler {
    void handlePropertyCommand(CommandRecord commandRecord);
}
