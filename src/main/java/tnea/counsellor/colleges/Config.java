package tnea.counsellor.colleges;

public class Config {

	public static final String FIREBASE_URL = "https://YOUR_FIREBASE_APP.firebaseio.com/";
}
