/*
 * Stand-in for Google's User Messaging Platform, which is not served here. See README.md,
 * "Stand-ins".
 */
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
