/*
 * Wraps a single value of any type, set through setValue.
 */
package com.telnoren.serial.types;

public class AnyType {
    private Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
