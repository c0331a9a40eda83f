/*
 * Holds the ad settings as static strings shared by the whole app, so any class can read them
 * without an instance, and each field stays null until something assigns it. The fields match
 * AdDatabaseHelper.COLUMNS one to one, so the i-th field takes the i-th value of a stored row. A
 * new field therefore needs a column at the same position.
 */
package app.ads.config;

/**
 * Ad settings from the config request, or from the adview table when the request has not
 * answered. Each field holds the value of the JSON key of the same name (admobBanner is
 * admob_banner), in the column order of AdDatabaseHelper.
 */
public class AdConfig {
    public static String admobBanner;
    public static String admobInter;
    public static String admobBanner1;
    public static String admobInter1;
    public static String admobIntervid;
    public static String admobNative;
    public static String admobReward;
    public static String fbBanner;
    public static String fbInter;
    public static String fbBanner1;
    public static String fbInter1;
    public static String fbReward;
    public static String fbNative;
    public static String fbNativebanner;
    public static String webLink;
    public static String startapp;
    public static String isupdate;
    public static String console;
    public static String loadersec;
    public static String admobInter2;
    public static String admobInter3;
    public static String admobInter4;
    public static String admobBanner2;
    public static String admobBanner3;
    public static String admobBanner4;
    public static String admobNative1;
    public static String admobNative2;
    public static String admobNative3;
    public static String admobNative4;
    public static String fbInter2;
    public static String fbInter3;
    public static String fbInter4;
    public static String fbBanner2;
    public static String fbBanner3;
    public static String fbBanner4;
    public static String fbNative1;
    public static String fbNative2;
    public static String fbNative3;
    public static String fbNative4;
    /**
     * Counts, switches and the loader time are also kept as text. Turning admobCount, fbCount,
     * showAds or loadersec into numbers or flags is left to the code that reads them.
     */
    public static String admobCount;
    public static String fbCount;
    public static String showAds;
    public static String admobOpen;
    public static String admobIntervid1;
    public static String admobReward1;
    public static String fbIntervid1;
    public static String fbNativebanner1;
    public static String fbReward1;
    public static String link;
    public static String link1;
}
