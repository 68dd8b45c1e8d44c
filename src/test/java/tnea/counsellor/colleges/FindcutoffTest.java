/*
 * Robolectric tests of findcutoff, the mark form with fields chem, phy and math, the go button
 * subbutton and the reset button subbutton2. A fresh screen is built before each test, and go
 * types three marks and presses go. The tests check which field gets the error text, that only the
 * first failing check reports, and what the result text shows. They also cover the back image, the
 * back key and the options menu that this screen shares with all.
 */
package tnea.counsellor.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FindcutoffTest {
    /**
     * open resets these before every test, so no typed text or error carries over between tests.
     */
    private Activity screen;
    private EditText chem, phy, math;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(findcutoff.class).setup().get();
        chem = (EditText) screen.findViewById(R.id.chem);
        phy = (EditText) screen.findViewById(R.id.phy);
        math = (EditText) screen.findViewById(R.id.math);
    }

    private void go(String c, String p, String m) {
        for (EditText field : new EditText[] { chem, phy, math }) {
            // An error stays on a field until cleared, so each field is wiped first and every
            // assertNull sees only the result of this press.
            field.setError(null);
        }
        chem.setText(c);
        phy.setText(p);
        math.setText(m);
        screen.findViewById(R.id.subbutton).performClick();
    }

    private String cutoff() {
        return ((TextView) screen.findViewById(R.id.cutoff)).getText().toString();
    }

    @Test
    public void goShowsCutoffAndResetClears() {
        go("180", "160", "190");
        // The result is compared as text, so its number format, 180.0 here, is part of the
        // expectation.
        assertEquals("180.0", cutoff());
        screen.findViewById(R.id.subbutton2).performClick();
        assertEquals("", chem.getText().toString() + phy.getText() + math.getText() + cutoff());
    }

    @Test
    public void goPutsTheFirstErrorOnItsField() {
        go("", "", "");
        assertEquals("Chemistry Mark is Required!", chem.getError());
        assertNull(phy.getError());
        go("180", "", "");
        assertEquals("Physics Mark is Required!", phy.getError());
        go("180", "160", "");
        assertEquals("Maths Mark is Required!", math.getError());
        // Chemistry 201 is out of range and physics 60 would fail eligibility, yet only chemistry
        // gets an error. This shows the checks stop at the first failure in field order.
        go("201", "60", "190");
        assertEquals("Chemistry Marks is Out of Range", chem.getError());
        assertNull(phy.getError());
        go("180", "60", "201");
        // Here physics fails before maths is checked, so the out-of-range maths value reports
        // nothing, and focus moves to the failing field.
        assertEquals("Sorry your not Eligibile", phy.getError());
        assertTrue(phy.isFocused());
        go("180", "160", "201");
        assertEquals("Maths Marks is Out of Range", math.getError());
        // No failed press writes a result.
        assertEquals("", cutoff());
    }

    @Test
    public void touchingAFieldChecksTheOneBefore() {
        // A down event on a field makes the field before it validate itself, without pressing go.
        phy.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("Chemistry Mark is Required!", chem.getError());
        chem.setText("70");
        phy.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // 70 in chemistry is within range but is still refused, giving the eligibility message
        // rather than the range one.
        assertEquals("Sorry your not Eligibile", chem.getError());
        phy.setText("250");
        math.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("Physics Marks is Out of Range", phy.getError());
    }

    @Test
    public void backImageOpensLandingAndBackKeyCloses() {
        screen.findViewById(R.id.back).performClick();
        assertEquals(firstpage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.onBackPressed();
        // Unlike firstpage, the back key closes this screen without a dialog.
        assertTrue(screen.isFinishing());
    }

    /** The options menu, on both screens that have it. */
    @Test
    public void menuOpensEachScreenAndExitAsks() {
        Intent colleges = new Intent(Intent.ACTION_MAIN).putExtra("alpha", "all");
        // The Intent carries no component, and buildActivity aims it at all; all needs the alpha
        // extra.
        Activity[] screens = { screen, Robolectric.buildActivity(all.class, colleges).setup().get() };
        int[] items = { R.id.icon_year, R.id.icon_fcut, R.id.icon_all, R.id.icon_vs, R.id.icon_choice, R.id.icon_fav };
        Class<?>[] opened = { yearchange.class, findcutoff.class, allhome.class, vs.class, conchoice.class, myfav.class };
        for (Activity activity : screens) {
            // items and opened are matched by index, pairing each menu item with the screen it
            // must start.
            for (int i = 0; i < items.length; i++) {
                shadowOf(activity).clickMenuItem(items[i]);
                assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
            shadowOf(activity).clickMenuItem(R.id.icon_exit);
            // Exit only asks; no dialog button is pressed here.
            assertEquals("Are you sure you want to leave this App.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }
}
