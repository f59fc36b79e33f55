/*
 * Keeps a node's IDs, which may be of mixed types, and looks them up by class.
 */
package com.telnoren.rapidconnectdevice.zcl;

import java.util.Arrays;
import java.util.Optional;

public class NodeDescriptor {
    private final Object[] ids;

    public NodeDescriptor(Object... ids) {
        this.ids = ids;
    }

    public <T> Optional<T> getID(Class<T> type) {
        // Returns the first instance of the class or of a subclass, in constructor order; null
        // entries never match.
        return Arrays.stream(ids).filter(type::isInstance).map(type::cast).findFirst();
    }
}
