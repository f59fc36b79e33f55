/*
 * Describes one cluster as constants: its numeric ID, the revision number the device model writes
 * for it, its seven attributes and two sets of command IDs. Each enum pairs a camel-case label,
 * which toString returns, with the numeric ID used on the wire. Attributes can be looked up again
 * from a raw int or from an AttributeID, and getClusterID and getAttributeID wrap the stored ints
 * in new typed objects.
 */
package belrarix.zigbee.zcl.cluster;

import com.telnoren.serial.types.AttributeID;
import com.telnoren.serial.types.ClusterID;

import java.util.Objects;
import java.util.Optional;

public class PollControl {
    public static final int ID = 0x0020;

    public static final int CLUSTER_REVISION = 0x0003;

    public static ClusterID getClusterID() {
        return new ClusterID(ID);
    }

    public enum Attribute {
        CHECK_IN_INTERVAL("checkInInterval", 0x0000),
        LONG_POLL_INTERVAL("longPollInterval", 0x0001),
        SHORT_POLL_INTERVAL("shortPollInterval", 0x0002),
        FAST_POLL_INTERVAL("fastPollInterval", 0x0003),
        CHECK_IN_INTERVAL_MIN("checkInIntervalMin", 0x0004),
        LONG_POLL_INTERVAL_MIN("longPollIntervalMin", 0x0005),
        FAST_POLL_TIMEOUT_MAX("fastPollTimeoutMax", 0x0006);

        private final String label;
        private final int id;

        Attribute(String label, int id) {
            this.label = label;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Builds a new AttributeID on every call from the same int that getId returns.
         */
        public AttributeID getAttributeID() {
            return new AttributeID(id);
        }

        /**
         * Scans all seven constants in declaration order and returns the first one whose id
         * matches. An unknown id such as 0x0007 gives an empty Optional rather than an exception,
         * so callers must handle absence.
         */
        public static Optional<Attribute> getAttribute(int id) {
            for (Attribute a : Attribute.values()) {
                if (a.getId() == id) {
                    return Optional.of(a);
                }
            }
            return Optional.empty();
        }

        /**
         * A null argument fails with NullPointerException before it is unwrapped; otherwise this
         * defers to the int lookup, so both overloads give the same result for the same value.
         */
        public static Optional<Attribute> getAttribute(AttributeID id) {
            Objects.requireNonNull(id);
            return getAttribute(id.getValue());
        }

        @Override
        public String toString() {
            return this.label;
        }
    }

    public enum ServerCommandGenerated {
        /**
         * Command IDs are stored as bytes, and this enum and ClientCommandGenerated both start at
         * 0x00, so a bare ID of 0 only means checkIn or checkInResponse once you know which enum
         * it belongs to.
         */
        CHECK_IN("checkIn", (byte) 0x00);

        private final String label;
        private final byte commandID;

        ServerCommandGenerated(String label, byte commandID) {
            this.label = label;
            this.commandID = commandID;
        }

        public byte getCommandID() {
            return commandID;
        }

        @Override
        public String toString() {
            return this.label;
        }
    }

    public enum ClientCommandGenerated {
        CHECK_IN_RESPONSE("checkInResponse", (byte) 0x00),
        FAST_POLL_STOP("fastPollStop", (byte) 0x01),
        SET_LONG_POLL_INTERVAL("setLongPollInterval", (byte) 0x02),
        SET_SHORT_POLL_INTERVAL("setShortPollInterval", (byte) 0x03);

        private final String label;
        private final byte commandID;

        ClientCommandGenerated(String label, byte commandID) {
            this.label = label;
            this.commandID = commandID;
        }

        public byte getCommandID() {
            return commandID;
        }

        @Override
        public String toString() {
            return this.label;
        }

    }
}
