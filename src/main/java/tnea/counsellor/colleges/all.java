/*
 * Shows a college list from a web portal inside a WebView. The URL is picked from the "alpha"
 * intent extra and a year read from shared preferences, or an offline HTML notice is shown when no
 * network is connected. A WebViewClient keeps all navigation inside the view, records each
 * finished page's title in shead and shows the favourite button only on college detail pages.
 * Clicking that button looks up shead in the fav table and inserts the current URL and title
 * through DatabaseHandler if nothing matches. Load errors raise an alert that finishes the
 * activity, and the banner ad is paused, resumed and destroyed along with the activity.
 */
package tnea.counsellor.colleges;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class all extends Activity {
	WebView searchWeb;

	private AdView mAdView;

	/**
	 * Default WebView font size picked from screen density in onCreate. It is reused as the font
	 * size attribute of the offline message.
	 */
	int ssize = 0;
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs";
	/**
	 * Despite the key's name, the string stored under it is appended to the portal URL as the year
	 * parameter.
	 */
	public static final String name = "fontsize";
	final Context context = this;
	/**
	 * Title of the last finished page. The favourite button uses it both as the stored name and as
	 * the search term.
	 */
	String shead = null;
	String restoredText = null;
	ImageView back;
	ImageView favButton;
	protected SQLiteDatabase DB;
	protected Cursor cursor;

	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {

		// Only penaltyLog is set, so disk and network access on the main thread is logged and does
		// not crash.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
				// or .detectAll() for all detectable problems
				.penaltyLog().build());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all);
		// The Android context must be set before the first Firebase reference is created. The
		// write below repeats each time the activity is created.
		Firebase.setAndroidContext(this);
		Firebase myFirebaseRef1 = new Firebase(Config.FIREBASE_URL);
		myFirebaseRef1.child("All Colleges List").setValue("All Colleges List");

		// May be null if the caller omits the extra, yet it is dereferenced below whenever the
		// network is up.
		String alpha = getIntent().getStringExtra("alpha");

		sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		// When the key is absent, restoredText stays null and string concatenation puts the text
		// "null" into the year parameter.
		if (sharedpreferences.contains(name)) {
			restoredText = sharedpreferences.getString(name, name);
		}

        back =(ImageView) findViewById(R.id.back);
        favButton =(ImageView) findViewById(R.id.fav);

		DisplayMetrics metrics = new DisplayMetrics();
		// This WebView is created only to read the default user agent. A "Mobile" token in it
		// selects the density table below.
		WebView mWebView = new WebView(this);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (mWebView.getSettings().getUserAgentString().contains("Mobile")) {

			// Worked values: densityDpi 240 gives 13, 480 gives 18, anything above 640 falls back
			// to 13, and a user agent without "Mobile" gives 15.
			if (metrics.densityDpi <= 120)
				ssize = 11;
			else if (metrics.densityDpi <= 160)
				ssize = 12;
			else if (metrics.densityDpi <= 240)
				ssize = 13;
			else if (metrics.densityDpi <= 320)
				ssize = 15;
			else if (metrics.densityDpi <= 480)
				ssize = 18;
			else if (metrics.densityDpi <= 640)
				ssize = 21;
			else

				ssize = 13;

		} else

			ssize = 15;

		//banner ad
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setAdListener(new ToastAdListener(all.this));
    	mAdView.loadAd(new AdRequest.Builder().build());

		searchWeb = (WebView) findViewById(R.id.content);
		searchWeb.setClickable(true);
		WebSettings webSettings = searchWeb.getSettings();
		webSettings.setDefaultFontSize(ssize);
		// Scale 1 together with overview mode and a wide viewport opens the page fully zoomed out
		// to fit the screen width.
		searchWeb.setInitialScale(1);
		searchWeb.getSettings().setBuiltInZoomControls(true);
		searchWeb.getSettings().setJavaScriptEnabled(true);
		searchWeb.getSettings().setLoadWithOverviewMode(true);
		searchWeb.getSettings().setUseWideViewPort(true);

		// Lets the layout background show through, which the white text of the offline message
		// relies on.
		searchWeb.setBackgroundColor(Color.TRANSPARENT);

		// Connectivity is checked only once, at creation; losing it later surfaces through
		// onReceivedError instead.
		if (isNetworkStatusAvialable(getApplicationContext())) {

			// With alpha "all" only the year is sent; any other value is added as an alpha
			// parameter ahead of the year.
			if(alpha.equals("all")){

				searchWeb.loadUrl("http://colleges-portal.example/colleges/recommandedviews.php?mode=all&year="+restoredText);

			}else{

			searchWeb.loadUrl("http://colleges-portal.example/colleges/recommandedviews.php?mode=all&alpha="+alpha+"&year="+restoredText);}
		} else {
			String summary = "<html><head> <style type=\"text/css\">@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/MTCORSVA.TTF\")}"
					+ "body { font-family: MyFont;  text-align: justify;font-size:larger;   }"
					+ "</style></head><body>"
					+ "<p align=\"center\" style=\"padding-top:100px;\"><font  color=\"#ffffff\" size=\""
					+ ssize
					+ "\"><b> Unable to Download Feed <br />Check Your Data/WIFI Connection </b></font></p>"
					+ "</body></html>";

			// The base URL lets relative references resolve against app drawables; the font is
			// loaded by its absolute asset URL.
			searchWeb.loadDataWithBaseURL("file:///android_res/drawable/", summary, "text/html", "utf-8", null);
		}

		searchWeb.setWebViewClient(new WebViewClient() {
			// Stays null until a detail page starts loading, and is reset to null after it is
			// dismissed, so at most one dialog exists at a time.
			ProgressDialog progressDialog;

			// Loading the URL here and returning true keeps every link inside this WebView.
			// Leaving a detail page hides the favourite button before the next page loads.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// check if the url opens a college details page
				if (url.contains("collegedetails.php"))
					view.loadUrl(url);
				else {
					// any other page: hide the favourite button, still load it in the WebView
                    favButton.setVisibility(View.GONE);

					view.loadUrl(url);

				}
				return true;
			}

			// show a progress dialog while a college details page loads
			public void onLoadResource(WebView view, String url) {
				// Fires for every resource a detail page requests; the null check stops a second
				// dialog from being created.
				if (progressDialog == null && url.contains("collegedetails.php")) {
					progressDialog = new ProgressDialog(all.this);
					progressDialog.setMessage("Loading...");
					progressDialog.show();
				}

			}

			// show or hide the favourite button
			public void onPageFinished(WebView view, String url) {
                // Captured at finish time, so a favourite always takes the title of the page
                // currently shown.
                shead=  view.getTitle();

                if (url.contains("collegedetails.php"))
                    favButton.setVisibility(View.VISIBLE);
                     else
                    favButton.setVisibility(View.GONE);

                // On pages where no dialog was created, progressDialog is null; the exception from
                // isShowing is caught and printed here.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Shows the alert first, then lets the default handling run.
				showError(all.this, errorCode);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens allhome as a new screen rather than stepping back through WebView history.
				Intent home = new Intent(all.this, allhome.class);
				startActivity(home);
			}
		});

		favButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The URL originally requested for the current page, taken before any redirects.
				String pageurl = searchWeb.getOriginalUrl();

				// db handles the insert, while DB is a separate readable connection used only for
				// the duplicate check.
				DatabaseHandler db = new DatabaseHandler(all.this);


				DB = new DatabaseHandler(context).getReadableDatabase();
				String Query = "SELECT * FROM fav where collegename like ?";

				// Wildcards on both sides match any stored name that contains the title. For
				// example, title "ABC" matches a stored "ABC College", so the click counts as
				// already added.
				Cursor cursor = DB.rawQuery(Query, new String[] { "%" + shead + "%" });

				if (cursor.moveToFirst()) {

					Toast.makeText(all.this, "Already added to Favourites", Toast.LENGTH_LONG).show();

				}else { 
					
					Toast.makeText(all.this, "College added to Favourites", Toast.LENGTH_LONG).show();
				
					// The insert happens only when no row matched the title.
					db.addContact(new Contact(pageurl, shead));}
				cursor.close();
				DB.close();

			}
		});
	}

	/**
	 * Maps WebViewClient error codes to a title and a message. Any code not listed leaves desc
	 * null, so no dialog is shown.
	 */
	private void showError(Context mContext, int errorCode) {
		String title = null;
		String desc = null;

		if (errorCode == WebViewClient.ERROR_AUTHENTICATION) // = -4;
		{
			desc = "User authentication failed on server";
			title = "Auth Error";
		} else if (errorCode == WebViewClient.ERROR_TIMEOUT) // = -8;
		{
			desc = "The server is taking too much time to communicate. Try again later.";
			title = "Connection Timeout";
		} else if (errorCode == WebViewClient.ERROR_TOO_MANY_REQUESTS) // = -15;
		{
			desc = "Too many requests during this load";
			title = "Too Many Requests";
		} else if (errorCode == WebViewClient.ERROR_UNKNOWN) // = -1;
		{
			desc = "Generic error";
			title = "Unknown Error";
		} else if (errorCode == WebViewClient.ERROR_BAD_URL) // = -12;
		{
			desc = "Check entered URL..";
			title = "Malformed URL";
		} else if (errorCode == WebViewClient.ERROR_CONNECT) // = -6;
		{
			desc = "Failed to connect to the server";
			title = "Connection";
		} else if (errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) // = -11;
		{
			desc = "Failed to perform SSL handshake";
			title = "SSL Handshake Failed";
		} else if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) // = -2;
		{
			desc = "Server or proxy hostname lookup failed";
			title = "Host Lookup Error";
		} else if (errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION) // = -5;
		{
			desc = "User authentication failed on proxy";
			title = "Proxy Auth Error";
		} else if (errorCode == WebViewClient.ERROR_REDIRECT_LOOP) // = -9;
		{
			desc = "Too many redirects";
			title = "Redirect Loop Error";
		} else if (errorCode == WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME) // = -3;
		{
			desc = "Unsupported authentication scheme (not basic or digest)";
			title = "Auth Scheme Error";
		} else if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) // = -10;
		{
			desc = "Unsupported URI scheme";
			title = "URI Scheme Error";
		} else if (errorCode == WebViewClient.ERROR_FILE) // = -13;
		{
			desc = "Generic file error";
			title = "File";
		} else if (errorCode == WebViewClient.ERROR_FILE_NOT_FOUND) // = -14;
		{
			desc = "File not found";
			title = "File";
		} else if (errorCode == WebViewClient.ERROR_IO) // = -7;
		{
			desc = "The server failed to communicate. Try again later.";
			title = "IO Error";
		}

		// The dialog cannot be cancelled, so the user must press OK, which sets RESULT_CANCELED
		// and closes this screen.
		if (desc != null) {
			new AlertDialog.Builder(mContext).setMessage(desc).setTitle(title).setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							setResult(RESULT_CANCELED);
							finish();

						}
					}).show();
		}
	}

	// check conn
	public static boolean isNetworkStatusAvialable(Context context) {
		// Returns true only when a connectivity manager exists, an active network exists and that
		// network is connected; every other case returns false.
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo netInfos = connectivityManager.getActiveNetworkInfo();
			if (netInfos != null) {
				if (netInfos.isConnected())
					return true;
			}
		}
		return false;
	}

	// back to prev page
	public void onBackPressed() {

		// Back steps through the WebView's history first, and leaves the activity only when no
		// history is left.
		if (searchWeb.canGoBack() == true) {

			searchWeb.goBack();

		} else {

			super.onBackPressed();
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// optin menu items
	public boolean onOptionsItemSelected(MenuItem item) {

		// Checked by a separate if ahead of the else-if chain. Its id cannot equal the others, so
		// only one screen launches per tap.
		if (item.getItemId() == R.id.icon_year) {

			Intent yearchange1 = new Intent(this, yearchange.class);
			startActivity(yearchange1);
		}

		if (item.getItemId() == R.id.icon_fcut) {

			Intent home = new Intent(this, findcutoff.class);
			startActivity(home);
		} else if (item.getItemId() == R.id.icon_all) {

			Intent menuIntent = new Intent(this, allhome.class);
			startActivity(menuIntent);
		} else if (item.getItemId() == R.id.icon_vs) {

			Intent home = new Intent(this, vs.class);
			startActivity(home);
		} else if (item.getItemId() == R.id.icon_choice) {

			Intent home = new Intent(this, conchoice.class);
			startActivity(home);
		} else if (item.getItemId() == R.id.icon_fav) {

			Intent home = new Intent(this, myfav.class);
			startActivity(home);
		} else if (item.getItemId() == R.id.icon_exit) {

			// Yes sends the user to the home screen instead of finishing, so this activity stays
			// in its task.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage("Are you sure you want to leave this App.").setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							Intent intent = new Intent(Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_HOME);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);

						}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							dialog.cancel();

						}
					});

			AlertDialog alert = builder.create();

			alert.show();
		}
		// Returns false on every path, including items that were handled above.
		return false;
	}

    @Override
    protected void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes, so it runs
        // only while the screen is in the foreground.
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

}
