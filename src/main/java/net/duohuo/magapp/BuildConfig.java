package net.duohuo.magapp;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.duohuo.magapp.lingnan19";
    public static final String VERSION_NAME = "1.0.0";
    /**
     * The app's server; every API path is under it.
     */
    public static final String url_base = "https://app.forum.example/";
    /**
     * Fallback hosts, tried in order when url_base is not found.
     */
    public static final String[] extra_url_base = {};
    public static final boolean cjad = false;
    public static final boolean ad = false;
    public static final boolean foreignMarket = false;
    public static final boolean circleIndexFind = false;
}
