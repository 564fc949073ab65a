/*
 * Interface of the bitsliced steps in this package: one step over their shared ka.
 */
package com.google.android.gms.b;

interface kc {
    void a(byte[] input, byte[] output);
}
