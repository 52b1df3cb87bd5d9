package cn.com.ixvabex.xinghuilefitness.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Command-line "start" of the app under Robolectric: runs {@link StartScreen} through JUnitCore.
 * -Dstart.graphics=auto (default) tries NATIVE graphics (for the PNG) and falls back to LEGACY;
 * native|legacy force one.
 */
public final class Start {
    public static void main(String[] args) {
        String wanted = System.getProperty("start.graphics", "auto").trim().toLowerCase();
        boolean ok;
        if (wanted.equals("legacy")) {
            ok = run("LEGACY");
        } else {
            ok = run("NATIVE");
            if (!ok && wanted.equals("auto")) {
                System.out.println("NATIVE graphics failed here; starting again in LEGACY mode (no screenshot)");
                ok = run("LEGACY");
            }
        }
        System.exit(ok ? 0 : 1);
    }

    private static boolean run(String graphicsMode) {
        System.setProperty("robolectric.graphicsMode", graphicsMode);
        Result result = new JUnitCore().run(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTestHeader());
            System.out.println(failure.getTrace());
        }
        return result.wasSuccessful();
    }
}
