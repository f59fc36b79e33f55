/*
 * The constructor takes a short, so callers cast literals, as in (short) 1.
 */
package com.telnoren.serial.types;

public class UInt8 extends IntegerType {
    public UInt8(short value) {
        super(value);
    }
}
