/*
 * An attribute identifier, equal only to another AttributeID with the same number.
 */
package com.telnoren.serial.types;

public class AttributeID extends IntegerType {
    public AttributeID(int value) {
        super(value);
    }
}
