// Stand-in for the application that the launcher installs and starts: it records what it was started
// with (its version from the resource stubapp.version, arguments, a JVM property, its class path, library path
// and the block-list property) into the file that the property stubapp.record names, then exits.
import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

public class StubApp {
    public static void main(String[] args) throws Exception {
        String version = null;
        try (InputStream in = StubApp.class.getResourceAsStream("/stubapp.version")) {
            if (in != null) {
                version = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
            }
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(System.getProperty("stubapp.record", "record.txt"), true))) {
            out.println("version=" + version);
            out.println("args=" + String.join(" ", args));
            out.println("prop=" + System.getProperty("stubapp.prop"));
            out.println("classpath=" + System.getProperty("java.class.path"));
            out.println("librarypath=" + System.getProperty("java.library.path"));
            out.println("blocklist=" + System.getProperty("launcher.blocklist"));
            out.println("loader=" + StubApp.class.getClassLoader().getClass().getName());
            out.println("pid=" + ProcessHandle.current().pid());
        }
    }
}
