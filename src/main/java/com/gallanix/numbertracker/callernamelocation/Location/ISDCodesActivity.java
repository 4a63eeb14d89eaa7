package com.gallanix.numbertracker.callernamelocation.Location;

import com.gallanix.numbertracker.callernamelocation.R;

/**
 * Countries with their ISD codes, on the same list screen as the STD codes.
 */
public class ISDCodesActivity extends STDCodesActivity {

    @Override
    protected int codesArray() {
        return R.array.isd_codes;
    }
}
