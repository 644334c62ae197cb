package android.support.a;

import org.json.JSONArray;

/**
 * Stand-in for the ad mediation SDK: its mediation config. The config that the SDK's server would send is held in
 * the two public fields, empty until a caller sets them.
 */
public class c {

    /** The algorithm: "3b9" weighted, "Soe" ordered. */
    public static String algorithm;
    /** The networks, each a JSON object. */
    public static JSONArray networks;

    public static String v() {
        return algorithm;
    }

    public static JSONArray x() {
        return networks;
    }

    /** A listed network serves every format. */
    public static boolean a(int type, int format) {
        return true;
    }

    /** The partner id of a network. */
    public static String c(int type) {
        return "";
    }

    /** The app id of a network. */
    public static String e(int type) {
        return "";
    }

    /** The network's class-name part. */
    public static String f(int type) {
        return String.valueOf(type);
    }

    public static String a(String text) {
        return text;
    }
}
