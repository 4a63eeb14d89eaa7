/*
 * Holds static values that screens share. UssdCodeActivity stores the chosen operator's code array
 * in jsonArray, and UssdCodeInfoActivity reads it from there.
 */
package com.gallanix.numbertracker.callernamelocation.USSDCode;

import com.gallanix.numbertracker.callernamelocation.model.AppsModel;

import java.util.ArrayList;

import org.json.JSONArray;

public class Constant {
    public static ArrayList<AppsModel> appsModels = new ArrayList<>();
    public static double latitude = 0.0;
    public static double longitude = 0.0;
    public static JSONArray jsonArray;

}
