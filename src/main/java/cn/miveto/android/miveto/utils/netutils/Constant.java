package cn.miveto.android.miveto.utils.netutils;

/**
 * Where the app's two services are. Both are settings: loopback by default (the stand-ins in
 * stubs/server), overridden by the System properties "miveto.baseUrl" and "miveto.poetryUrl", or
 * by assigning the fields before the first request (RetrofitUtil builds its service once, from the
 * value BASE_URL has then).
 */
public class Constant {
    /** The app's own server: every ApiService call except the two poem ones. */
    public static String BASE_URL = setting("miveto.baseUrl", "http://127.0.0.1:8080/");
    /** The poem service (token and daily sentence). */
    public static String POETRY_URL = setting("miveto.poetryUrl", "http://127.0.0.1:8081/");

    /** Retrofit needs a base URL ending in "/". */
    private static String setting(String property, String fallback) {
        String url = System.getProperty(property, fallback);
        return url.endsWith("/") ? url : url + "/";
    }
}
