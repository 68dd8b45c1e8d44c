/*
 * Calculates a weighted cutoff score from chemistry, physics and maths marks and shows it in a
 * text view, alongside a banner ad and a menu that opens other screens. onCreate binds the views,
 * writes a marker value to Firebase, starts the banner, reads one saved preference, and wires the
 * back image, two touch validators, and the calculate and reset buttons. A mark is accepted only
 * if it is present and between 75 and 200 inclusive, and the result appears only when all three
 * pass. The lifecycle overrides pass pause, resume and destroy on to the banner so that it follows
 * the activity.
 */
package tnea.counsellor.colleges;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class findcutoff extends Activity {
    /**
     * Preference key. It is only read after contains() confirms it exists, so the default passed
     * to getString is never the value returned.
     */
    public static final String name = "fontsize";
    private EditText chemistryInput, physicsInput, mathsInput;
    private TextView cutoffResult;
    private Button go;
    private Button reset;
    private ImageView back;
    private AdView mAdView;
    /**
     * Stays null unless the preferences file already holds the name key, and is assigned at most
     * once, in onCreate.
     */
    String restoredText = null;
    /**
     * Name of the preferences file, opened in private mode in onCreate.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findcutoff);

        chemistryInput = (EditText) findViewById(R.id.chem);
        physicsInput = (EditText) findViewById(R.id.phy);
        mathsInput = (EditText) findViewById(R.id.math);
        cutoffResult = (TextView) findViewById(R.id.cutoff);
        back = (ImageView) findViewById(R.id.back);
        go = (Button) findViewById(R.id.subbutton);
        reset = (Button) findViewById(R.id.subbutton2);

        // The Firebase client needs its Android context before any reference is built, so this
        // call must stay ahead of new Firebase.
        Firebase.setAndroidContext(this);
        Firebase ref = new Firebase(Config.FIREBASE_URL);
        // Every time this screen is created, the child named after the screen is overwritten with
        // the same string, so repeated visits leave one constant value instead of adding entries.
        Firebase demoRef=ref.child("Find Cutoff");
        demoRef.setValue("Find Cutoff");

        mAdView = (AdView) findViewById(R.id.adView);
        // The listener is attached before loadAd so that it also receives the callbacks for this
        // first load.
        mAdView.setAdListener(new ToastAdListener(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // When the key is absent, restoredText keeps its null initial value.
        if (sharedpreferences.contains(name))
        {
            restoredText = sharedpreferences.getString(name, "fontsize");
        }

        // Opens the first page with a plain intent. Unlike onBackPressed, this does not finish the
        // current screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(findcutoff.this, firstpage.class);
                startActivity(home);
            }
        });
        // Touching the physics field checks the chemistry field above it, so problems are flagged
        // as the user moves down the form. onTouch runs for each motion event in a touch (down,
        // move, up), so the check can run several times during one tap.
        physicsInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An empty field skips straight to the required error. For example, 80 passes both
                // bounds and sets no error, 210 exceeds the upper bound of 200, and 60 falls below
                // the lower bound of 75.
                if(chemistryInput.getText().toString().length() != 0 && chemistryInput.getText().toString() != "") {
                    if(Double.parseDouble(chemistryInput.getText().toString()) > 200) {
                        chemistryInput.setError("Chemistry Marks is Out of Range");
                        chemistryInput.requestFocus();
                    }
                    else if(Double.parseDouble(chemistryInput.getText().toString()) < 75) {
                        chemistryInput.setError("Sorry your not Eligibile");
                        chemistryInput.requestFocus();
                    }
                }
                else {
                    chemistryInput.setError("Chemistry Mark is Required!");
                    chemistryInput.requestFocus();
                }
                // Returning false leaves the event unconsumed, so the touched field still handles
                // it normally.
                return false;
            }
        });
        // This is the same check one field later: touching maths validates physics. The maths
        // field itself is checked only by the calculate button.
        mathsInput.setOnTouchListener(new View.OnTouchListener()                      {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(physicsInput.getText().toString().length() != 0 && physicsInput.getText().toString() != "") {
                    if(Double.parseDouble(physicsInput.getText().toString()) > 200) {
                        physicsInput.setError("Physics Marks is Out of Range");
                        physicsInput.requestFocus();
                    }
                    else if(Double.parseDouble(physicsInput.getText().toString()) < 75) {
                        physicsInput.setError("Sorry your not Eligibile");
                        physicsInput.requestFocus();
                    }
                }
                else {
                    physicsInput.setError("Physics Mark is Required!");
                    physicsInput.requestFocus();
                }
                return false;
            }
        });
        // Checks run in a fixed order. First each field must be present (chemistry, physics,
        // maths), then each mark's upper and lower bounds are checked in the same order. Only the
        // first failing field gets an error and focus, so correcting one problem reveals the next.
        // On any failure, cutoffResult keeps whatever it showed before.
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chemistryInput.getText().toString().length() != 0 && chemistryInput.getText().toString() != "") {
                    if(physicsInput.getText().toString().length() != 0 && physicsInput.getText().toString() != "") {
                        if(mathsInput.getText().toString().length() != 0&& mathsInput.getText().toString() != "") {
                            // Values of exactly 200 or exactly 75 fall through both tests, so both
                            // bounds are inclusive.
                            if( Double.parseDouble(chemistryInput.getText().toString()) > 200) {
                                chemistryInput.setError("Chemistry Marks is Out of Range");
                                chemistryInput.requestFocus();
                            }
                            else if(Double.parseDouble(chemistryInput.getText().toString()) < 75) {
                                chemistryInput.setError("Sorry your not Eligibile");
                                chemistryInput.requestFocus();
                            }
                            else if( Double.parseDouble(physicsInput.getText().toString()) > 200) {
                                physicsInput.setError("Physics Marks is Out of Range");
                                physicsInput.requestFocus();
                            }
                            else if(Double.parseDouble(physicsInput.getText().toString()) < 75) {
                                physicsInput.setError("Sorry your not Eligibile");
                                physicsInput.requestFocus();
                            }
                            else if( Double.parseDouble(mathsInput.getText().toString()) > 200) {
                                mathsInput.setError("Maths Marks is Out of Range");
                                mathsInput.requestFocus();
                            }
                            else if(Double.parseDouble(mathsInput.getText().toString()) < 75) {
                                mathsInput.setError("Sorry your not Eligibile");
                                mathsInput.requestFocus();
                            }
                            else {
                                // Cutoff = chemistry/4 + physics/4 + maths/2
                                String che = chemistryInput.getText().toString();
                                String phy = physicsInput.getText().toString();
                                String ma = mathsInput.getText().toString();
                                double m1 = Double.parseDouble(che);
                                double m2 = Double.parseDouble(phy);
                                double m3 = Double.parseDouble(ma);
                                // For example, chemistry 180, physics 160 and maths 190 give 45 +
                                // 40 + 95 = 180.0. Maths counts double, so all 75s give 75.0 and
                                // all 200s give 200.0, the lowest and highest possible results.
                                double a1 = m1 / 4;
                                double a2 = m2 / 4;
                                double a3 = m3 / 2;
                                double c1 = a1 + a2 + a3;
                                // For whole-number marks the sum is a multiple of 0.25.
                                // Double.toString always includes a decimal part, so results look
                                // like 180.0 or 180.75.
                                cutoffResult.setText(Double.toString(c1));
                            }
                        }
                        else {
                            mathsInput.setError("Maths Mark is Required!");
                            mathsInput.requestFocus();
                        }
                    }
                    else {
                        physicsInput.setError("Physics Mark is Required!");
                        physicsInput.requestFocus();
                    }
                }
                else {
                    chemistryInput.setError("Chemistry Mark is Required!");
                    chemistryInput.requestFocus();
                }
            }
        });
        // Clears the three inputs and the result. No validation runs here.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chemistryInput.setText("");
                physicsInput.setText("");
                mathsInput.setText("");
                cutoffResult.setText("");
            }
        });
    }
    /**
     * Closes this screen without asking, unlike the first page, which asks before leaving the app.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * icon_year is tested in its own if, separate from the else-if chain below. The method returns
     * false for every item, including the ones it handles.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.icon_year)
        {
            Intent yearchange1 = new Intent(this, yearchange.class);
            startActivity(yearchange1);
        }
        if (item.getItemId() == R.id.icon_fcut)
        {
            // Starts this same calculator screen again from its own menu.
            Intent home = new Intent(this, findcutoff.class);
            startActivity(home);
        }
        else if (item.getItemId() == R.id.icon_all)
        {
            Intent menuIntent = new Intent(this, allhome.class);
            startActivity(menuIntent);
        }
        else if (item.getItemId() == R.id.icon_vs)
        {
            Intent home = new Intent(this, vs.class);
            startActivity(home);
        }
        else if (item.getItemId() == R.id.icon_choice)
        {
            Intent home = new Intent(this, conchoice.class);
            startActivity(home);
        }
        else if (item.getItemId() == R.id.icon_fav)
        {
            Intent home = new Intent(this, myfav.class);
            startActivity(home);
        }
        else if (item.getItemId() == R.id.icon_exit)
        {
            // setCancelable(false) stops the back key and outside taps from closing the dialog.
            // Yes launches the device home screen, which moves the app to the background without
            // finishing this activity. No just closes the dialog.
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
        return false;
    }

    @Override
    protected void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes, so it only
        // runs while the screen is in front.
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
        // Releases the banner before the activity is torn down.
        mAdView.destroy();
        super.onDestroy();
    }
}
