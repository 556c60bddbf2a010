package com.valmelin.foodxcess;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference Connector is a Class used to store the data in the sharedPreference object
 * By using the methods in the class, values can be put to and fetched from the Shared Preference file.
 *
 */
public class PreferenceConnector {

    public static final String PREF_NAME = "SharedPreferences";
    public static final int MODE = Context.MODE_PRIVATE;

    /**
     * Method used to write a string to the shared preference
     */
    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    /**
     * Method used to read a string from the shared preference using key.
     */
    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Method used to get the preference editor.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    /**
     * Method used to get the preference.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, MODE);
    }
}
