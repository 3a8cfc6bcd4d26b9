/**
 * Stand-in for the Snowplow Android tracker (com.snowplowanalytics.snowplow.Snowplow), which the registry does not serve: analytics are not recorded here and no tracker is ever created, so getTracker finds none.
 */
package com.snowplowanalytics.snowplow;

import com.snowplowanalytics.snowplow.controller.TrackerController;

public class Snowplow {

    /** The tracker created under this namespace; none is created here, so always null. */
    public static TrackerController getTracker(String namespace) {
        return null;
    }
}
