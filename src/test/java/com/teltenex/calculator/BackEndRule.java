package com.teltenex.calculator;

import java.io.File;
import java.net.Socket;

import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in back end (stubs/BackEnd.java) on this machine for a test, unless one already
 * listens on its port, and stops the one it started.
 */
public class BackEndRule extends ExternalResource {

    private Process process;

    @Override
    protected void before() throws Exception {
        // A server already listening on 8080 is neither started nor stopped by this rule.
        if (listening()) {
            return;
        }
        // The source file is run with the same JDK that runs the tests.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/BackEnd.java").inheritIO().start();
        // This waits up to about 30 s (300 × 100 ms). If the port never opens, the test goes on
        // anyway.
        for (int i = 0; i < 300 && !listening(); i++) {
            Thread.sleep(100);
        }
    }

    @Override
    protected void after() {
        stop();
    }

    /** Stops the stand-in this rule started, so that a test can see the service gone. */
    public void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException ignored) {
                // The interrupt flag is restored so the caller can still see it.
                Thread.currentThread().interrupt();
            }
            process = null;
        }
    }

    private static boolean listening() {
        // Readiness is only a successful connect; the socket closes at once.
        try (Socket socket = new Socket("127.0.0.1", 8080)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
