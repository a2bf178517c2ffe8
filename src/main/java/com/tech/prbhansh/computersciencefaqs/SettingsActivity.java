package com.tech.prbhansh.computersciencefaqs;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/*
Settings screen: the theme choice, kept in the default shared preferences
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // PreferenceActivity sets its content view in super.onCreate, so the theme comes first
        ThemeChanger.themeLoader(this);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
