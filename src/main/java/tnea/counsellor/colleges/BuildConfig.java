package tnea.counsellor.colleges;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
