/*
 * Wraps an int value, stored as given with no range check.
 */
package com.telnoren.serial.types;

public class UInt16 extends IntegerType {
    public UInt16(int value) {
        super(value);
    }
}
