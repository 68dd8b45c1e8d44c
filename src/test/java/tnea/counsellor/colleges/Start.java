/*
 * Builds firstpage under Robolectric and prints to standard output the text of every visible,
 * non-empty TextView in its window, walking the view tree depth first.
 */
package tnea.counsellor.colleges;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): opens the launcher screen, firstpage, and prints the text it shows.
 * Run only on its own, as `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void open() {
        print(Robolectric.buildActivity(firstpage.class).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
    }
}
