/*
 * An empty class; ZigBeeInformationServiceProvider holds the one shared instance.
 */
package belrarix.zigbee;

public class ZigBeeInformationService {
}
