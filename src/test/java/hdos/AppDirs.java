/*
 * Test helper that builds an application directory for the launcher and runs the launcher in a
 * separate JVM. make compiles StubApp from source, packs it into stubapp.jar, then writes app.cfg
 * and digest2.txt. Tests that add files call digests again, which rewrites the digest file. launch
 * starts hdos.Launcher with the test classpath and polls its log, and record waits for the file
 * written by the app.
 */
package hdos;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.tools.ToolProvider;

import _a._a._a._c.Streams;

/** Builds app dirs from the stand-in app and runs the launcher on them as a user does. */
public class AppDirs {

    /** Writes the stand-in app's jar, the config (base lines plus extra) and the digest file into dir. */
    public static void make(File dir, String... extraConfig) throws Exception {
        dir.mkdirs();
        // The compiler's result code is not checked; a failed compile leaves no class file, so
        // reading it below throws. The source path is relative to the working directory.
        File classes = Files.createTempDirectory("stubapp").toFile();
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), "stubs/app/StubApp.java");
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, "stubapp.jar")))) {
            jar.putNextEntry(new ZipEntry("StubApp.class"));
            jar.write(Files.readAllBytes(new File(classes, "StubApp.class").toPath()));
        }
        // Base lines give the main class, the code jar, two JVM arguments and one app argument;
        // extra lines are appended after them.
        List<String> config = new ArrayList<>(Arrays.asList("class = StubApp", "code = stubapp.jar",
            "jvmarg = -Dstubapp.record=record.txt", "jvmarg = -Dstubapp.prop=from-config", "apparg = --cfg"));
        config.addAll(Arrays.asList(extraConfig));
        write(new File(dir, "app.cfg"), String.join("\n", config) + "\n");
        // Only these two files are listed; a caller that adds resources must call digests again
        // with the full list.
        digests(dir, "app.cfg", "stubapp.jar");
    }

    /** Writes the digest file for the given paths. */
    public static void digests(File dir, String... paths) throws Exception {
        StringBuilder lines = new StringBuilder();
        for (String path : paths) {
            // Each line is "path = hex SHA-256"; the last line hashes the UTF-8 bytes of all the
            // preceding lines.
            lines.append(path).append(" = ").append(sha256(content(new File(dir, path)))).append('\n');
        }
        write(new File(dir, "digest2.txt"), lines + "digest2.txt = "
            + sha256(lines.toString().getBytes(StandardCharsets.UTF_8)) + "\n");
    }

    /** A file's bytes, or for a jar its entries' contents in name order. */
    static byte[] content(File file) throws Exception {
        // The regex must match the whole name, so only names ending in .jar or .zip are read entry
        // by entry.
        if (!file.getName().matches(".*\\.(jar|zip)")) {
            return Files.readAllBytes(file.toPath());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipFile zip = new ZipFile(file)) {
            List<String> names = new ArrayList<>();
            zip.stream().forEach(e -> names.add(e.getName()));
            // Sorting makes the result independent of the order in which the archive stores its
            // entries; entry names and metadata are not included, only the contents joined
            // together.
            Collections.sort(names);
            for (String name : names) {
                Streams.copy(zip.getInputStream(zip.getEntry(name)), out);
            }
        }
        return out.toByteArray();
    }

    static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            // Two lowercase hex digits per byte, giving 64 characters for SHA-256.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the launcher in a new JVM as the README's start command does, until it exits or its output shows
     * the text given (then it is stopped); returns its output.
     */
    public static String launch(File workDir, String until, String... args) throws Exception {
        // The child JVM uses the same java binary and classpath as the test JVM.
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path")));
        command.addAll(Arrays.asList(args));
        // The main class goes after the leading -D arguments, so those become JVM options and the
        // rest become launcher arguments. For args {"-Da=1", "dir"} the list has 5 items, the
        // insert index is 5 - 2 + 1 = 4, and the command becomes java -cp cp -Da=1 hdos.Launcher
        // dir.
        command.add(command.size() - args.length + countProperties(args), "hdos.Launcher");
        File log = new File(workDir, "launcher.log");
        // Output and error streams are merged into launcher.log in the work directory.
        Process process = new ProcessBuilder(command).directory(workDir).redirectErrorStream(true)
            .redirectOutput(log).start();
        // Waits up to 600 x 100 ms, about a minute, stopping early once the log contains until;
        // with until null it waits for the process to exit.
        for (int i = 0; i < 600 && !process.waitFor(100, TimeUnit.MILLISECONDS); i++) {
            if (until != null && read(log).contains(until)) {
                break;
            }
        }
        // The process is killed whether it exited or not, and waitFor lets the log be complete
        // before it is read.
        process.destroyForcibly().waitFor();
        return read(log);
    }

    public static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static int countProperties(String[] args) {
        int count = 0;
        // Only the leading run of -D arguments counts; a -D argument after any other argument is
        // passed to the launcher.
        while (count < args.length && args[count].startsWith("-D")) {
            count++;
        }
        return count;
    }

    /** The stand-in app's record, or "" when it did not run. */
    public static String record(File dir) throws Exception {
        File record = new File(dir, "record.txt");
        // Polls for up to five seconds; the extra 200 ms gives the app time to finish writing the
        // record.
        for (int i = 0; i < 50 && !record.exists(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        return record.exists() ? read(record) : "";
    }
}
