// Stand-in for the application that the launcher installs and starts: it records what it was started
// with (arguments, a JVM property, its class path, library path and the block-list property) into the file
// that the property stubapp.record names, then exits.
import java.io.FileWriter;
import java.io.PrintWriter;

public class StubApp {
    public static void main(String[] args) throws Exception {
        try (PrintWriter out = new PrintWriter(new FileWriter(System.getProperty("stubapp.record", "record.txt"), true))) {
            out.println("version=" + StubApp.class.getPackage().getImplementationVersion());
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
