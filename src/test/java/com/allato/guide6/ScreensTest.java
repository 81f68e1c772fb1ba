/*
 * Robolectric tests that run the app's four screens in a simulated Android and check each one's
 * text, its hidden action bar, its navigation buttons, its offer link and its back handling. Each
 * test loops over the screen index i: open(i) builds a fresh activity, and text() reads its main
 * TextView.
 */
package com.allato.guide6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * SCREENS, TEXTS and CIDS are parallel: index i in each belongs to the same screen, so
     * reordering one means reordering all three.
     */
    private static final List<Class<? extends AppCompatActivity>> SCREENS =
            List.of(GuideActivity.class, TipActivity.class, CheatActivity.class, InfoActivity.class);
    private static final int[] TEXTS = {R.string.guide_text, R.string.tip_text, R.string.cheat_text, R.string.info_text};
    private static final String[] CIDS = {"guide", "tip", "cheat", "info"};

    /** The README's start command: opens the app as a tap on its icon does and prints its first screen. */
    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's launcher entry, so this fails if the
        // launcher activity changes.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives create, start and resume, so the layout is inflated before findViewById
        // is called.
        Activity screen = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        int[] shown = {R.id.textView, R.id.review_button, R.id.guide_button, R.id.tips_button, R.id.cheats_button, R.id.ads_button};
        for (int id : shown) {
            // The cast assumes every listed view is a TextView; a Button qualifies because it
            // extends TextView.
            System.out.println(((TextView) screen.findViewById(id)).getText());
        }
        assertEquals(screen.getString(R.string.guide_text), text(screen));
    }

    @Test
    public void eachScreenShowsItsOwnTextWithTheActionBarHidden() {
        for (int i = 0; i < SCREENS.size(); i++) {
            AppCompatActivity screen = open(i);
            assertEquals(screen.getString(TEXTS[i]), text(screen));
            assertFalse(screen.getSupportActionBar().isShowing());
        }
    }

    @Test
    public void buttonsMoveBetweenScreensAndOtherViewsDoNothing() throws Exception {
        int[] buttons = {R.id.review_button, R.id.guide_button, R.id.tips_button, R.id.cheats_button};
        // opened.get(b) is the activity expected from buttons[b], so the review button must open
        // InfoActivity.
        List<Class<?>> opened = List.of(InfoActivity.class, GuideActivity.class, TipActivity.class, CheatActivity.class);
        for (int i = 0; i < SCREENS.size(); i++) {
            AppCompatActivity screen = open(i);
            for (int b = 0; b < buttons.length; b++) {
                screen.findViewById(buttons[b]).performClick();
                // getNextStartedActivity removes the intent it returns, so each click is checked
                // against only the intent that click started.
                assertEquals(opened.get(b).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
            // Reflection looks up a public onClick(View) on the concrete class. The four pops
            // above emptied the queue, so the null check proves a textView click starts nothing.
            screen.getClass().getMethod("onClick", View.class).invoke(screen, screen.findViewById(R.id.textView));
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void offerButtonOpensTheScreensOwnLink() {
        for (int i = 0; i < SCREENS.size(); i++) {
            AppCompatActivity screen = open(i);
            screen.findViewById(R.id.ads_button).performClick();
            Intent offer = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, offer.getAction());
            // For example, at i = 1 (TipActivity) the link's cid query parameter must be "tip".
            assertEquals(CIDS[i], offer.getData().getQueryParameter("cid"));
        }
    }

    @Test
    public void backClosesTheScreen() {
        for (int i = 0; i < SCREENS.size(); i++) {
            AppCompatActivity screen = open(i);
            screen.onBackPressed();
            // isFinishing() is true only if back handling reached finish().
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * A new activity is built on every call, so no state carries over between iterations or tests.
     */
    private static AppCompatActivity open(int i) {
        return Robolectric.buildActivity(SCREENS.get(i)).setup().get();
    }

    private static String text(Activity screen) {
        return ((TextView) screen.findViewById(R.id.textView)).getText().toString();
    }
}
