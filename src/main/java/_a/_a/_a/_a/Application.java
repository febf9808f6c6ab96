/*
 * Reads the app dir's config into an app base URL, main class, version, theme, proxy and lists of
 * code, plain and native resources, then uses them to fetch control files, verify and install
 * resources, apply a version patch and launch the app. init must run before anything that reads
 * config, appbase or the resource lists. readDigests must come before verify, getDigest and
 * install, because all three consult digests. verify checks files on a thread pool, while the
 * progress callbacks run on the calling thread. Launching either builds a java command line for a
 * new process or loads the main class on a separate class loader inside this JVM.
 */
package _a._a._a._a;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.ZipFile;

import _a._a._a.Log;
import _a._a._a._b.Downloader;
import _a._a._a._c.AppEnvironment;
import _a._a._a._c.Config;
import _a._a._a._c.FileNumbers;
import _a._a._a._c.FileUtils;
import _a._a._a._c.UrlValidator;
import _a._a._a._c.ValueSetter;
import _a._a._a._c.WeightedProgress;
import _a._a._a._e.Patcher;

/**
 * The application: its config read from the app dir, its resources, and how it is launched.
 */
public class Application {

    /** Guard flag; normal runs leave it false. */
    public static boolean _v_2;

    /** The config file and the installed-version file in the app dir. */
    public static final String CONFIG_FILE = Defaults.getFirst(), VERSION_FILE = Defaults.getSecond();

    /** The downloader used to reach the app base. */
    public Downloader downloader = Downloader.DEFAULT;

    /**
     * Fixed at construction; every resource and control file path resolves beneath it.
     */
    public final File dir;
    public final List args;
    /**
     * Null when no valid base was given; then resources get no URL and patch returns without doing
     * anything.
     */
    public URL appbase;
    public Config config = Config.EMPTY;
    public Theme theme = new Theme(Config.EMPTY);
    /**
     * Null until readDigests runs, and verify, getDigest and install dereference it.
     */
    public ChecksumIndex digests;
    public String mainClass;
    /**
     * -1 means the config names no version; recordVersion then writes nothing and patch returns
     * early.
     */
    public long version = -1;
    /**
     * Rebuilt by init from the code, resource, uresource, xresource and nresource config keys.
     */
    protected List codes = new ArrayList(), resources = new ArrayList(), natives = new ArrayList();
    protected List groups = new ArrayList();
    /**
     * Group names from active_groups; only groups named here contribute to getCodeResources and
     * allResources.
     */
    protected Set activeGroups = new HashSet();

    /**
     * A malformed app base is only logged, which leaves appbase null until init sets one from the
     * config.
     */
    public Application(LaunchSettings settings) {
        dir = settings.appDir;
        args = settings.appArgs;
        try {
            appbase = settings.appBase == null ? null : base(settings.appBase);
        } catch (MalformedURLException e) {
            Log.log.warning("Bad app base", "appbase", settings.appBase, e);
        }
    }

    /** The app dir. */
    public File getAppDir() {
        return dir;
    }

    public File file(String path) {
        return new File(dir, path);
    }

    /** Reads the config file in the app dir. */
    public void init() throws IOException {
        config = Config.loadFile(file(CONFIG_FILE), Config.createOptions(true));
        // The config's appbase replaces the one from the settings, and it must be set before the
        // resource lists below are built because resources() resolves their URLs against it.
        String base = config.getRaw("appbase");
        if (base != null) {
            appbase = base(base);
        }
        mainClass = config.getRaw("class");
        version = config.getLong("version", -1);
        theme = new Theme(config);
        String proxy = config.getRaw("proxy");
        // A host:port value is split at its first colon, and indexOf > 0 rejects values with no
        // host; a non-numeric port makes Integer.parseInt throw out of init.
        if (proxy != null && proxy.indexOf(':') > 0) {
            downloader = new Downloader(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                proxy.substring(0, proxy.indexOf(':')), Integer.parseInt(proxy.substring(proxy.indexOf(':') + 1)))));
        }
        // Cleared first so that calling init again keeps no groups from an earlier config.
        groups.clear();
        activeGroups.clear();
        activeGroups.addAll(Arrays.asList(config.getList("active_groups")));
        for (String name : config.getList("groups")) {
            groups.add(new Group(name, resources("group." + name + ".code", false, false),
                resources("group." + name + ".resource", false, false)));
        }
        codes = resources("code", false, false);
        resources = resources("resource", false, false);
        // uresource entries are flagged for unpacking and xresource entries for being made
        // executable; both join the plain resources list.
        resources.addAll(resources("uresource", true, false));
        resources.addAll(resources("xresource", false, true));
        natives = resources("nresource", false, false);
        hdos.Launcher.init(config);
    }

    private URL base(String base) throws MalformedURLException {
        base = SystemProperties.stringProperty(base);
        return UrlValidator.validate(new URL(base.endsWith("/") ? base : base + "/"));
    }

    private List resources(String key, boolean unpack, boolean exec) throws MalformedURLException {
        List list = new ArrayList();
        String[] paths = config.getStrings(key);
        for (int i = 0; paths != null && i < paths.length; i++) {
            // Spaces become %20 only in the URL, and the local file keeps the raw path; a missing
            // key yields an empty list.
            URL url = appbase == null ? null : new URL(appbase, paths[i].replace(" ", "%20"));
            list.add(new Resource(paths[i], url, file(paths[i]), unpack, exec));
        }
        return list;
    }

    /** Reads the digest file in the app dir. */
    public void readDigests() throws IOException {
        digests = new ChecksumIndex(dir, true);
    }

    /** Fetches the config file and the digest file from the app base into the app dir. */
    public void fetchControlFiles() throws IOException {
        // Each file is downloaded beside its final name with a _new suffix and moved over only
        // after download returns, so a download that throws leaves the installed copy in place;
        // with appbase null, new URL throws MalformedURLException.
        for (String name : new String[] { CONFIG_FILE, ChecksumIndex.fileName(2) }) {
            File target = file(name + "_new");
            downloader.download(new URL(appbase, name), target);
            if (!FileUtils.move(target, file(name))) {
                throw new IOException("Could not install " + name);
            }
        }
    }

    /** Whether the code cache is used. */
    public boolean useCodeCache() {
        return config.getBoolean("code_cache");
    }

    /** How many days a code-cache entry is kept unused. */
    public int getCodeCacheRetentionDays() {
        return config.getInt("code_cache_retention_days", 7);
    }

    /** The active code resources. */
    public List getCodeResources() {
        // Copies codes, so callers such as allResources can add to the returned list without
        // changing the stored one.
        List list = new ArrayList(codes);
        for (Iterator it = groups.iterator(); it.hasNext(); ) {
            Group group = (Group) it.next();
            if (activeGroups.contains(group.name)) {
                list.addAll(group.items);
            }
        }
        return list;
    }

    /** The active native-library resources. */
    public List getNativeResources() {
        return natives;
    }

    /** Extra class-path entries. */
    public List getExtraClassPath() {
        return Arrays.asList(config.getList("classpath"));
    }

    /** The digest of a resource as the digest file gives it. */
    public String getDigest(Resource resource) {
        return digests.lookup(resource);
    }

    /** The name of the tracking cookie. */
    public String getTrackingCookieName() {
        return config.getRaw("tracking_cookie_name");
    }

    /** The system property whose value is the tracking cookie. */
    public String getTrackingCookieProperty() {
        return config.getRaw("tracking_cookie_property");
    }

    /** Every active resource. */
    public List allResources() {
        // Active groups contribute their items through getCodeResources and their extras here.
        List list = getCodeResources();
        list.addAll(resources);
        list.addAll(natives);
        for (Iterator it = groups.iterator(); it.hasNext(); ) {
            Group group = (Group) it.next();
            if (activeGroups.contains(group.name)) {
                list.addAll(group.extras);
            }
        }
        return list;
    }

    /**
     * Checks every active resource against the digest file on a pool of threads, reporting the progress
     * on this thread. Returns the resources that are missing or fail their digest.
     */
    public List verify(ValueSetter progress) throws InterruptedException {
        List all = allResources();
        int[] weights = new int[all.size()];
        for (int i = 0; i < weights.length; i++) {
            // Weights are file sizes in KiB with a floor of 1, so a 5000-byte file weighs 4 and a
            // missing file, whose length is 0, weighs 1.
            weights[i] = (int) Math.max(1, ((Resource) all.get(i)).getFile().length() / 1024);
        }
        BlockingQueue done = new LinkedBlockingQueue();
        WeightedProgress parts = new WeightedProgress(new QueueingListener(this, done, progress), weights);
        // counts holds the missing total and then the corrupt total; completed is a one-element
        // array so that it can be shared with the workers.
        int[] counts = new int[2], completed = new int[1];
        // Synchronized sets, because several pool threads add to them at once.
        Set valid = Collections.synchronizedSet(new HashSet()), missing = Collections.synchronizedSet(new HashSet()),
            corrupt = Collections.synchronizedSet(new HashSet());
        ExecutorService pool = Executors.newFixedThreadPool(SystemProperties.intPropertyC());
        for (int i = 0; i < all.size(); i++) {
            pool.execute(new Worker(this, (Resource) all.get(i), parts, i, counts, valid, missing, corrupt, done, completed));
        }
        // Runnables queued on done run here on the calling thread. The loop ends only when
        // completed[0] reaches the resource count, so it relies on the workers advancing it; with
        // no resources it never waits.
        while (completed[0] < all.size()) {
            ((Runnable) done.take()).run();
        }
        pool.shutdown();
        Log.log.info("Checked resources", "valid", valid.size(), "missing", counts[0], "corrupt", counts[1]);
        // Every resource not proved valid, whether missing or corrupt, is returned in allResources
        // order.
        List bad = new ArrayList();
        for (Iterator it = all.iterator(); it.hasNext(); ) {
            Object resource = it.next();
            if (!valid.contains(resource)) {
                bad.add(resource);
            }
        }
        return bad;
    }

    /** Checks one resource: valid, missing or corrupt. */
    public static void verifyResource(Application app, Resource resource, ValueSetter progress, int[] counts, Set valid, Set missing,
                          Set corrupt) {
        // counts is locked around its increments because workers share the plain array. progress
        // is set to 100 whatever the outcome, so a missing file still completes its share.
        if (!resource.getFile().exists()) {
            synchronized (counts) {
                counts[0]++;
            }
            missing.add(resource);
        } else if (app.digests.verify(resource, progress)) {
            valid.add(resource);
        } else {
            synchronized (counts) {
                counts[1]++;
            }
            corrupt.add(resource);
        }
        progress.set(100);
    }

    /**
     * Checks downloaded resources against the digest file and moves them into place, unpacking and
     * marking executable those the config says. Returns the resources that failed.
     */
    public List install(List downloaded) {
        List failed = new ArrayList();
        for (Iterator it = downloaded.iterator(); it.hasNext(); ) {
            Resource resource = (Resource) it.next();
            // landed points its local file at the download's _new file, so the digest check below
            // tests the downloaded bytes before they replace the installed copy.
            Resource landed = new Resource(resource.getPath(), resource.getUrl(), resource.getTargetFile(), resource.unpack,
                resource.exec);
            // A missing download, a digest mismatch or a failed move each mark the resource failed
            // and skip unpacking.
            if (!landed.getFile().exists() || !digests.verify(landed, null)
                || !FileUtils.move(landed.getFile(), resource.getFile())) {
                failed.add(resource);
                continue;
            }
            try {
                // The identity test works because Resource stores local itself as unpacked when
                // the name has no .pack suffix. Pack files go through unpackJar to their stripped
                // name, and other unpack resources are unzipped into their own directory.
                if (resource.unpack && resource.getUnpackedFile() != resource.getFile()) {
                    FileUtils.unpackJar(resource.getFile(), resource.getUnpackedFile());
                } else if (resource.unpack) {
                    FileUtils.unzip(new ZipFile(resource.getFile()), resource.getFile().getParentFile(), false);
                }
            } catch (IOException e) {
                Log.log.warning("Could not unpack", "resource", resource, e);
                // An unpack failure marks the resource failed, but the exec step below still runs.
                failed.add(resource);
            }
            if (resource.exec) {
                FileUtils.makeExecutable(resource.getFile());
            }
        }
        return failed;
    }

    /** Fetches the patch from the installed version and applies it, when the config names a newer version. */
    public void patch(ValueSetter progress) {
        // A missing version file reads as -1, so a first install never patches. With installed 3
        // and config version 5, patch3.dat is fetched from the app base and applied.
        long installed = file(VERSION_FILE).exists() ? FileNumbers.readLong(file(VERSION_FILE)) : -1;
        if (appbase == null || installed < 0 || version <= installed) {
            return;
        }
        File patch = file("patch" + installed + ".dat");
        try {
            downloader.download(new URL(appbase, patch.getName()), patch);
            new Patcher(dir, patch, progress).apply();
        } catch (IOException e) {
            Log.log.warning("Patch failed, damaged files are fetched whole", "patch", patch.getName(), e);
        } finally {
            // The patch file is deleted whether or not it applied; an IOException is logged and
            // not rethrown.
            FileUtils.delete(patch);
        }
    }

    /** Records the installed version. */
    public void recordVersion() throws IOException {
        if (version >= 0) {
            FileNumbers.writeLong(file(VERSION_FILE), version);
        }
    }

    /** Whether the app is launched inside the launcher's JVM. */
    public boolean inProcess() {
        // Either the config's in_process flag or SystemProperties.booleanPropertyB selects an
        // in-process launch.
        return config.getBoolean("in_process") || SystemProperties.booleanPropertyB();
    }

    /** The command line that starts the app in a new JVM. */
    public List command() throws IOException {
        List command = new ArrayList();
        // java needs this order: executable, JVM options, -cp with the class path, main class,
        // then the app arguments.
        command.add(AppEnvironment.resolve(file("java"), true));
        command.addAll(jvmArgs());
        command.add("-cp");
        command.add(ClassPaths.create(this).toPathString());
        command.add(mainClass);
        command.addAll(appArgs());
        return command;
    }

    protected List jvmArgs() throws IOException {
        String[] configured = config.getStrings("jvmarg");
        // Configured jvmarg values come first, then the native library path, proxy settings and
        // every launcher.* system property of this JVM as a -D option.
        List list = new ArrayList(configured == null ? Collections.emptyList() : Arrays.asList(configured));
        ClassPath libraries = ClassPaths.withSystemPaths(this, true);
        if (libraries != null) {
            // Added only when ClassPaths.withSystemPaths returns a path.
            list.add("-Djava.library.path=" + libraries.toPathString());
        }
        downloader.addProxyInfo(list);
        for (Iterator it = System.getProperties().stringPropertyNames().iterator(); it.hasNext(); ) {
            String name = (String) it.next();
            if (name.startsWith("launcher.")) {
                list.add("-D" + name + "=" + System.getProperty(name));
            }
        }
        return list;
    }

    protected List appArgs() {
        String[] configured = config.getStrings("apparg");
        List list = new ArrayList(configured == null ? Collections.emptyList() : Arrays.asList(configured));
        // Config apparg values come before the command-line arguments.
        list.addAll(args);
        return list;
    }

    /** Starts the app in a new JVM. */
    public Process launch() throws IOException {
        List command = command();
        Log.log.info("Launching", "command", command);
        // The child runs in the app dir and shares this process's standard streams.
        return new ProcessBuilder(command).directory(dir).inheritIO().start();
    }

    /** Starts the app inside this JVM, on its own class loader. */
    public void launchInProcess() throws Exception {
        ClassPath classPath = ClassPaths.create(this);
        // No new JVM receives these options, so each -D option with an = is set as a system
        // property in this JVM; all other JVM options are ignored.
        for (Iterator it = jvmArgs().iterator(); it.hasNext(); ) {
            String arg = (String) it.next();
            int eq = arg.indexOf('=');
            if (arg.startsWith("-D") && eq > 0) {
                System.setProperty(arg.substring(2, eq), arg.substring(eq + 1));
            }
        }
        System.setProperty("java.class.path", classPath.toPathString());
        // The parent is the system loader's parent, so lookups by delegation skip the launcher's
        // own class path and the app's classes come from its class path.
        AppClassLoader loader = new AppClassLoader(this, classPath.toUrls(), ClassLoader.getSystemClassLoader().getParent());
        Thread.currentThread().setContextClassLoader(loader);
        Method main = loader.loadClass(mainClass).getMethod("main", String[].class);
        // The cast to Object passes the array as main's single argument instead of spreading it as
        // varargs.
        main.invoke(null, (Object) appArgs().toArray(new String[0]));
    }
}
