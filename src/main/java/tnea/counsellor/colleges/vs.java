/*
 * Shows a portal page chosen by mode and by the year that yearchange stored, loaded into the
 * WebView of layout all; conchoice reuses it with another mode. The year is read once in onCreate,
 * and the back button starts firstpage.
 */
package tnea.counsellor.colleges;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * College against college: the portal's vs page for the saved year, in layout all's WebView.
 */
public class vs extends Activity {
    /** The portal's mode for this screen; conchoice sets its own. */
    protected String mode = "vs";

    @SuppressLint("SetJavaScriptEnabled") @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all);
        // This is null when no year was ever picked; string concatenation then puts the text null
        // into the year parameter.
        String restoredText = getSharedPreferences(all.MyPREFERENCES, Context.MODE_PRIVATE).getString(all.name, null);

        WebView searchWeb = (WebView) findViewById(R.id.content);
        // The SuppressLint on onCreate covers this JavaScript setting.
        searchWeb.getSettings().setJavaScriptEnabled(true);
        // Links open inside the same WebView.
        searchWeb.setWebViewClient(new WebViewClient());
        // Without a connection nothing is loaded and the WebView stays empty; this screen shows no
        // offline text.
        if (all.isNetworkStatusAvialable(getApplicationContext())) {
            searchWeb.loadUrl("http://colleges-portal.example/colleges/recommandedviews.php?mode=" + mode + "&year=" + restoredText);
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts firstpage as a new screen; this one is not finished, so it stays
                // underneath.
                startActivity(new Intent(vs.this, firstpage.class));
            }
        });
    }
}
