/*
 * Exercises Application end to end against a temporary application directory. Each test writes
 * config lines through AppDirs and reads launch settings for that directory. It then runs init and
 * readDigests before checking one feature: the code cache, native unpacking, install, appbase
 * rewriting, groups or in-process launch. Tests that add files after setup rewrite the digests and
 * read them again so the new resources are known.
 */
package _a._a._a._a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import hdos.AppDirs;

class ApplicationTest {

    @TempDir
    File dir;

    /**
     * Every test depends on this order: settings are read from the directory, then init, then
     * readDigests.
     */
    Application app(String... config) throws Exception {
        AppDirs.make(dir, config);
        Application app = new Application(LaunchSettings.read(new String[] { dir.getPath() }, new ArrayList()));
        app.init();
        app.readDigests();
        return app;
    }

    @Test
    void codeCacheStoresJarsByDigestAndDropsOldEntries() throws Exception {
        // The stale cache entry's marker is dated 3 × 86400000 ms (three days) back, beyond the
        // two-day retention set below. Building a classpath must therefore delete both files.
        File old = new File(dir, "code_cache/ab/abcd.jar"), oldMarker = new File(old.getPath() + ".cache-marker");
        AppDirs.write(old, "x");
        AppDirs.write(oldMarker, "");
        oldMarker.setLastModified(System.currentTimeMillis() - 3 * 86400000L);
        Application app = app("code_cache = true", "code_cache_retention_days = 2");
        String path = ClassPaths.create(app).toPathString();
        String digest = app.getDigest((Resource) app.getCodeResources().get(0));
        // Cached jars are filed by digest under a two-character prefix, e.g. a digest "abcd…"
        // lands at code_cache/ab/abcd….jar.
        assertEquals(new File(dir, "code_cache/" + digest.substring(0, 2) + "/" + digest + ".jar").getAbsolutePath(), path);
        assertTrue(new File(path + ".cache-marker").exists());
        assertFalse(old.exists() || oldMarker.exists());
    }

    @Test
    void nativeJarsAreUnpackedOntoTheLibraryPath() throws Exception {
        dir.mkdirs();
        // The native jar holds one empty entry, enough to check that it is unpacked.
        try (ZipOutputStream jar = new ZipOutputStream(new FileOutputStream(new File(dir, "natives.jar")))) {
            jar.putNextEntry(new ZipEntry("libfoo.so"));
        }
        Application app = app("nresource = natives.jar", "proxy = proxy.example:3128");
        // natives.jar was added after the digests were first taken, so they are rewritten and read
        // again before the command is built.
        AppDirs.digests(dir, "app.cfg", "stubapp.jar", "natives.jar");
        app.readDigests();
        List command = app.command();
        File unpacked = new File(dir, "native/" + app.getDigest((Resource) app.getNativeResources().get(0)));
        assertTrue(new File(unpacked, "libfoo.so").exists());
        // The command must carry a library path starting with the unpacked directory and proxy
        // properties split from "proxy.example:3128" for both http and https. The stub jar must
        // follow -cp.
        assertTrue(command.stream().anyMatch(a -> ((String) a).startsWith("-Djava.library.path=" + unpacked.getAbsolutePath())));
        assertTrue(command.contains("-Dhttp.proxyHost=proxy.example") && command.contains("-Dhttps.proxyPort=3128"), command.toString());
        assertEquals(new File(dir, "stubapp.jar").getAbsolutePath(), command.get(command.indexOf("-cp") + 1));
    }

    @Test
    void installChecksDownloadsThenUnpacksAndMarksExecutable() throws Exception {
        dir.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "pack.zip")))) {
            zip.putNextEntry(new ZipEntry("inner/file.txt"));
            zip.write('z');
        }
        AppDirs.write(new File(dir, "run.sh"), "echo hi");
        AppDirs.write(new File(dir, "bad.txt"), "good");
        // uresource marks an archive to unpack, xresource a file to make executable, and resource
        // a plain file.
        Application app = app("uresource = pack.zip", "xresource = run.sh", "resource = bad.txt");
        AppDirs.digests(dir, "app.cfg", "stubapp.jar", "pack.zip", "run.sh", "bad.txt");
        app.readDigests();
        List resources = app.allResources();
        // The first resource is the stub jar; dropping it leaves only the three resources under
        // test.
        resources.remove(0);
        // Each file is moved to its target file, as if a download had just finished.
        for (Object resource : resources) {
            ((Resource) resource).getFile().renameTo(((Resource) resource).getTargetFile());
        }
        // The downloaded copy of bad.txt is overwritten with content that differs from what the
        // digests cover. Its check then fails, install returns it, and bad.txt never appears.
        AppDirs.write(new File(dir, "bad.txt_new"), "evil");
        assertEquals("[bad.txt]", app.install(resources).toString());
        assertEquals("z", AppDirs.read(new File(dir, "inner/file.txt")));
        assertTrue(new File(dir, "run.sh").canExecute() && !new File(dir, "bad.txt").exists());
    }

    @Test
    void theConfigsAppBaseTakesTheHostAndOverrideSettings() throws Exception {
        try {
            System.setProperty("launcher.host", "127.0.0.1:9");
            Application app = app("appbase = http://files.example/app");
            assertEquals("http://127.0.0.1:9/app/stubapp.jar", ((Resource) app.getCodeResources().get(0)).getUrl().toString());
            System.setProperty("launcher.host", "127.0.0.1:9/m$");
            assertEquals("http://127.0.0.1:9/m$/app/", app("appbase = http://files.example/app").appbase.toString());
            // The override replaces the whole appbase, ignoring both the config value and
            // launcher.host.
            System.setProperty("launcher.appbaseOverride", "http://127.0.0.1:8/other/");
            assertEquals("http://127.0.0.1:8/other/", app(("appbase = http://files.example/app")).appbase.toString());
        } finally {
            // System properties are JVM-wide, so both are cleared even if an assertion fails.
            System.clearProperty("launcher.host");
            System.clearProperty("launcher.appbaseOverride");
        }
    }

    @Test
    void groupsCountOnlyWhileActive() throws Exception {
        // A group that is defined but not listed in active_groups adds no resources, leaving only
        // stubapp.jar.
        String[] group = { "groups = extras", "group.extras.code = extra.jar", "group.extras.resource = extra.txt" };
        Application app = app(group);
        assertEquals("[stubapp.jar]", app.allResources().toString());
        List<String> active = new ArrayList<>(java.util.Arrays.asList(group));
        active.add("active_groups = extras");
        app = app(active.toArray(new String[0]));
        assertEquals("[stubapp.jar, extra.jar, extra.txt]", app.allResources().toString());
        // Code from an active group is appended after the main jar on the classpath.
        assertTrue(ClassPaths.create(app).toPathString().endsWith(File.pathSeparator + new File(dir, "extra.jar").getAbsolutePath()));
    }

    @Test
    void launchesInsideThisJvmOnItsOwnLoader() throws Exception {
        File record = new File(dir, "inside.txt");
        // The jvmarg sets the system property through which the stub app learns where to write its
        // record.
        Application app = app("in_process = true", "jvmarg = -Dstubapp.record=" + record.getAbsolutePath());
        assertTrue(app.inProcess());
        // Properties are snapshotted and restored because an in-process launch applies its -D
        // settings to this JVM.
        java.util.Properties saved = (java.util.Properties) System.getProperties().clone();
        try {
            app.launchInProcess();
        } finally {
            System.setProperties(saved);
        }
        String text = new String(java.nio.file.Files.readAllBytes(record.toPath()));
        // The record must show the stub's loader as AppClassLoader and this test's own pid,
        // proving no new process was started.
        assertTrue(text.contains("loader=" + AppClassLoader.class.getName()), text);
        assertTrue(text.contains("pid=" + ProcessHandle.current().pid()), text);
    }
}
