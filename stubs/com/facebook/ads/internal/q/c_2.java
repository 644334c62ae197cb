package com.facebook.ads.internal.q;

import java.util.Random;

/**
 * Stand-in for the ad mediation SDK: random numbers.
 */
public class c_2 {

    private static final Random random = new Random();

    /** A random number from 0 to n - 1. */
    public static int a(int n) {
        return random.nextInt(n);
    }
}
