// Stand-in for the AWS SDK's AWSConfiguration: the app's JSON settings, e.g.
// {"S3TransferUtility":{"Region":...,"Bucket":...}}, read by TransferUtility.
package com.amazonaws.mobile.config;

import org.json.JSONObject;

public class AWSConfiguration {
    private final JSONObject config;

    public AWSConfiguration(JSONObject config) {
        this.config = config;
    }

    /** The settings section with this name, or null. */
    public JSONObject optJsonObject(String section) {
        return config == null ? null : config.optJSONObject(section);
    }
}
