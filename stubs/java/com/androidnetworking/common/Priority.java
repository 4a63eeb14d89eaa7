// Stand-in for Fast Android Networking (not served by any registry): does real HTTP GETs;
// only the members this app calls.
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
