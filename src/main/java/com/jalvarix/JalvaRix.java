package com.jalvarix;

/**
 * Holds no state; the private constructor prevents instances.
 */
public final class JalvaRix {

    private JalvaRix() {

    }
}
