/*
 * Stand-in for the Singular SDK, which is not served here. See README.md, "Stand-ins".
 */
package com.singular.sdk;

public class SingularConfig {
    final String apiKey;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
    }
}
