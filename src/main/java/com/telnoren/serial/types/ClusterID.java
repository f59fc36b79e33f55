/*
 * A cluster identifier, never equal to another IntegerType kind with the same number.
 */
package com.telnoren.serial.types;

public class ClusterID extends IntegerType {
    public ClusterID(int value) {
        super(value);
    }
}
