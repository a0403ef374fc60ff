/*
 * A JUnit rule. before() starts an ApiServer on the given or default data folder, publishes its
 * base URL in the api.base.url system property and registers Chuck's provider under its authority.
 * after() stops the server and clears the property. waitFor is a static polling helper for tests
 * that use the server.
 */
package kz.com.selvedex;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubs.server.ApiServer;

import static org.junit.Assert.assertTrue;

/**
 * Points the app at a local ApiServer and installs Chuck's provider, which Android installs from the
 * manifest at start but Robolectric does not.
 */
public class ApiServerRule extends ExternalResource {

    private final TemporaryFolder mDataDir;
    /**
     * Public and assigned in before(), so it stays null until the rule has run.
     */
    public ApiServer server;

    public ApiServerRule() {
        this(null);
    }

    /** Serves the data files the test writes into dataDir (a rule set up before this one). */
    public ApiServerRule(TemporaryFolder dataDir) {
        mDataDir = dataDir;
    }

    @Override
    protected void before() throws Throwable {
        // getRoot() requires the folder rule to have created its folder already. Without a folder
        // rule, the server uses ApiServer.DEFAULT_DATA_DIR.
        server = ApiServer.start(0, mDataDir != null ? mDataDir.getRoot() : ApiServer.DEFAULT_DATA_DIR);
        System.setProperty("api.base.url", server.getBaseUrl());
        Robolectric.setupContentProvider(ChuckContentProvider.class, "kz.com.selvedex.chuck.provider");
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so a later test does not pick up the URL of a stopped server.
        System.clearProperty("api.base.url");
    }

    /** Runs main-looper work until the condition holds (network and Rx work run on real threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline. The condition is checked first, so one that is already true returns
        // at once. Each failed check costs about 20 ms, so there are roughly 500 tries at most.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Runs tasks posted to the main looper, so results handed back from background threads
            // are applied before the next check.
            ShadowLooper.idleMainLooper();
        }
    }
}
