/**
 * Stand-in for the Snowplow Android tracker (com.snowplowanalytics.snowplow.controller.TrackerController), which the registry does not serve: a tracker's settings.
 */
package com.snowplowanalytics.snowplow.controller;

public interface TrackerController {
    void setAppId(String appId);
}
