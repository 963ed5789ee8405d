/*
 * Prepares Android classes and resources for a plain Maven build. Every run first refreshes the
 * copied app sources and the generated BuildConfig, then compares a stamp file with the newest
 * input and returns early if nothing changed. Otherwise it unpacks AARs, rewrites each resource
 * tree through fixRes, compiles each with `aapt2 compile`, links them with `aapt2 link`, and
 * writes the Robolectric properties. The set of framework attribute names read once by
 * frameworkPublicAttrs is shared by all fixRes calls, and so is the `stripped` set that collects
 * removed names for one summary line. The stamp is written only after every later step has
 * succeeded.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Android resource/AAR step of the Maven build (no Gradle, no Android SDK).
 * Run by exec-maven-plugin as a single-file Java program:
 *   java tools/AndroidPrep.java BASEDIR APP_PACKAGE FRAMEWORK_RES_APK BACKEND_HOST:PORT VERSION_CODE VERSION_NAME EXCLUDES
 * Also: src/main/java less EXCLUDES (paths under it, one a line) is copied to target/app-src, and
 * target/generated-sources/config holds BuildConfig, the setting that points the app at its backend.
 * Input : target/aars/main/*.aar and target/aars/test/*.aar (maven-dependency-plugin:copy-dependencies),
 *         src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional).
 * Output: AAR classes (classes.jar + libs/*.jar) unpacked into target/classes (main) / target/test-classes (test);
 *         target/generated-sources/r (R.java for the app and every library package, by aapt2);
 *         target/android/AndroidManifest.xml (the source manifest with the app's versionCode and versionName);
 *         target/android/resources.ap_ (linked resources, read by Robolectric);
 *         target/test-classes/com/android/tools/test_config.properties (read by Robolectric from the class path).
 * AAR res/ is made aapt-v1 friendly: aapt2-only syntax rewritten, references to framework attributes
 * newer than the -I framework-res.apk removed, -vNN folders above its API level dropped.
 */
public class AndroidPrep {
    /**
     * Fixed here rather than read from the apk given as args[2]; fixRes deletes any folder whose
     * -vNN suffix is above it, so values-v31 goes and values-v29 stays.
     */
    static final int FRAMEWORK_API = 29; // Debian's android-framework-res (Android 10)

    /**
     * Arguments are positional: args[0] to args[5] must be present, while args[6], the exclude
     * list, may be left out.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        Path framework = Paths.get(args[2]);
        String backend = args[3];
        Set<String> excludes = new TreeSet<>();
        // Splits on any whitespace, so "a/B.java\n c/D.java" gives {a/B.java, c/D.java}, and a
        // path containing a space cannot be excluded.
        for (String l : (args.length > 6 ? args[6] : "").split("\\s+")) if (!l.isBlank()) excludes.add(l.trim());
        // The older aapt is used only to dump the framework's attributes; compiling and linking
        // use aapt2.
        String aapt = "aapt";
        Path target = base.resolve("target");
        Path work = target.resolve("android");
        Path rDir = target.resolve("generated-sources/r");
        Path apk = work.resolve("resources.ap_");
        Path stamp = work.resolve("prep.stamp");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path appAssets = base.resolve("src/main/assets");
        // Runs before the up-to-date check, so edits to sources and backend settings take effect
        // even when the resource work is skipped.
        copySources(base.resolve("src/main/java"), target.resolve("app-src"), excludes);
        writeBuildConfig(target.resolve("generated-sources/config"), appPackage, backend);

        // Walks whole trees, directories included, and counts this script too, so editing it
        // forces a full rerun.
        long newest = newest(base.resolve("pom.xml"), manifest, appRes, appAssets, target.resolve("aars"),
                base.resolve("tools/AndroidPrep.java"));
        // Skips the work only if the stamp is at least as new as every input and the outputs it
        // would make still exist; the androidx directory under target/classes serves as evidence
        // that AAR classes were unpacked.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= newest
                && Files.exists(apk) && Files.isDirectory(target.resolve("classes/androidx"))
                && Files.exists(target.resolve("test-classes/com/android/tools/test_config.properties"))) {
            System.out.println("[android-prep] up to date");
            return;
        }
        long t0 = System.currentTimeMillis();
        // Clears unpacked AARs, flat zips and R sources from earlier runs; target/classes is not
        // cleared, and unpacked class files overwrite what is there.
        deleteTree(work);
        deleteTree(rDir);
        Files.createDirectories(work);
        Files.createDirectories(rDir);
        Path merged = work.resolve("AndroidManifest.xml");
        // Inserts the version attributes right after the first "<manifest " text, e.g. `<manifest
        // android:versionCode="7" android:versionName="1.0" xmlns:...`; a manifest without that
        // exact text is copied unchanged.
        Files.writeString(merged, Files.readString(manifest).replaceFirst("<manifest ",
                "<manifest android:versionCode=\"" + args[4] + "\" android:versionName=\"" + args[5] + "\" "));

        Set<String> knownAttrs = frameworkPublicAttrs(aapt, framework);
        Set<String> stripped = new TreeSet<>();

        // 1. unpack AARs, their classes onto the class paths; their res/ fixed and compiled by aapt2
        List<String> resArgs = new ArrayList<>();
        // Sorted and deduplicated, so the ":"-joined list passed to aapt2 is the same from run to
        // run.
        Set<String> extraPackages = new TreeSet<>();
        Path flat = work.resolve("flat");
        Files.createDirectories(flat);
        // Both kinds put classes on a class path, but the continue below keeps test AARs out of
        // resource linking.
        for (String kind : List.of("main", "test")) {
            Path classesOut = target.resolve(kind.equals("main") ? "classes" : "test-classes");
            Files.createDirectories(classesOut);
            // Sorted by file name, so where two AARs hold the same class file, the later name's
            // copy is the one left.
            for (Path aar : list(target.resolve("aars/" + kind), ".aar")) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = work.resolve("aar/" + kind + "/" + name);
                unzip(aar, dir, e -> true);
                for (Path jar : jarsOf(dir)) {
                    // Skips each jar's manifest, module-info and multi-release copies, which would
                    // clash between jars unpacked into one directory.
                    unzip(jar, classesOut, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class")
                            && !e.startsWith("META-INF/versions/"));
                }
                if (!kind.equals("main")) continue;
                Path res = dir.resolve("res");
                // A res folder is compiled only if it has at least one entry.
                if (Files.isDirectory(res) && !list(res, "").isEmpty()) {
                    // Edits the unpacked copy in place, then adds it as an -R pair; the pairs keep
                    // AAR order, which becomes overlay order at link time.
                    fixRes(res, knownAttrs, stripped);
                    resArgs.add("-R");
                    resArgs.add(compile(res, flat.resolve(name + ".zip")).toString());
                }
                Path rTxt = dir.resolve("R.txt");
                // A non-empty R.txt marks a library that needs its own R class; the app's own
                // package is skipped because --java already produces it.
                if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                    String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
                    if (pkg != null && !pkg.equals(appPackage)) extraPackages.add(pkg);
                }
            }
        }
        // the app's own res/ gets the same rewrite, in a copy
        Path appResCopy = work.resolve("app-res");
        // Works on a copy so src/main/res is never edited; src/main/res must exist, since
        // Files.walk fails on a missing directory.
        copyTree(appRes, appResCopy);
        fixRes(appResCopy, knownAttrs, stripped);
        if (!stripped.isEmpty()) {
            System.out.println("[android-prep] framework attrs unknown to API " + FRAMEWORK_API + ", removed: " + stripped);
        }

        // 2. aapt2 link: the libraries' res, then the app's (the last overlay wins); public.xml pins the app's ids
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay",
                "--manifest", merged.toString(), "-I", framework.toString(),
                "--java", rDir.toString(), "-o", apk.toString()));
        cmd.addAll(resArgs);
        cmd.add("-R");
        // The app's res is added last, so with --auto-add-overlay its values override the
        // libraries'.
        cmd.add(compile(appResCopy, flat.resolve("app.zip")).toString());
        cmd.add("--extra-packages");
        // Joined with ":", e.g. "androidx.appcompat:androidx.core"; an empty set passes an empty
        // string.
        cmd.add(String.join(":", extraPackages));
        if (Files.isDirectory(appAssets)) {
            cmd.add("-A");
            cmd.add(appAssets.toString());
        }
        // A failing link throws before the stamp is written, so the next build tries again.
        run(cmd);

        // 3. tell Robolectric where the linked resources are (same keys as AGP's unit-test config)
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The paths are absolute because base was made absolute.
        String props = "android_merged_manifest=" + merged + "\n"
                + "android_resource_apk=" + apk + "\n"
                + (Files.isDirectory(appAssets) ? "android_merged_assets=" + appAssets + "\n" : "")
                + "android_custom_package=" + appPackage + "\n";
        Files.writeString(cfg, props);

        // Written last; its modification time is what the up-to-date check compares.
        Files.writeString(stamp, "");
        // resArgs holds "-R" and path pairs, so half its size is the number of library res dirs;
        // the +1 counts the app's own R package.
        System.out.printf("[android-prep] %d library res dirs, %d R packages, %d ms%n",
                resArgs.size() / 2, extraPackages.size() + 1, System.currentTimeMillis() - t0);
    }

    /**
     * Turns one res directory into a zip of compiled files and returns that zip's path for use
     * after -R.
     */
    static Path compile(Path res, Path zip) throws Exception {
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
        return zip;
    }

    /**
     * Inherits stdout and stderr so tool messages appear in the build log; a non-zero exit raises
     * an exception naming the full command.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    /** The app's sources less the files not in the build yet; unchanged files keep their time stamps. */
    static void copySources(Path from, Path to, Set<String> excludes) throws IOException {
        // Destination paths that should exist; the second pass deletes everything else.
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = from.relativize(f).toString();
                // Exact match on the relative path string, e.g. "com/x/Foo.java"; a directory name
                // excludes nothing.
                if (excludes.contains(rel)) continue;
                Path out = to.resolve(rel);
                keep.add(out);
                // A mismatch of -1 means identical bytes, so the file is left alone and keeps its
                // time stamp.
                if (Files.exists(out) && Files.mismatch(f, out) == -1) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // With no source files the destination may never have been created.
        if (!Files.isDirectory(to)) return;
        try (Stream<Path> s = Files.walk(to)) {
            // Removes copies of deleted or newly excluded sources; empty directories stay.
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) if (!keep.contains(f)) Files.delete(f);
        }
    }

    static void writeBuildConfig(Path dir, String appPackage, String backend) throws IOException {
        String host = backend.replaceFirst(":.*", "");
        int port = Integer.parseInt(backend.replaceFirst(".*:", "")); // the socket listens on the next port
        Path out = dir.resolve(appPackage.replace('.', '/') + "/BuildConfig.java");
        String s = "package " + appPackage + ";\n\n"
                + "/** Generated from the pom's backend.* properties: where the app's backend (stubs/server) is. */\n"
                + "public final class BuildConfig {\n"
                + "    public static final String BASE_URL = \"http://" + backend + "/\";\n"
                + "    public static final String SOCKET_URL = \"ws://" + host + ":" + (port + 1) + "/ws\";\n"
                + "    public static final String OSS_ENDPOINT = \"http://" + backend + "/oss\";\n"
                + "    public static final String HOST = \"" + host + "\";\n"
                + "}\n";
        Files.createDirectories(out.getParent());
        // Rewritten only when the text differs, so an unchanged BuildConfig keeps its time stamp.
        if (!Files.exists(out) || !Files.readString(out).equals(s)) Files.writeString(out, s);
    }

    // ---- resource rewriting -------------------------------------------------------------------

    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches an android: attr declaration with an optional format before the name, either
     * self-closing or with a body up to the first </attr>.
     */
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile(
            "<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    /**
     * Takes the leading whitespace too, so a dropped style item leaves no blank line.
     */
    static final Pattern STYLE_ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
    /**
     * Matches one android: attribute with its leading whitespace, in any XML file.
     */
    static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    /**
     * Reads the API level at the end of a folder name, e.g. 31 from "values-night-v31".
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

    /**
     * Folders are deleted before the walk, and all macros are collected before any file is
     * rewritten, because a reference may sit in a different file from its definition.
     */
    static void fixRes(Path res, Set<String> known, Set<String> stripped) throws IOException {
        // drop folders for API levels the framework-res.apk cannot compile (values-v31, color-v31, ...)
        for (Path d : list(res, "")) {
            Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
            // Only a -vNN suffix counts; "drawable-anydpi-v26" is kept because 26 is not above the
            // limit.
            if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) deleteTree(d);
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            // Macro definitions are read only from values* folders.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO_DEF.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmls) {
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            String s = Files.readString(f, StandardCharsets.UTF_8);
            String o = s;
            // aapt2-only syntax -> aapt v1
            s = MACRO_DEF.matcher(s).replaceAll("");
            // A reference to an unknown macro is left as it is.
            s = replace(MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group()));
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Every plain-text dimen becomes an item, e.g. <dimen name="a">5%p</dimen> becomes
            // <item name="a" type="dimen">5%p</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            // Drops format from android: attr declarations; this line and the next cover both
            // attribute orders.
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
            // framework attrs newer than API 29: a styleable entry becomes an app attr of the same field name
            // (R.styleable.X_android_lStar must exist: library code reads it), other uses are dropped
            s = replace(STYLEABLE_ANDROID_ATTR, s, m -> {
                if (known.contains(m.group(1))) return m.group();
                stripped.add(m.group(1));
                // <attr name="android:lStar"/> becomes <attr name="android_lStar" .../>, which no
                // longer matches the later android: patterns.
                return "<attr name=\"android_" + m.group(1) + "\" format=\"reference|float|integer|boolean|color|dimension|string\"/>";
            });
            // Removes style items that set unknown framework attributes; known ones are kept
            // unchanged.
            s = replace(STYLE_ANDROID_ITEM, s, m -> known.contains(m.group(1)) ? m.group() : drop(stripped, m.group(1)));
            // Removes unknown android: attributes from layouts and other XML; xmlns:android does
            // not match, since "android" there follows a colon.
            s = replace(XML_ANDROID_ATTR, s, m -> known.contains(m.group(1)) ? m.group() : drop(stripped, m.group(1)));
            if (!values) {
                s = s.replace("\"@id/", "\"@+id/"); // aapt v1 rejects forward references to ids
            }
            // Files are written only if some rewrite changed them.
            if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
        }
    }

    /**
     * Records the attribute name and returns an empty string, so the match is removed.
     */
    static String drop(Set<String> stripped, String attr) {
        stripped.add(attr);
        return "";
    }

    interface Fn { String apply(Matcher m); }

    /**
     * Replaces each match with fn's result; quoteReplacement makes any $ or \ in that result
     * literal.
     */
    static String replace(Pattern p, String s, Fn fn) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static Set<String> frameworkPublicAttrs(String aapt, Path framework) throws Exception {
        // Merges stderr into the captured text so a failure message includes the tool's output.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed: " + dump);
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x4").matcher(dump);
        while (m.find()) attrs.add(m.group(1));
        // Fewer than 1000 names is treated as a failed parse, since an empty set would make fixRes
        // remove every android: attribute.
        if (attrs.size() < 1000) throw new IllegalStateException("could not read framework attrs from " + framework);
        return attrs;
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package="..." anywhere in the file and returns null if there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- files --------------------------------------------------------------------------------

    interface EntryFilter { boolean keep(String name); }

    static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                // After normalizing, an entry such as "../x" that leads outside dest is rejected
                // with an IOException.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(out.getParent());
                // Copies the current entry's bytes from the zip stream, replacing any existing
                // file.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> jarsOf(Path aarDir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        jars.addAll(list(aarDir.resolve("libs"), ".jar"));
        return jars;
    }

    /**
     * Lists one level only, sorted by path; a missing directory gives an empty list, and the
     * suffix "" matches every entry.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Returns the largest modification time of all files and directories under the given paths, or
     * 0 if none exist.
     */
    static long newest(Path... paths) throws IOException {
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : (Iterable<Path>) s::iterator) {
                    FileTime ft = Files.getLastModifiedTime(f);
                    t = Math.max(t, ft.toMillis());
                }
            }
        }
        return t;
    }

    /**
     * Files.walk visits a directory before its contents, so parent folders exist before files are
     * copied; existing files in the target that are not in the source stay.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse order sorts a path before its parent, so files and subfolders are deleted before the
     * folders that hold them; a missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
