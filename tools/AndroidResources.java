// Android resource step of the Maven build (no Gradle, no Android SDK).
// Run by exec-maven-plugin in generate-sources as a single-file Java program:
//   java tools/AndroidResources.java <basedir> <buildDir> <aapt2> <framework-res.apk>
// It
//  1. unpacks the AARs that maven-dependency-plugin copied to <buildDir>/aar/{main,test}
//     and puts their classes.jar (+ libs/*.jar) contents into target/classes or target/test-classes;
//  2. compiles the app's and the AARs' res/ with aapt2 compile;
//  3. writes a stable-ids file from the checked-in R.java files so that every resource that res/ defines
//     keeps the id that R.java names;
//  4. links once with aapt2 link: compiled resources -> <buildDir>/android/resources.ap_, R.txt, and
//     R.java for every library package (except those with a checked-in R.java) ->
//     <buildDir>/generated-sources/aapt;
//  5. checks R.txt against the checked-in R.java files (ids, styleable arrays and indices of what exists);
//  6. writes com/android/tools/test_config.properties (Robolectric binary resources) to test-classes.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Builds the Android resources for a Maven project by running aapt2 from main in a fixed order:
 * unpack AARs, compile each res directory, derive stable ids from the checked-in R.java files,
 * link, check the link result and write a test config. The Lib records from unpackAars feed the
 * compile list, the asset copy and the choice of R packages. The checked-in R.java files are
 * parsed once into RFile objects, which feed the stable-ids file before linking and verify after
 * it. Intermediate files go under <buildDir>/android, which main deletes first together with the
 * generated-sources directory. Any mismatch or failed tool ends the JVM through fail with exit
 * status 1.
 */
public class AndroidResources {

    /**
     * One unpacked AAR: name is the archive file name without .aar, dir is where it was unzipped,
     * and pkg is the package attribute of its AndroidManifest.xml, or null when it has no manifest
     * or no such attribute.
     */
    record Lib(String name, Path dir, String pkg) {}

    /**
     * The steps must run in this order: the stable-ids file must exist before the link reads it,
     * and verify needs the R.txt that the link writes; the first failing step exits, so later
     * files are not written.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            throw new IllegalArgumentException("usage: AndroidResources <basedir> <buildDir> <aapt2> <framework-res.apk>");
        }
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path build = Paths.get(args[1]).toAbsolutePath();
        String aapt2 = args[2];
        // Sets the executable bit on the aapt2 binary before any run call starts it.
        new File(aapt2).setExecutable(true);
        Path frameworkRes = Paths.get(args[3]);
        if (!Files.isRegularFile(frameworkRes)) {
            fail(frameworkRes + " is missing: run tools/install-android-tools.sh (apt-get install android-framework-res)");
        }

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path appAssets = base.resolve("src/main/assets");
        Path javaSrc = base.resolve("src/main/java");
        Path work = build.resolve("android");
        Path gen = build.resolve("generated-sources/aapt");
        // Clearing the previous output means stale compiled zips, copied assets or R.java files
        // from an earlier build cannot reach this link or trip the unexpected-files check.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(gen);

        // 1. AARs
        List<Lib> libs = unpackAars(build.resolve("aar/main"), work.resolve("aar"), build.resolve("classes"));
        // Test AARs are unpacked only for their classes; their Lib records are dropped, so their
        // res, assets and packages take no part in linking.
        unpackAars(build.resolve("aar/test"), work.resolve("aar-test"), build.resolve("test-classes"));

        // 2. compile res: the libraries (lowest priority first), the app last (it wins)
        List<Path> resDirs = new ArrayList<>();
        // -R overlays: the last one wins. The app comes last. Among these AARs no resource is defined twice
        // (checked for appcompat 1.3.1 / material 1.4.0 / core 1.5.0), so their order (by name) does not matter.
        List<Lib> resLibs = libs.stream().filter(l -> Files.isDirectory(l.dir().resolve("res")))
                .sorted(Comparator.comparing(Lib::name)).collect(Collectors.toList());
        for (Lib l : resLibs) resDirs.add(l.dir().resolve("res"));
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        List<Path> flats = new ArrayList<>();
        for (Path d : resDirs) {
            // Names the compiled archive after the AAR's unpack directory, which is the parent of
            // its res, so work/aar/foo/res compiles to work/compiled/foo.zip and the app's res
            // compiles to compiled/app.zip.
            String name = d.equals(appRes) ? "app" : d.getParent().getFileName().toString();
            Path flat = work.resolve("compiled/" + name + ".zip");
            Files.createDirectories(flat.getParent());
            // aapt2 compile --dir packs the flat files of one res directory into a single zip, and
            // the link takes these zips through -R in the same order as resDirs.
            run(work, List.of(aapt2, "compile", "--dir", d.toString(), "-o", flat.toString()));
            flats.add(flat);
        }

        // assets: app + libraries
        Path assets = work.resolve("assets");
        Files.createDirectories(assets);
        // The app's assets are copied first and library assets after them with REPLACE_EXISTING,
        // so a library file at the same relative path replaces the app's copy.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        for (Lib l : libs) {
            if (Files.isDirectory(l.dir().resolve("assets"))) copyTree(l.dir().resolve("assets"), assets);
        }

        // 3. stable ids from the checked-in R.java files
        String appPkg = attr(Files.readString(manifest), "package");
        List<Path> rJavas;
        // Files.walk throws if src/main/java does not exist; only files named exactly R.java are
        // parsed, in sorted path order.
        try (Stream<Path> s = Files.walk(javaSrc)) {
            rJavas = s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
        }
        Map<String, Map<String, Set<String>>> names = indexResources(resDirs); // type -> javaName -> real names
        // A TreeMap keeps the keys sorted, so stable-ids.txt is written in the same order on every
        // build.
        Map<String, Long> pins = new TreeMap<>(); // "type/javaName" -> id
        Set<String> checkedInPkgs = new TreeSet<>();
        List<String> errors = new ArrayList<>();
        // Insertion order is the sorted path order, so verify reports errors in a stable order.
        Map<Path, RFile> rFiles = new LinkedHashMap<>();
        for (Path r : rJavas) {
            RFile rf = parseR(r);
            rFiles.put(r, rf);
            checkedInPkgs.add(rf.pkg);
            // The first R.java that names a key sets its pin; a later file with a different value
            // only adds an error, so every conflict is listed before fail stops the build.
            rf.ids.forEach((key, id) -> {
                Long old = pins.putIfAbsent(key, id);
                if (old != null && !old.equals(id)) {
                    errors.add(key + " is " + hex(old) + " in one R.java and " + hex(id) + " in " + base.relativize(r));
                }
            });
            // Attr ids seen only inside styleable arrays are pinned as well; when the same attr
            // also has an attr/ field, both ids must agree.
            rf.styleableAttrs.forEach((attr, id) -> {
                Long old = pins.putIfAbsent("attr/" + attr, id);
                if (old != null && !old.equals(id)) {
                    errors.add("attr/" + attr + " is " + hex(old) + " and (styleable in " + base.relativize(r) + ") " + hex(id));
                }
            });
        }
        // Reverse map that catches one id given to two keys, for example attr/a and attr/b both at
        // 0x7f010000.
        Map<Long, String> byId = new HashMap<>();
        StringBuilder stable = new StringBuilder();
        for (Map.Entry<String, Long> e : pins.entrySet()) {
            // Splits "style/Theme_App" into type "style" and javaName "Theme_App"; the \w field
            // names that parseR reads hold no slash.
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            String javaName = e.getKey().substring(type.length() + 1);
            String other = byId.put(e.getValue(), e.getKey());
            if (other != null) errors.add(hex(e.getValue()) + " is given to both " + other + " and " + e.getKey());
            // Maps the Java field name back to real resource names, because R.java turns dots into
            // underscores: Theme_App may come from Theme.App or from Theme_App, and if res defines
            // both, the pin is ambiguous.
            Set<String> real = names.getOrDefault(type, Map.of()).get(javaName);
            if (real == null) continue; // R.java names many resources that no job uses: only those that exist are pinned
            if (real.size() > 1) {
                errors.add(type + "/" + javaName + " is ambiguous: " + real);
                continue;
            }
            // Writes the real dotted name, not the field name, e.g. <appPkg>:style/Theme.App =
            // 0x7f100002.
            stable.append(appPkg).append(':').append(type).append('/').append(real.iterator().next())
                  .append(" = ").append(hex(e.getValue())).append('\n');
        }
        // Stops before linking, so a stable-ids file built from conflicting pins never reaches
        // aapt2.
        if (!errors.isEmpty()) fail("checked-in R.java files do not match the resources:\n  " + String.join("\n  ", errors));
        Path stableIds = work.resolve("stable-ids.txt");
        Files.writeString(stableIds, stable.toString());

        // 4. aapt2 link
        // R classes for the library packages whose R the libraries' classes use (each holds every resource)
        Set<String> usedR = referencedRPackages(libs);
        // Keeps the first occurrence of each package in libs order; libraries without a manifest
        // package, and packages that already have a checked-in R.java, get no generated R.
        List<String> rPkgs = new ArrayList<>();
        for (Lib l : libs) {
            if (l.pkg() != null && usedR.contains(l.pkg()) && !checkedInPkgs.contains(l.pkg()) && !rPkgs.contains(l.pkg())) rPkgs.add(l.pkg());
        }
        Path rGen = work.resolve("r-gen");
        Files.createDirectories(rGen);
        // -I lets framework references resolve, --stable-ids makes aapt2 reuse the pinned ids, and
        // --output-text-symbols writes the R.txt that verify reads.
        List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "-o", work.resolve("resources.ap_").toString(),
                "-I", frameworkRes.toString(), "--manifest", manifest.toString(),
                "--auto-add-overlay", "--stable-ids", stableIds.toString(),
                "--output-text-symbols", work.resolve("R.txt").toString()));
        // Passes -A only when at least one entry was copied into the assets directory.
        if (Files.list(assets).findAny().isPresent()) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path f : flats) { cmd.add("-R"); cmd.add(f.toString()); }
        if (!rPkgs.isEmpty()) {
            // --custom-package: the first library package takes the place of the app's own R (which is checked in)
            cmd.addAll(List.of("--java", rGen.toString(), "--custom-package", rPkgs.get(0)));
            // Extra packages are joined with colons: rPkgs [a.x, b.y, c.z] gives --custom-package
            // a.x --extra-packages b.y:c.z, and aapt2 writes one R.java per package under r-gen.
            if (rPkgs.size() > 1) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPkgs.subList(1, rPkgs.size()))); }
        }
        run(work, cmd);
        // Copies only the requested packages; Files.copy without options throws if dst exists, and
        // gen was emptied at the start.
        for (String pkg : rPkgs) {
            Path src = rGen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Path dst = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(dst.getParent());
            Files.copy(src, dst);
        }
        // Maps each generated file back to a package, so r-gen/a/x/R.java gives a.x and passes,
        // while any other file name matches no requested package and is reported.
        try (Stream<Path> s = Files.walk(rGen)) {
            List<String> unexpected = s.filter(Files::isRegularFile)
                    .map(x -> rGen.relativize(x).toString().replace('\\', '/'))
                    .filter(x -> !rPkgs.contains(x.replaceAll("/R\\.java$", "").replace('/', '.')))
                    .collect(Collectors.toList());
            if (!unexpected.isEmpty()) fail("aapt2 generated unexpected files: " + unexpected);
        }

        // 5. verify
        verify(work.resolve("R.txt"), rFiles, base);

        // 6. Robolectric test config
        Path cfg = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        String pkg = appPkg;
        Files.writeString(cfg, String.join("\n",
                "android_resource_apk=" + work.resolve("resources.ap_"),
                "android_merged_manifest=" + manifest,
                "android_merged_assets=" + assets,
                "android_custom_package=" + pkg, ""));
        // pins.size() counts every key from the R.java files, including names that res does not
        // define and that stable-ids.txt therefore leaves out.
        System.out.println("android resources: " + resDirs.size() + " res dirs, " + pins.size() + " pinned ids, R for " + rPkgs);
    }

    /**
     * work must already exist; the command is written to last-command.txt first, so the last
     * attempted command survives a failure. Output is read to the end before waitFor, with stderr
     * merged in, so a chatty tool cannot block on a full pipe.
     */
    static void run(Path work, List<String> cmd) throws Exception {
        Files.writeString(work.resolve("last-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // On a nonzero exit the tool output and the full command go into the fail message;
        // otherwise any output is echoed.
        if (rc != 0) fail(cmd.get(0) + " " + cmd.get(1) + " failed (" + rc + "):\n" + out + "\ncommand: " + String.join(" ", cmd));
        if (!out.isBlank()) System.out.print(out);
    }

    // ---------------------------------------------------------------- AARs

    static List<Lib> unpackAars(Path aarDir, Path outDir, Path classesDir) throws IOException {
        List<Lib> libs = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) return libs;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classesDir);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = outDir.resolve(name);
            // Keeps the whole AAR, because res, assets, AndroidManifest.xml and classes.jar are
            // all read later from dir.
            unzip(aar, dir, e -> true);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // Every jar of every AAR lands in one classesDir, so the per-jar
                // META-INF/MANIFEST.MF and module-info.class are not copied; for any other
                // clashing entry the jar unzipped last wins.
                unzip(jar, classesDir, e -> !e.equals("META-INF/MANIFEST.MF") && !e.equals("module-info.class"));
            }
            String pkg = null;
            // pkg stays null without a manifest, and such a library gets no R class in step 4.
            if (Files.exists(dir.resolve("AndroidManifest.xml"))) pkg = attr(Files.readString(dir.resolve("AndroidManifest.xml")), "package");
            libs.add(new Lib(name, dir, pkg));
        }
        return libs;
    }

    /**
     * Matches an internal class name followed by /R$ in class-file bytes, e.g. a/b/R$string yields
     * group a/b, which becomes package a.b.
     */
    static final Pattern R_REF = Pattern.compile("([A-Za-z0-9_/]+)/R\\$");

    /** packages p for which some library class refers to p.R (found in the class files' constant pools) */
    static Set<String> referencedRPackages(List<Lib> libs) throws IOException {
        // Decodes each class entry of each library's classes.jar as ISO-8859-1, which maps every
        // byte to one char, and scans it for R_REF; jars under libs/ are not scanned.
        Set<String> used = new TreeSet<>();
        for (Lib l : libs) {
            Path jar = l.dir().resolve("classes.jar");
            if (!Files.exists(jar)) continue;
            try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                // readAllBytes on a ZipInputStream stops at the end of the current entry, so each
                // class file is scanned on its own.
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (!e.getName().endsWith(".class")) continue;
                    Matcher m = R_REF.matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
                    while (m.find()) used.add(m.group(1).replace('/', '.'));
                }
            }
        }
        return used;
    }

    /**
     * Extracts the entries that keep accepts, skips directory entries and replaces existing files;
     * an entry whose normalized path leaves to, such as ../x, aborts with IOException.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) throw new IOException("bad entry " + e.getName() + " in " + zip);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- files

    static void copyTree(Path from, Path to) throws IOException {
        // Copies each regular file under from to the same relative path under to, replacing
        // existing files; empty directories are not recreated.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- resource name index

    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** type -> java name (dots as underscores) -> real names */
    static Map<String, Map<String, Set<String>>> indexResources(List<Path> resDirs) throws Exception {
        // Builds, per resource type, a map from Java field name to real names: file resources from
        // file names, values resources from their XML, and ids from every @+id/ in any XML file
        // and from attr enum and flag values.
        Map<String, Map<String, Set<String>>> idx = new HashMap<>();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        for (Path res : resDirs) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) {
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path f : files) {
                Path rel = res.relativize(f);
                // Only files directly inside a type folder count, e.g. layout-land/main.xml;
                // deeper files and files at the res root are ignored.
                if (rel.getNameCount() != 2) continue;
                // Qualifiers after the first dash are dropped, so drawable-hdpi gives drawable and
                // values-v21 gives values.
                String type = rel.getName(0).toString().split("-")[0];
                String file = rel.getName(1).toString();
                if (file.endsWith(".xml")) {
                    Matcher m = PLUS_ID.matcher(Files.readString(f));
                    while (m.find()) add(idx, "id", m.group(1));
                }
                if (!type.equals("values")) {
                    // File resources are named by the text before the first dot, so icon.9.png
                    // gives icon, and a name without a dot is kept whole.
                    add(idx, type, file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                    continue;
                }
                // Only the direct children of the root are walked; nested elements reach the index
                // only through the enum, flag and attr lookups below.
                Element root = dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
                for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (!(n instanceof Element)) continue;
                    Element e = (Element) n;
                    String tag = e.getTagName(), name = e.getAttribute("name");
                    // <enum>/<flag> values of an attr are id resources too
                    for (String vt : new String[] {"enum", "flag"}) {
                        // getElementsByTagName searches all descendants, so every enum or flag
                        // anywhere under this element is counted as an id.
                        NodeList vs = e.getElementsByTagName(vt);
                        for (int i = 0; i < vs.getLength(); i++) add(idx, "id", ((Element) vs.item(i)).getAttribute("name"));
                    }
                    switch (tag) {
                        case "declare-styleable":
                            add(idx, "styleable", name);
                            NodeList attrs = e.getElementsByTagName("attr");
                            for (int i = 0; i < attrs.getLength(); i++) {
                                String a = ((Element) attrs.item(i)).getAttribute("name");
                                // Attrs inside a styleable become attr resources unless their
                                // names carry the android: prefix.
                                if (!a.startsWith("android:")) add(idx, "attr", a);
                            }
                            break;
                        case "item":
                            // <item type="id" name="x"/> is indexed under its type attribute; an
                            // item without type gives an empty type, which add ignores.
                            add(idx, e.getAttribute("type"), name);
                            break;
                        // All three array forms share the array type in R.
                        case "string-array": case "integer-array": case "array":
                            add(idx, "array", name);
                            break;
                        case "eat-comment": case "skip": case "public": case "java-symbol": case "add-resource":
                            break;
                        default:
                            // Any other tag is taken as its own type, e.g. <style
                            // name="Theme.App"> gives style, Theme_App -> {Theme.App}.
                            if (!name.startsWith("android:")) add(idx, tag, name);
                    }
                }
            }
        }
        return idx;
    }

    static void add(Map<String, Map<String, Set<String>>> idx, String type, String name) {
        // Empty types and names come from elements that lack the attribute. The TreeSet merges
        // repeats of a name across directories and configurations, so only truly different names,
        // such as a.b and a_b, make a set larger than one.
        if (type == null || type.isEmpty() || name.isEmpty()) return;
        idx.computeIfAbsent(type, k -> new HashMap<>()).computeIfAbsent(name.replace('.', '_'), k -> new TreeSet<>()).add(name);
    }

    // ---------------------------------------------------------------- R.java parsing

    static final class RFile {
        /**
         * Taken from the package statement, or empty when none is found.
         */
        String pkg;
        Map<String, Long> ids = new LinkedHashMap<>();            // "type/name" -> id
        Map<String, long[]> arrays = new LinkedHashMap<>();       // styleable name -> attr ids
        /**
         * Keys are styleable int fields such as Foo_bar; the int[] fields of the same class go
         * into arrays instead.
         */
        Map<String, Integer> indices = new LinkedHashMap<>();     // styleable_attr -> index
        Map<String, Long> styleableAttrs = new LinkedHashMap<>(); // attr name -> id (from styleable arrays)
    }

    static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)");
    /**
     * Matches int fields such as foo = 0x7f010000; or foo = 12; with the value, hex or decimal, in
     * group 2.
     */
    static final Pattern ASSIGN = Pattern.compile("(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");
    /**
     * Matches int[] initializers with or without new int[] and captures the name and the text
     * between the braces.
     */
    static final Pattern ARRAY = Pattern.compile("(\\w+)\\s*=\\s*(?:new\\s+int\\s*\\[\\s*\\]\\s*)?\\{([^}]*)\\}");

    /**
     * Reads an R.java by regex instead of compiling it. Each nested class other than R starts a
     * section that runs to the next class match; fields in a section become type/name ids, or, for
     * styleable, arrays and indices.
     */
    static RFile parseR(Path r) throws IOException {
        // Strips block comments, then line comments, so numbers inside comments are not read as
        // fields.
        String src = Files.readString(r).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
        RFile rf = new RFile();
        Matcher pm = Pattern.compile("\\bpackage\\s+([\\w.]+)\\s*;").matcher(src);
        rf.pkg = pm.find() ? pm.group(1) : "";
        Matcher cm = CLASS.matcher(src);
        List<int[]> starts = new ArrayList<>();
        List<String> types = new ArrayList<>();
        while (cm.find()) {
            // The outer R is skipped, so each remaining match marks one resource type.
            if (cm.group(1).equals("R")) continue;
            starts.add(new int[] {cm.end()});
            types.add(cm.group(1));
        }
        for (int i = 0; i < types.size(); i++) {
            // A section ends at the end of the next class match, so it also holds that class's
            // header, which neither ASSIGN nor ARRAY matches.
            String body = src.substring(starts.get(i)[0], i + 1 < types.size() ? starts.get(i + 1)[0] : src.length());
            String type = types.get(i);
            if (type.equals("styleable")) {
                Matcher am = ARRAY.matcher(body);
                while (am.find()) {
                    // An empty initializer {} gives a zero-length array; Long.decode accepts hex
                    // and decimal alike.
                    String[] parts = am.group(2).trim().isEmpty() ? new String[0] : am.group(2).trim().split("\\s*,\\s*");
                    long[] v = new long[parts.length];
                    for (int k = 0; k < parts.length; k++) v[k] = Long.decode(parts[k].trim());
                    rf.arrays.put(am.group(1), v);
                }
                Matcher im = ASSIGN.matcher(body);
                while (im.find()) rf.indices.put(im.group(1), Integer.decode(im.group(2)));
                // For each index field, picks the array whose name plus an underscore is the
                // longest prefix: Foo_Bar_baz with arrays Foo and Foo_Bar picks Foo_Bar and attr
                // baz.
                for (Map.Entry<String, Integer> e : rf.indices.entrySet()) {
                    String best = null;
                    for (String arr : rf.arrays.keySet()) {
                        if (e.getKey().startsWith(arr + "_") && (best == null || arr.length() > best.length())) best = arr;
                    }
                    if (best == null) continue;
                    String attr = e.getKey().substring(best.length() + 1);
                    long[] v = rf.arrays.get(best);
                    // Skips android_ attrs and indices past the end of the array.
                    if (attr.startsWith("android_") || e.getValue() >= v.length) continue;
                    // e.g. Foo = {0x01010000, 0x7f040012} with Foo_bar = 1 gives bar ->
                    // 0x7f040012.
                    if (v[e.getValue()] >= 0x7f000000L) rf.styleableAttrs.put(attr, v[e.getValue()]);
                }
            } else {
                // Other types give "type/name" keys, so app_name = 0x7f120001 in class string
                // gives string/app_name.
                Matcher am = ASSIGN.matcher(body);
                while (am.find()) rf.ids.put(type + "/" + am.group(1), Long.decode(am.group(2)));
            }
        }
        return rf;
    }

    // ---------------------------------------------------------------- verification against R.txt

    static void verify(Path rTxt, Map<Path, RFile> rFiles, Path base) throws IOException {
        // Parses R.txt lines of the form javaType type name value, splitting into at most four
        // tokens so that an int[] value keeps its spaces; names absent from R.txt raise no error.
        Map<String, Long> ids = new HashMap<>();
        Map<String, long[]> arrays = new HashMap<>();
        Map<String, Integer> indices = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] t = line.trim().split("\\s+", 4);
            if (t.length < 4) continue;
            if (t[0].equals("int[]")) {
                // "int[] styleable Foo { 0x7f040001, 0x7f040002 }" gives Foo -> {0x7f040001,
                // 0x7f040002}; "{ }" gives an empty array.
                String inner = t[3].replaceAll("[{}]", "").trim();
                arrays.put(t[2], inner.isEmpty() ? new long[0]
                        : Arrays.stream(inner.split("\\s*,\\s*")).mapToLong(Long::decode).toArray());
            } else if (t[1].equals("styleable")) {
                indices.put(t[2], Integer.decode(t[3]));
            } else {
                ids.put(t[1] + "/" + t[2], Long.decode(t[3]));
            }
        }
        List<String> errors = new ArrayList<>();
        for (Map.Entry<Path, RFile> f : rFiles.entrySet()) {
            String where = base.relativize(f.getKey()).toString();
            RFile rf = f.getValue();
            rf.ids.forEach((k, v) -> {
                if (ids.containsKey(k) && !v.equals(ids.get(k))) errors.add(where + ": " + k + " = " + hex(v) + " but aapt gave " + hexOrNull(ids.get(k)));
            });
            rf.arrays.forEach((k, v) -> {
                long[] got = arrays.get(k);
                if (got != null && !Arrays.equals(v, got)) errors.add(where + ": styleable " + k + " = " + hexes(v) + " but aapt gave " + hexes(got));
            });
            rf.indices.forEach((k, v) -> {
                if (arrays.containsKey(k) || !indices.containsKey(k)) return; // an array, or not declared in res
                if (!v.equals(indices.get(k))) errors.add(where + ": styleable " + k + " = " + v + " but aapt gave " + indices.get(k));
            });
        }
        // All mismatches from all files are reported together before the exit.
        if (!errors.isEmpty()) fail("compiled resources do not match the checked-in R.java files:\n  " + String.join("\n  ", errors));
    }

    // ---------------------------------------------------------------- helpers

    static String attr(String xml, String name) {
        // Finds the first name="..." in the text by regex without parsing XML; name goes into the
        // pattern unescaped, and null is returned when there is no match.
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Always eight hex digits with leading zeros, e.g. 0x00000001.
     */
    static String hex(long v) { return String.format("0x%08x", v); }
    static String hexOrNull(Long v) { return v == null ? "nothing" : hex(v); }
    static String hexes(long[] v) { return Arrays.stream(v).mapToObj(AndroidResources::hex).collect(Collectors.joining(",", "{", "}")); }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order lists every child before its parent, e.g. a/b/c, a/b, a, so each
            // directory is empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /**
     * Ends the JVM with status 1, so nothing after a fail call in main runs, even though the
     * method is declared void.
     */
    static void fail(String msg) {
        System.err.println("AndroidResources: " + msg);
        System.exit(1);
    }
}
