// Stand-in for Glide's Priority (all requests share one pool here, so it does not reorder them).
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
