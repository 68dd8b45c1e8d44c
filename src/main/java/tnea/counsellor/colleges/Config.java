/*
 * Holds the Firebase database address that activities use to create Firebase references.
 */
package tnea.counsellor.colleges;

public class Config {

	public static final String FIREBASE_URL = "https://your-firebase-app.firebaseio.com/";
}
