/*
 * Holds a reflective check, assertBitsIndependent, and runs it on three steps built over the same
 * state class. That class needs a public no-argument constructor and only public int fields, since
 * every field is written with setInt and read with getInt. Each step is applied through a Function
 * that changes the state in place; its return value is ignored.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

/** Each bitsliced step keeps bit positions independent: bit k of the result depends on bit k alone. */
public class BitslicedStepsTest {

    /** Runs the step on a random state and, per bit, on states that share only that bit with it. */
    public static void assertBitsIndependent(Class<?> state, Function<Object, Object> step) throws Exception {
        Field[] fields = state.getFields();
        // A fixed seed makes every run and any failure reproducible.
        Random random = new Random(42);
        Object base = state.getDeclaredConstructor().newInstance();
        for (Field field : fields) {
            field.setInt(base, random.nextInt());
        }
        // The step runs on a copy so base stays intact for building each mixed state.
        Object expected = copy(state, base);
        step.apply(expected);
        for (int bit = 0; bit < 32; bit++) {
            int mask = 1 << bit;
            Object mixed = state.getDeclaredConstructor().newInstance();
            for (Field field : fields) {
                // Keeps base's bit k and randomises every other bit; e.g. bit 3, mask 0x8, base
                // 0x0F, random 0xF0 gives (0x0F & 0x8) | (0xF0 & ~0x8) = 0x08 | 0xF0 = 0xF8.
                field.setInt(mixed, (field.getInt(base) & mask) | (random.nextInt() & ~mask));
            }
            step.apply(mixed);
            for (Field field : fields) {
                // Only bit k is compared, because the other bits of mixed differ from expected on
                // purpose.
                assertEquals(field.getName() + " bit " + bit, field.getInt(expected) & mask, field.getInt(mixed) & mask);
            }
        }
    }

    static Object copy(Class<?> state, Object from) throws Exception {
        Object to = state.getDeclaredConstructor().newInstance();
        for (Field field : state.getFields()) {
            field.setInt(to, field.getInt(from));
        }
        return to;
    }

    @Test
    public void kfKhKjKeepBitPositionsIndependent() throws Exception {
        // Zeroed 16-byte arrays serve as both arguments to a; only the state fields are checked
        // afterwards.
        assertBitsIndependent(ka.class, s -> { new kf((ka) s).a(new byte[16], new byte[16]); return s; });
        assertBitsIndependent(ka.class, s -> { new kh((ka) s).a(new byte[16], new byte[16]); return s; });
        assertBitsIndependent(ka.class, s -> { new kj((ka) s).a(new byte[16], new byte[16]); return s; });
    }
}
