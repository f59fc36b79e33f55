/*
 * Wraps a 64-bit address. toString pads it to 16 uppercase hex digits, so 0xAB prints as
 * 00000000000000AB.
 */
package com.telnoren.serial.types;

public class IEEEAddress {
    private final long address;

    public IEEEAddress(long address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return String.format("%016X", address);
    }
}
