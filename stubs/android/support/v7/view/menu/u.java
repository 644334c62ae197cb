package android.support.v7.view.menu;

/**
 * Stand-in for the ad mediation SDK: its bookkeeping of shown ads, which has nothing to keep here.
 */
public class u {

    public static void a() {
    }

    public static void c(boolean testMode) {
    }
}
