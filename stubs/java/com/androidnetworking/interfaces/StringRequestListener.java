// Stand-in for Fast Android Networking (not served by any registry): does real HTTP GETs;
// only the members this app calls.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
