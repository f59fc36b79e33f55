/*
 * A node identifier, which NodeDescriptor lookups find by its class.
 */
package com.telnoren.serial.types;

public class NodeId extends IntegerType {
    public NodeId(int value) {
        super(value);
    }
}
