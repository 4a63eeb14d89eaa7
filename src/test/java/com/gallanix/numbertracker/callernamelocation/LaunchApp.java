/*
 * Drives the app's start-up as a user would and prints the screen it reaches. The launcher intent
 * opens the splash; the loop waits for the more-apps list to be replaced; then the permissions are
 * granted, the request is answered and the one-second delay is allowed to pass. The first
 * component intent the splash started is then opened. The visible text of that screen is printed
 * depth first.
 */
package com.gallanix.numbertracker.callernamelocation;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallanix.numbertracker.callernamelocation.USSDCode.Constant;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host (README): opens SplashActivity as the launcher
 * does, grants the permissions it asks for as a user would, and prints the screen it reaches.
 * Not a test of its own: surefire runs it only when named with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The fetch swaps in a new list object, so the loop compares references. It waits at most
        // 40 × 50 ms = 2 s and idles the main looper each time so a posted result gets handled.
        Object before = Constant.appsModels;
        for (int i = 0; i < 40 && Constant.appsModels == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Permissions are granted before the answer, so any check the splash makes while handling
        // the answer finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartScreensTest.PERMISSIONS);
        StartScreensTest.answer(splash, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED);
        // Lets the splash's one-second delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Intents without a component, such as implicit views, are skipped until one names a
        // class.
        Intent next = shadowOf(splash).getNextStartedActivity();
        while (next.getComponent() == null) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity screen = Robolectric.buildActivity(Start1_activity.class, next).setup().get();
        System.out.println("== " + next.getComponent().getShortClassName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Skips invisible or gone views together with their whole subtree, prints only non-empty text,
     * and visits children in layout order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
