/*
 * Robolectric tests that drive the college screens as a user would: picking list rows, clicking
 * views and calling the WebView client's callbacks by hand. They then check the URL loaded, the
 * intent started, or the dialog or toast shown. The static helpers share no state, and each test
 * opens fresh activities. The saved year and favourites last only within one test, since
 * Robolectric gives each test a fresh application.
 */
package tnea.counsellor.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** allhome, all, yearchange, myfav, vs and conchoice: the screens on the colleges portal. */
@RunWith(RobolectricTestRunner.class)
public class CollegesTest {
    private static final String PORTAL = "http://colleges-portal.example/colleges/recommandedviews.php?";
    private static final String DETAILS = "http://colleges-portal.example/colleges/collegedetails.php?id=";

    /**
     * Returns the view passed to setContentView, which the list screens set to a ListView or a
     * TextView directly.
     */
    private static View content(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Picks a row of a list screen and returns what it started. */
    private static Intent pick(Activity screen, int position) {
        ((ListView) content(screen)).performItemClick(null, position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup drives the activity through create, start and resume, so onCreate has run and any
        // URL it loads is already recorded.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static WebView web(Activity screen) {
        return (WebView) screen.findViewById(R.id.content);
    }

    private static void finishPage(Activity screen, String url) {
        web(screen).loadUrl(url);
        // Robolectric's WebView does not fetch pages, so onPageFinished is called by hand on the
        // client that all installed, to make it react to this URL.
        shadowOf(web(screen)).getWebViewClient().onPageFinished(web(screen), url);
    }

    private static Intent allColleges() {
        return new Intent(RuntimeEnvironment.getApplication(), all.class).putExtra("alpha", "all");
    }

    @Test
    public void pickedYearAndLetterReachAllsUrl() {
        Activity years = open(yearchange.class, null);
        // Row 1 of R.array.years is expected to be 2014, which the later URLs carry.
        pick(years, 1);
        assertTrue(years.isFinishing());
        Activity home = open(allhome.class, null);
        // Row 0 of the letter list gives mode=all with no alpha parameter; row 2 adds alpha=B.
        assertEquals(PORTAL + "mode=all&year=2014", shadowOf(web(open(all.class, pick(home, 0)))).getLastLoadedUrl());
        Activity letter = open(all.class, pick(home, 2));
        assertEquals(PORTAL + "mode=all&alpha=B&year=2014", shadowOf(web(letter)).getLastLoadedUrl());
        letter.findViewById(R.id.back).performClick();
        assertEquals(allhome.class.getName(), shadowOf(letter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkAllShowsTheOfflinePage() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes all's connectivity check fail, so all loads its offline text
        // instead of any URL.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebView page = web(open(all.class, allColleges()));
        assertNull(shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Unable to Download Feed"));
    }

    @Test
    public void loadErrorShowsItsAlertAndOkCloses() {
        Activity screen = open(all.class, allColleges());
        shadowOf(web(screen)).getWebViewClient().onReceivedError(web(screen), WebViewClient.ERROR_TIMEOUT, "timeout", PORTAL);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connection Timeout", shadowOf(alert).getTitle().toString());
        assertEquals("The server is taking too much time to communicate. Try again later.", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button click posted, after which the screen
        // must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyDetailsPagesShowTheFavouriteButton() {
        Activity screen = open(all.class, allColleges());
        View fav = screen.findViewById(R.id.fav);
        finishPage(screen, DETAILS + "1");
        assertEquals(View.VISIBLE, fav.getVisibility());
        finishPage(screen, PORTAL + "mode=all&year=2014");
        assertEquals(View.GONE, fav.getVisibility());
    }

    @Test
    public void favouritesAreSavedOnceListedAndOpened() {
        assertEquals("No Favourites added yet", ((TextView) content(open(myfav.class, null))).getText().toString());
        Activity screen = open(all.class, allColleges());
        // The third press repeats id 2, so it should only raise the toast and leave two rows.
        for (String id : new String[] { "1", "2", "2" }) {
            finishPage(screen, DETAILS + id);
            screen.findViewById(R.id.fav).performClick();
        }
        assertEquals("Already added to Favourites", ShadowToast.getTextOfLatestToast());
        Activity favourites = open(myfav.class, null);
        ListView list = (ListView) content(favourites);
        assertEquals(2, list.getCount());
        // Rows keep insertion order, so the first row is page 1.
        assertEquals(DETAILS + "1", list.getItemAtPosition(0));
        Intent chosen = pick(favourites, 1);
        assertEquals(Intent.ACTION_VIEW, chosen.getAction());
        assertEquals(DETAILS + "2", chosen.getDataString());
    }

    @Test
    public void vsAndChoiceLoadTheirPagesForTheSavedYear() {
        // Row 2 of R.array.years is expected to be 2013; both vs and conchoice read it back.
        pick(open(yearchange.class, null), 2);
        Activity landing = open(firstpage.class, null);
        landing.findViewById(R.id.but3).performClick();
        // The intent that firstpage started is replayed to build vs, so the test follows the real
        // navigation rather than building vs directly.
        assertEquals(PORTAL + "mode=vs&year=2013", shadowOf(web(open(vs.class, shadowOf(landing).getNextStartedActivity()))).getLastLoadedUrl());
        landing.findViewById(R.id.but4).performClick();
        assertEquals(PORTAL + "mode=choice&year=2013", shadowOf(web(open(conchoice.class, shadowOf(landing).getNextStartedActivity()))).getLastLoadedUrl());
    }
}
