/*
 * An eager singleton whose single provider owns one ZigBeeInformationService for all callers.
 */
package belrarix.zigbee;

public class ZigBeeInformationServiceProvider {
    /**
     * Built once during class initialization, so getInstance always returns this object without
     * any locking.
     */
    private static final ZigBeeInformationServiceProvider INSTANCE = new ZigBeeInformationServiceProvider();
    private final ZigBeeInformationService zigBeeInformationService = new ZigBeeInformationService();

    public static ZigBeeInformationServiceProvider getInstance() {
        return INSTANCE;
    }

    public ZigBeeInformationService getZigBeeInformationService() {
        return zigBeeInformationService;
    }
}
