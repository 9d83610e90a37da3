// Stand-in for Fast Android Networking (not served): a request's priority; this replacement runs every request at once.
package com.androidnetworking.common;

/**
 * Only MEDIUM exists here; the library also has LOW, HIGH and IMMEDIATE.
 */
public enum Priority {
    MEDIUM
}
