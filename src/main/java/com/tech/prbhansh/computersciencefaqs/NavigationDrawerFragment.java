/*
 * Hosts the navigation drawer: onCreate reads whether the drawer has been opened before, and
 * setUp, which the host activity calls after its views exist, colours the header by theme, wires
 * the toolbar toggle, opens the drawer once on first use and fills the menu list. Menu clicks are
 * dispatched by label text to settings, rating, an about dialog or a feedback mail chooser. The
 * first-use flag lives in its own private preferences file, apart from the default preferences
 * that hold the theme.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

public class NavigationDrawerFragment extends Fragment {

    public static final String PREF_FILE_NAME = "testpref";
    public static final String KEY_USER_LEARNED_DRAWER = "user_learned_drawer";
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    private boolean mUserLearnedDrawer;
    private boolean mFromSavedInstanceState;

    /**
     * Static, so the list view reference is shared by all instances and replaced by each listView
     * call.
     */
    private static ListView listView;
    private static String[] listItems={"Settings","Rate us","About us","Help & feedback"};
    private static int[] listImages={R.drawable.ic_action_settings,R.drawable.ic_action_ratings,R.drawable.ic_action_aboutus,R.drawable.ic_action_feedback};


    public NavigationDrawerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored as the text "true" or "false"; a missing key reads as "false", so a fresh install
        // shows the drawer.
        mUserLearnedDrawer = Boolean.parseBoolean(readFromSharedPreferences(getActivity(), KEY_USER_LEARNED_DRAWER, "false"));

        if (savedInstanceState != null) {
            mFromSavedInstanceState = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_navigation_drawer,container,true);
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {

        // getActivity().findViewById means the activity's layout, including R.id.nav_drawer_image
        // and R.id.listView, must already be set before setUp runs.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String themeType = sharedPreferences.getString(getString(R.string.pref_theme_key), getString(R.string.pref_theme_default));
        // Green and pink have their own header images; any other stored value, including the
        // default, falls back to blue.
        if (themeType.equals(getString(R.string.pref_theme_green))) {
            getActivity().findViewById(R.id.nav_drawer_image).setBackgroundResource(R.drawable.nav_drawer_img_green);
        } else if (themeType.equals(getString(R.string.pref_theme_pink))) {
            getActivity().findViewById(R.id.nav_drawer_image).setBackgroundResource(R.drawable.nav_drawer_img_pink);
        } else {
            getActivity().findViewById(R.id.nav_drawer_image).setBackgroundResource(R.drawable.nav_drawer_img_blue);
        }

        mDrawerToggle = new ActionBarDrawerToggle(getActivity(),mDrawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The first manual open persists the flag; after the first-use auto-open the field
                // is still false, so the flag is written once more on that open.
                if (!mUserLearnedDrawer) {
                    mUserLearnedDrawer = true;
                    saveToPreferences(getActivity(), KEY_USER_LEARNED_DRAWER, "true");
                }
                // Rebuilds the options menu so it can reflect the drawer's new state.
                getActivity().invalidateOptionsMenu();

            }

            @Override
            public void onDrawerClosed(View drawerView){
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };

        // Opens the drawer on first use and records that at once, so it won't auto-open on later
        // launches even if the user closes it untouched.
        if (!mUserLearnedDrawer) {
            mDrawerLayout.openDrawer(containerView);
            saveToPreferences(getActivity(), KEY_USER_LEARNED_DRAWER, "true");
        }
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState is posted to the drawer's queue so it runs after this setup pass and matches
        // the toggle icon to the drawer's open or closed state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
        listView();
    }

    public static void saveToPreferences(Context ctx, String prefName, String prefValue) {
        // apply writes to disk in the background and does not report failure.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(prefName, prefValue);
        editor.apply();
    }

    public static String readFromSharedPreferences(Context ctx, String prefName, String defaultValue) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        // Returns defaultValue when the key has never been saved.
        return sharedPreferences.getString(prefName, defaultValue);
    }

    public void listView() {
        listView = getActivity().findViewById(R.id.listView);
        MyAdapter adapter = new MyAdapter(getActivity(), listImages, listItems);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = (String) listView.getItemAtPosition(position);
                // Labels are matched exactly against listItems; each of the four current labels
                // has a case, so the default only fires if a label is added without one.
                switch (value){
                    case "Settings":
                        Intent intent=new Intent(getContext(),SettingsActivity.class);
                        startActivity(intent);
                        break;
                    case "Rate us":
                        AppRater.showRateDialog(getContext(),null);
                        break;
                    case "About us":
                        final AlertDialog.Builder a_builder = new AlertDialog.Builder(getContext());
                        a_builder.setMessage(getString(R.string.about_msg));
                        a_builder.setCancelable(true);
                        a_builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert = a_builder.create();
                        alert.setTitle(getString(R.string.about));
                        alert.show();
                        break;
                    case "Help & feedback":
                        Intent i = new Intent(Intent.ACTION_SEND);
                        // The message/rfc822 type limits the chooser to apps that accept mail; if
                        // none exists, the exception is caught and a toast is shown.
                        i.setType("message/rfc822");
                        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@mail.example"});
                        try {
                            startActivity(Intent.createChooser(i, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        Toast.makeText(getActivity(), value + ": We are working on it!!", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
