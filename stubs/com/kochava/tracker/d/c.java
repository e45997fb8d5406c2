// Stand-in for the Kochava listener that receives the retrieved install attribution.
package com.kochava.tracker.d;

public interface c {
    void a(b attribution);
}
