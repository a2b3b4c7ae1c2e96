package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until what a background thread does shows, for at most ten seconds.
 */
public final class Await {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds; each round runs the main looper so posted
        // updates land.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
