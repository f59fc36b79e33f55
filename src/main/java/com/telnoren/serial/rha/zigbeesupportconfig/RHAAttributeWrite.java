/*
 * A mutable request holder for writing an attribute: cluster, attribute, endpoint, side flag and
 * value, each filled by its own setter.
 */
package com.telnoren.serial.rha.zigbeesupportconfig;

import com.telnoren.serial.types.AnyType;
import com.telnoren.serial.types.AttributeID;
import com.telnoren.serial.types.ClusterID;
import com.telnoren.serial.types.UInt8;

/** Asks the module to write one attribute of one of its own clusters. */
public class RHAAttributeWrite {
    /**
     * The fields stay null until set; the setters store the given objects without checks.
     */
    private ClusterID clusterID;
    private AttributeID attributeID;
    private UInt8 endpointID;
    private UInt8 clusterServerClient;
    private AnyType attribute;

    public void setClusterID(ClusterID clusterID) {
        this.clusterID = clusterID;
    }

    public void setAttributeID(AttributeID attributeID) {
        this.attributeID = attributeID;
    }

    public void setEndpointID(UInt8 endpointID) {
        this.endpointID = endpointID;
    }

    /**
     * The side flag is a UInt8 here, whereas ClusterDescriptor keeps it as a byte.
     */
    public void setClusterServerClient(UInt8 clusterServerClient) {
        this.clusterServerClient = clusterServerClient;
    }

    public void setAttribute(AnyType attribute) {
        this.attribute = attribute;
    }
}
