/*
 * Opens each screen with Robolectric after running SplashScreen once in launchSplash. Another
 * keyboard is made the default, so the app's keyboard is not the default until a test sets it. A
 * shadow counts input method pickers instead of showing them. Helpers set the default keyboard
 * through Settings.Secure and the enabled list through the shadowed InputMethodManager. Tests then
 * click views and read the next started activity, the saved preferences and the shown summaries.
 */
package com.jalvarix.emojikeyboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.keyboardfacemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Collections;

/**
 * Jobs 2 to 8: each screen as the app starts it, after SplashScreen has loaded the interstitial.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.PickerShadow.class)
public class ScreensTest {
    /**
     * The id the system uses for the app's keyboard, in the same package "/" full-class form that
     * PreferenceHelper builds with flattenToShortString.
     */
    private static final String SOFT_KEYBOARD = "com.keyboardfacemo/com.jalvarix.emojikeyboard.softkeyboard.SoftKeyboard";

    /** Counts the input-method pickers shown. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so tests can read it, and reset in launchSplash.
         */
        static int pickers;

        @Implementation
        protected void showInputMethodPicker() {
            // Counts the call instead of showing a picker.
            pickers++;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void launchSplash() {
        // Runs the splash as the app would, so later screens find the interstitial it loads.
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        idle();
        // Drops the splash's own start, so it does not show up in later checks.
        shadowOf(splash).getNextStartedActivity();
        PickerShadow.pickers = 0;
        // Another keyboard is the default, so the default setup step starts as not done.
        setDefaultKeyboard("com.other/.Keyboard");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setDefaultKeyboard(String id) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    private void enableSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The enabled list holds only the app's keyboard, whose id matches SOFT_KEYBOARD.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(
                "com.keyboardfacemo", "com.jalvarix.emojikeyboard.softkeyboard.SoftKeyboard", "Emoji", null)));
    }

    private static String startedClass(Activity activity) {
        // Reads and removes the next start from the activity's queue.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstScreenOpensSettingsAndPolicyPage() {
        FirstScreenActivity activity = Robolectric.setupActivity(FirstScreenActivity.class);

        // bt_Enable opens the input method settings, and policy opens a view intent on the privacy
        // policy page.
        activity.findViewById(R.id.bt_Enable).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().endsWith("privacy-policy.html"));
    }

    /** An activity that finishes in onCreate goes no further, as on a device. */
    @Test
    public void firstScreenGoesOnByTheKeyboardState() {
        // Enabled but not default: the first screen sends the user on to SecondScreenActivity and
        // finishes.
        enableSoftKeyboard();
        // Calls create() only, since the activity finishes in onCreate.
        FirstScreenActivity activity = Robolectric.buildActivity(FirstScreenActivity.class).create().get();
        assertEquals(SecondScreenActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());

        setDefaultKeyboard(SOFT_KEYBOARD);
        activity = Robolectric.buildActivity(FirstScreenActivity.class).create().get();
        assertEquals(Main_Activity.class.getName(), startedClass(activity));
        // Once the keyboard is default, the screen goes to Main_Activity, and only one start is
        // queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondScreenShowsPickerAndStartsMainOnceDefault() throws InterruptedException {
        SecondScreenActivity activity = Robolectric.setupActivity(SecondScreenActivity.class);
        // bt_Active shows the picker, counted once.
        activity.findViewById(R.id.bt_Active).performClick();
        assertEquals(1, PickerShadow.pickers);

        setDefaultKeyboard(SOFT_KEYBOARD);
        // Waits in real time, up to 50 rounds of 100 ms, running the main looper after each round,
        // until the activity finishes after seeing the new default.
        for (int wait = 0; wait < 50 && !activity.isFinishing(); wait++) {
            Thread.sleep(100);
            idle();
        }
        // A further wait and idle gives any extra start time to appear; the null check below
        // proves only one was made.
        Thread.sleep(300);
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), started.getComponent().getClassName());
        // The start of Main_Activity carries FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondScreenStopsPollingOnceLeft() throws InterruptedException {
        ActivityController<SecondScreenActivity> controller = Robolectric.buildActivity(SecondScreenActivity.class).setup();
        controller.get().findViewById(R.id.bt_Active).performClick();
        // Leaves the screen through pause, stop and destroy after the picker was asked for.
        controller.pause().stop().destroy();
        idle();

        setDefaultKeyboard(SOFT_KEYBOARD);
        Thread.sleep(300);
        idle();
        // No start after destroy shows that the polling stopped with the activity.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void mainTilesStartTheirScreens() {
        Main_Activity activity = Robolectric.setupActivity(Main_Activity.class);

        // Each tile starts its own screen; the rate tile opens the store page for the app's
        // package.
        activity.findViewById(R.id.llSetup).performClick();
        assertEquals(Setup.class.getName(), startedClass(activity));
        activity.findViewById(R.id.llRate).performClick();
        assertEquals("market://details?id=com.keyboardfacemo", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ivSelectThemes).performClick();
        assertEquals(Keyboard_Theame_select.class.getName(), startedClass(activity));
        activity.findViewById(R.id.bt_TryOutKeyboard).performClick();
        assertEquals(TryOut_Keyboard.class.getName(), startedClass(activity));
    }

    @Test
    public void themeTapSavesItAndMovesTheTick() {
        Keyboard_Theame_select activity = Robolectric.setupActivity(Keyboard_Theame_select.class);
        GridView grid = activity.findViewById(R.id.gridView1);
        // One cell per theme: ten, as in SoftKeyboard's list.
        assertEquals(10, grid.getAdapter().getCount());

        // Clicking cell 6 saves "GALAXY" and its position 6.
        grid.getAdapter().getView(6, null, grid).performClick();
        assertEquals("GALAXY", activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("KeyboardType", null));
        assertEquals(6, activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getInt("KeyboardNo", 0));
        // Views built after the tap show the saved choice: the picked theme's name takes the tick
        // color, and the others keep the default color.
        assertEquals(Color.parseColor("#16A649"), themeName(grid, 6).getCurrentTextColor());
        assertEquals(Color.parseColor("#ff696969"), themeName(grid, 0).getCurrentTextColor());

        // Back finishes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    private static TextView themeName(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.TextView01);
    }

    @Test
    public void tryOutAndInfoShowTheirViews() {
        TryOut_Keyboard tryOut = Robolectric.setupActivity(TryOut_Keyboard.class);
        assertTrue(tryOut.findViewById(R.id.editText) instanceof EditText);
        assertTrue(tryOut.findViewById(R.id.adView) instanceof AdView);

        Info_Activity info = Robolectric.setupActivity(Info_Activity.class);
        TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        // The info screen's first content child shows R.string.info.
        assertEquals(info.getString(R.string.info), text.getText().toString());
    }

    @Test
    public void setupShowsTwoPagesAndMarksTheDoneOne() {
        ActivityController<Setup> controller = Robolectric.buildActivity(Setup.class).setup();
        // Lets the scheduled fragment transaction run.
        idle();
        PreferenceFragment fragment = (PreferenceFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // One preference per page.
        assertEquals(2, screen.getPreferenceCount());

        // Page 0 opens the input method settings; page 1 shows a picker.
        screen.getPreference(0).performClick(screen);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        screen.getPreference(1).performClick(screen);
        assertEquals(1, PickerShadow.pickers);

        assertEquals(context.getString(R.string.setup_not_done), screen.getPreference(0).getSummary());
        enableSoftKeyboard();
        // Pausing and resuming recomputes the summaries. Page 0 turns done once the keyboard is
        // enabled, while page 1 stays not done because another keyboard is the default.
        controller.pause().resume();
        assertEquals(context.getString(R.string.setup_done), screen.getPreference(0).getSummary());
        assertEquals(context.getString(R.string.setup_not_done), screen.getPreference(1).getSummary());
    }
}
