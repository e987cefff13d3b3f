/*
 * An immutable error with description, reason and suggestion; the notice tests check its
 * description, such as "Cancelled".
 */
package com.elmetia.open;

public class KTError {

    public final String description;

    public final String reason;

    public final String suggestion;

    public KTError(String description, String reason, String suggestion) {
        this.description = description;
        this.reason = reason;
        this.suggestion = suggestion;
    }
}
