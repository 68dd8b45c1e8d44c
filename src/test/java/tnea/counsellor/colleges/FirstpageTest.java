/*
 * Robolectric tests of firstpage, the landing screen: each label and its image must start the same
 * screen. The back key asks before leaving; the negative button does nothing, and the positive
 * button starts the home screen.
 */
package tnea.counsellor.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstpageTest {
    @Test
    public void eachLabelAndImageOpensItsScreen() {
        Activity landing = Robolectric.buildActivity(firstpage.class).setup().get();
        int[] views = { R.id.but1, R.id.img1, R.id.but2, R.id.img2, R.id.but3, R.id.img3, R.id.but4, R.id.img4, R.id.but5, R.id.img5 };
        Class<?>[] screens = { allhome.class, findcutoff.class, vs.class, conchoice.class, myfav.class };
        for (int i = 0; i < views.length; i++) {
            landing.findViewById(views[i]).performClick();
            // views holds a label and an image per screen, so i / 2 picks the target. For example,
            // i = 3 is img2, which maps to screens[1], findcutoff.
            assertEquals(screens[i / 2].getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity landing = Robolectric.buildActivity(firstpage.class).setup().get();
        landing.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to leave this App.", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal posted by the click before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(null, shadowOf(landing).getNextStartedActivity());

        landing.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving starts an intent with the home category, which the test reads back from the
        // started intents.
        assertTrue(shadowOf(landing).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
