/*
 * Wraps a raw JSON bid string as a value, and create rejects null before returning the JSON-backed
 * subclass.
 */
package com.smaato.sdk.iahb;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue.CopyAnnotations
@AutoValue
public abstract class InAppBid {

    /**
     * The package-private constructor keeps subclasses within this package.
     */
    InAppBid() {
    }

    @NonNull
    public static InAppBid create(@NonNull String json) {
        if (json == null) {
            throw new NullPointerException("'json' specified as non-null is null");
        }
        return new JsonInAppBid(json);
    }

    @NonNull
    abstract String getJson();
}
