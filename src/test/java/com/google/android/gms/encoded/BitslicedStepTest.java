/*
 * Applies the shared bit-position check to kn, with ka resolving to this package's class since no
 * ka is imported.
 */
package com.google.android.gms.encoded;

import com.google.android.gms.b.BitslicedStepsTest;

import org.junit.Test;

/** kn keeps bit positions independent. */
public class BitslicedStepTest {

    @Test
    public void knKeepsBitPositionsIndependent() throws Exception {
        BitslicedStepsTest.assertBitsIndependent(ka.class, s -> { new kn((ka) s).a(new byte[16], new byte[16]); return s; });
    }
}
