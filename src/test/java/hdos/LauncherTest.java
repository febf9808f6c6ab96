/*
 * Checks how Launcher.init builds the launcher.blocklist property and how Launcher.resolveHome
 * chooses the home directory. Both read system properties, which belong to the whole JVM, so every
 * step sets only what it needs.
 */
package hdos;

import static org.junit.jupiter.api.Assertions.*;

import _a._a._a._c.Config;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LauncherTest {
    static final String LIST = "launcher.blocklist";

    @AfterEach
    void clear() {
        // System properties outlive a test, so every key either test may set is removed here.
        for (String key : new String[] {LIST, "launcher.defaultBlocklist", "launcher.ignoreConfigBlocklist",
                "launcher.noBlocklist", "launcher.inProcess"}) {
            System.clearProperty(key);
        }
    }

    @Test
    void initMergesConfigAndDefaultLists() {
        Map<String, Object> map = new HashMap<>();
        map.put("native_blocklist", new String[] {" a.dll", "", "b.dll"});
        Config config = new Config(map);
        System.setProperty("launcher.defaultBlocklist", "c.dll, d.dll");
        Launcher.init(config);
        // Config entries are trimmed and empty ones dropped, then the comma-split defaults follow:
        // " a.dll", "", "b.dll" plus "c.dll, d.dll" gives a.dll,b.dll,c.dll,d.dll.
        assertEquals("a.dll,b.dll,c.dll,d.dll", System.getProperty(LIST));
        // Only the presence of the property matters, so an empty value is enough to drop the
        // config entries.
        System.setProperty("launcher.ignoreConfigBlocklist", "");
        Launcher.init(config);
        assertEquals("c.dll,d.dll", System.getProperty(LIST));
        System.clearProperty("launcher.ignoreConfigBlocklist");
        System.clearProperty("launcher.defaultBlocklist");
        Launcher.init(new Config(new HashMap()));
        // With no entries at all the property is still set, to an empty string rather than null.
        assertEquals("", System.getProperty(LIST));
        System.clearProperty(LIST);
        // in process the list is applied here (nothing on Linux), not handed on
        System.setProperty("launcher.inProcess", "true");
        Launcher.init(config);
        assertNull(System.getProperty(LIST));
        System.clearProperty("launcher.inProcess");
        System.setProperty("launcher.noBlocklist", "");
        Launcher.init(config);
        assertNull(System.getProperty(LIST));
    }

    @Test
    void resolveHomeTakesEnvThenProperty() throws Exception {
        String env = System.getenv("LAUNCHER_HOME");
        String home = System.getProperty("user.home");
        try {
            System.setProperty("user.home", "/p");
            // An inherited LAUNCHER_HOME wins over user.home, so the expected value depends on it;
            // without user.home the fallback is ".".
            assertEquals(env != null ? env : "/p", Launcher.resolveHome());
            System.clearProperty("user.home");
            assertEquals(env != null ? env : ".", Launcher.resolveHome());
        } finally {
            System.setProperty("user.home", home);
        }
        // A running JVM cannot change its own environment, so a child JVM gets LAUNCHER_HOME=/e
        // together with user.home=/p and must print /e.
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
                + "java", "-Duser.home=/p", "-cp", System.getProperty("java.class.path"), Home.class.getName());
        pb.environment().put("LAUNCHER_HOME", "/e");
        Process p = pb.start();
        assertEquals("/e", new Scanner(p.getInputStream()).nextLine());
        p.waitFor();
    }

    public static class Home {
        public static void main(String[] args) {
            System.out.println(Launcher.resolveHome());
        }
    }
}
