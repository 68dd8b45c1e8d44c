/*
 * Home menu that routes to five other screens and tries to show an interstitial ad on the way.
 * onCreate binds a label and an image for each destination, starts loading one interstitial, and
 * gives both views of a pair identical click handlers. Each handler calls displayInterstitial,
 * which shows the ad only if it has finished loading, and then starts its destination. Back asks
 * for confirmation before sending the user to the device home screen.
 */
package tnea.counsellor.colleges;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class firstpage extends Activity{
    /**
     * Same key and preferences file name as in findcutoff. Neither constant is read in this class.
     */
    public static final String name = "fontsize";
    private TextView allHomeLabel;
    private TextView findCutoffLabel;
    private TextView vsLabel;
    private TextView choiceLabel;
    private TextView favouritesLabel;
    private TextView sixthLabel;
    private ImageView allHomeImage;
    private ImageView findCutoffImage;
    private ImageView vsImage;
    private ImageView choiceImage;
    private ImageView favouritesImage;
    private ImageView sixthImage;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Created and loaded once, in onCreate. displayInterstitial checks its loaded state on every
     * navigation click.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstpage);

        allHomeLabel = (TextView) findViewById(R.id.but1);
        findCutoffLabel = (TextView) findViewById(R.id.but2);
        vsLabel = (TextView) findViewById(R.id.but3);
        choiceLabel = (TextView) findViewById(R.id.but4);
        favouritesLabel = (TextView) findViewById(R.id.but5);

        allHomeImage = (ImageView) findViewById(R.id.img1);
        findCutoffImage = (ImageView) findViewById(R.id.img2);
        vsImage = (ImageView) findViewById(R.id.img3);
        choiceImage = (ImageView) findViewById(R.id.img4);
        favouritesImage = (ImageView) findViewById(R.id.img5);

        // The ad unit id has to be set before loadAd is called, which fixes the order of these
        // lines.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // The listener is attached after loading has started and does nothing on load, so whether
        // an ad appears depends only on isLoaded at click time.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
        // Each destination has two tappable views, a label and an image, with identical handlers.
        // A change to one handler must be repeated on its partner.
        vsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, vs.class);
                startActivity(menuIntent);
            }
        });
        vsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, vs.class);
                startActivity(menuIntent);
            }
        });
        findCutoffLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, findcutoff.class);
                startActivity(menuIntent);
            }
        });
        findCutoffImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, findcutoff.class);
                startActivity(menuIntent);
            }
        });
        allHomeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, allhome.class);
                startActivity(menuIntent);
            }
        });
        allHomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, allhome.class);
                startActivity(menuIntent);
            }
        });
        choiceLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, conchoice.class);
                startActivity(menuIntent);
            }
        });
        choiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, conchoice.class);
                startActivity(menuIntent);
            }
        });
        favouritesLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, myfav.class);
                startActivity(menuIntent);
            }
        });
        favouritesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                Intent menuIntent = new Intent(firstpage.this, myfav.class);
                startActivity(menuIntent);
            }
        });

    }
    /**
     * If the ad is still loading or failed to load, nothing is shown and the click goes straight
     * on to the next screen.
     */
    private void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * On this screen back asks before leaving instead of closing. The dialog cannot be dismissed
     * by the back key or outside taps. Yes launches the device home screen and leaves this
     * activity in place in the background. No closes the dialog and keeps the user on the menu.
     */
    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to leave this App.")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
