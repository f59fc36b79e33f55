/*
 * Base class for typed integer IDs; each holds one int and compares by exact class and value.
 */
package com.telnoren.serial.types;

public abstract class IntegerType {
    private final int value;

    protected IntegerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // The exact class check means ClusterID(6) and AttributeID(6) are not equal.
        return o != null && o.getClass() == getClass() && ((IntegerType) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
