package com.sollerel.ehuigou.testing;

import org.junit.rules.ExternalResource;

import standin.StandInServer;
import standin.State;

/**
 * Runs the stand-in back end (stubs/server) for tests and for the start command: one server per JVM, started on
 * first use and installed as the JVM's http(s) proxy, so the app's own URLs reach it. As a JUnit rule it brings the
 * stand-in's state back to its seed before each test.
 */
public class StandIn extends ExternalResource {
    private static StandInServer server;

    /** Starts the stand-in once and points the JVM's proxy settings at it. */
    public static synchronized StandInServer start() {
        if (server == null) {
            try {
                server = new StandInServer(new State()).start();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in back end did not start", e);
            }
        }
        server.installAsJvmProxy();
        return server;
    }

    public static StandInServer server() {
        return start();
    }

    public static State state() {
        return start().state;
    }

    /** Seed state again and no requests recorded. */
    public static void reset() {
        StandInServer s = start();
        s.state.reset();
        s.clearRequests();
    }

    @Override
    protected void before() {
        reset();
    }

    /**
     * Runs r with the back end out of reach, as with no network: answers on their way land first, then the stand-in
     * stops (requests fail to connect) and afterwards starts again with its state.
     */
    public static void offline(Runnable r) {
        StandInServer s = start();
        new StandIn().after();
        s.stop();
        try {
            r.run();
        } finally {
            try {
                s.start();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in back end did not start again", e);
            }
            s.installAsJvmProxy();
        }
    }

    /** Answers still on their way belong to this test: lets them land (no new request for 200 ms, 3 s at most). */
    @Override
    protected void after() {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 3000;
        while (System.currentTimeMillis() < end) {
            int count = server.requests().size();
            if (count != seen) {
                seen = count;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 200) {
                return;
            }
            MainLooper.idleUntil(() -> false, 20);
        }
    }
}
