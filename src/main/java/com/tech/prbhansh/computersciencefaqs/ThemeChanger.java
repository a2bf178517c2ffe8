/*
 * Applies to an activity the color theme saved in the default shared preferences, using the
 * default theme value when none is stored. An activity calls this before setContentView so that
 * the theme takes effect.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/*
Loading the theme based on the selected theme from
Preferences
 */


public class ThemeChanger {

    //setting the Theme according to preferrence values
    public static void themeLoader(Activity activity){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String themeType = sharedPreferences.getString(activity.getString(R.string.pref_theme_key),
                activity.getString(R.string.pref_theme_default));
        // Any stored value other than the green or pink values, including the default, selects
        // AppTheme.
        if (themeType.equals(activity.getString(R.string.pref_theme_green))){
            activity.setTheme(R.style.AppThemeGreen);
        }else if (themeType.equals(activity.getString(R.string.pref_theme_pink))){
            activity.setTheme(R.style.AppThemePink);
        }else{
            activity.setTheme(R.style.AppTheme);
        }
    }

}
