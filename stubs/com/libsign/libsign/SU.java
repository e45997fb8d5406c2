// Stand-in for the native signature library: there is no signature here, so it gives an empty one.
package com.libsign.libsign;

public class SU {
    public static String ig() {
        return "";
    }
}
