/*
 * Holds one non-null JSON string as the concrete InAppBid, with equality, hashing and text form
 * all derived from that string alone.
 */
package com.smaato.sdk.iahb;

import androidx.annotation.NonNull;

final class JsonInAppBid extends InAppBid {

    private final String json;

    JsonInAppBid(String json) {
        if (json == null) {
            throw new NullPointerException("Null json");
        }
        this.json = json;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any InAppBid, not only this subclass, by comparing JSON strings.
        if (o instanceof InAppBid) {
            InAppBid that = (InAppBid) o;
            return this.json.equals(that.getJson());
        }
        return false;
    }

    @NonNull
    @Override
    String getJson() {
        return json;
    }

    @Override
    public int hashCode() {
        // The hash is (1 * 1000003) XOR the string's hash, so equal JSON gives equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.json.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "InAppBid{"
                + "json=" + json
                + "}";
    }
}
