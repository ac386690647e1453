// Build tool, run by the pom (antrun, generate-sources) with the JDK's source launcher:
//   java build/AarPrep.java <basedir> <buildDir> <framework-res.apk>
// 1. Unpacks each AAR that copy-dependencies put in <buildDir>/aar-dl into <buildDir>/aar/<artifact>,
//    and its classes.jar and libs/*.jar into <buildDir>/classes.
// 2. Rewrites the unpacked res copies where they use aapt2-only syntax or framework attributes newer
//    than the framework aapt links against (Debian's aapt1 and its API 29 framework-res.apk).
// 3. Runs aapt once over the app's res and every AAR's res, writing the app's R classes, R.txt and
//    resources.ap_ (which Robolectric reads), then one R class per AAR package with the app's values.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    static final String APP_PACKAGES = "com.qc31.amap:com.qc31.baselibrary:com.qc31.maplibrary:com.qc31.amap.maplib";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), build = Paths.get(args[1]);
        String framework = args[2];
        Path dl = build.resolve("aar-dl"), aarRoot = build.resolve("aar"), classes = build.resolve("classes");
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.walk(dl)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<Path> resDirs = new ArrayList<>();
        Map<Path, String> rTxtByPackage = new LinkedHashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dest = aarRoot.resolve(name);
            Path stamp = dest.resolve(".unpacked");
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(dest);
                unzip(aar, dest, null);
                Path cj = dest.resolve("classes.jar");
                if (Files.exists(cj)) unzip(cj, classes, AarPrep::keepClassEntry);
                Path libs = dest.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                        for (Path j : ds) unzip(j, classes, AarPrep::keepClassEntry);
                    }
                }
                Path res = dest.resolve("res");
                if (Files.isDirectory(res)) fixRes(res);
                Files.writeString(stamp, "");
            }
            Path res = dest.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
            Path rtxt = dest.resolve("R.txt"), manifest = dest.resolve("AndroidManifest.xml");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) rTxtByPackage.put(rtxt, m.group(1));
            }
        }
        runAapt(base, build, framework, resDirs);
        writeLibraryR(build, rTxtByPackage);
    }

    static boolean keepClassEntry(String name) {
        return !name.equals("META-INF/MANIFEST.MF") && !name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
                && !name.endsWith("module-info.class");
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void runAapt(Path base, Path build, String framework, List<Path> resDirs) throws Exception {
        Path rOut = build.resolve("generated-sources/r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        for (int attempt = 0; ; attempt++) {
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "34",
                    "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                    "-S", base.resolve("src/main/res").toString()));
            for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
            cmd.addAll(List.of("-I", framework, "-J", rOut.toString(), "--output-text-symbols", build.toString(),
                    "-F", build.resolve("resources.ap_").toString(), "--extra-packages", APP_PACKAGES));
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            if (rc == 0) return;
            // Errors inside the unpacked AAR copies are fixed and aapt runs again; errors in the app's
            // own res stop the build.
            if (attempt > 20 || !fixFromErrors(out, build.resolve("aar"))) {
                System.err.println(out);
                throw new IllegalStateException("aapt failed");
            }
        }
    }

    static final Pattern ERR = Pattern.compile("^(/[^:]+\\.xml):(\\d+): error: (.*)$", Pattern.MULTILINE);

    // Drops the attribute or item that names a framework resource aapt's framework lacks.
    static boolean fixFromErrors(String out, Path aarRoot) throws IOException {
        Matcher m = ERR.matcher(out);
        boolean fixed = false;
        Matcher missing = Pattern.compile("unable to find attribute android:(\\w+)").matcher(out);
        while (missing.find()) fixed |= dropFrameworkAttr(aarRoot, missing.group(1));
        while (m.find()) {
            Path file = Paths.get(m.group(1));
            if (!file.startsWith(aarRoot) || !Files.exists(file)) continue;
            int line = Integer.parseInt(m.group(2)) - 1;
            List<String> lines = new ArrayList<>(Files.readAllLines(file));
            if (line < 0 || line >= lines.size()) continue;
            String msg = m.group(3), l = lines.get(line);
            Matcher attr = Pattern.compile("No resource identifier found for attribute '([^']+)' in package 'android'").matcher(msg);
            Matcher val = Pattern.compile("No resource found that matches the given name \\(at '([^']+)' with value '([^']+)'\\)").matcher(msg);
            String nl = l;
            if (attr.find()) {
                nl = l.replaceAll("\\s*android:" + Pattern.quote(attr.group(1)) + "=\"[^\"]*\"", "");
            } else if (val.find()) {
                nl = l.replaceAll("\\s*[\\w:]*" + Pattern.quote(val.group(1).replaceAll("^.*:", "")) + "=\"" + Pattern.quote(val.group(2)) + "\"", "");
                if (nl.equals(l) && l.contains("<item")) nl = "";
            }
            if (nl.equals(l) && l.trim().startsWith("<item") && l.contains("android:")) nl = "";
            if (!nl.equals(l)) {
                lines.set(line, nl);
                Files.write(file, lines);
                fixed = true;
            }
        }
        return fixed;
    }

    // Removes every mention of a framework attribute newer than aapt's framework from the AAR copies.
    static boolean dropFrameworkAttr(Path aarRoot, String name) throws IOException {
        boolean fixed = false;
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(aarRoot)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
        }
        String q = Pattern.quote("android:" + name);
        for (Path x : xmls) {
            String s = Files.readString(x), o = s;
            s = s.replaceAll("<attr name=\"" + q + "\"[^>]*?/>", "")
                 .replaceAll("(?s)<item name=\"" + q + "\">.*?</item>", "")
                 .replaceAll("\\s" + q + "=\"[^\"]*\"", "");
            if (!s.equals(o)) { Files.writeString(x, s); fixed = true; }
        }
        return fixed;
    }

    // aapt1 can't read some aapt2-only syntax, nor resources for API 30+ (its framework is API 29).
    static void fixRes(Path res) throws IOException {
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
            for (Path dir : ds) {
                Matcher v = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > 29) deleteTree(dir);
            }
        }
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path x : xmls) {
            Matcher m = macro.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path x : xmls) {
            String s = Files.readString(x), o = s;
            s = macro.matcher(s).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            if (x.getParent().getFileName().toString().startsWith("values")) s = fixStyleables(s);
            if (x.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            if (!s.equals(o)) Files.writeString(x, s);
        }
    }

    // Inside a declare-styleable: no format on android: attributes, no attribute twice.
    static String fixStyleables(String s) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) a.appendReplacement(b, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // One R class per AAR package, holding that AAR's names with the values aapt gave the app.
    static void writeLibraryR(Path build, Map<Path, String> rTxtByPackage) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String l : Files.readAllLines(build.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], l);
        }
        Set<String> appPackages = new HashSet<>(Arrays.asList(("com.qc31.gd_gps:" + APP_PACKAGES).split(":")));
        Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
        for (Map.Entry<Path, String> e : rTxtByPackage.entrySet()) {
            if (appPackages.contains(e.getValue())) continue;
            TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(e.getValue(), k -> new TreeMap<>());
            for (String l : Files.readAllLines(e.getKey())) {
                String[] f = l.split(" ", 4);
                if (f.length < 4) continue;
                String app = values.get(f[1] + " " + f[2]);
                if (app != null) types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(app);
            }
        }
        // A styleable that lost framework attributes newer than aapt's framework (android:lStar...)
        // is rebuilt from the AAR's R.txt, which names those attributes' real ids: the runtime
        // framework (Robolectric's) has them, and the library reads their index fields.
        for (Map.Entry<Path, String> e : rTxtByPackage.entrySet()) {
            TreeMap<String, TreeSet<String>> types = byPackage.get(e.getValue());
            if (types == null) continue;
            List<String> lines = Files.readAllLines(e.getKey());
            Set<String> arrays = new HashSet<>();
            for (String l : lines) if (l.startsWith("int[] styleable ")) arrays.add(l.split(" ", 4)[2]);
            for (String l : lines) {
                String[] f = l.split(" ", 4);
                if (f.length < 4 || !f[0].equals("int[]") || !f[1].equals("styleable")) continue;
                String appArray = values.get("styleable " + f[2]);
                if (appArray == null) continue;
                long[] aarIds = ids(f[3]), appIds = ids(appArray.split(" ", 4)[3]);
                Map<String, Long> entries = new HashMap<>();
                boolean lost = false;
                for (String x : lines) {
                    String[] g = x.split(" ", 4);
                    if (g.length < 4 || !g[0].equals("int") || !g[1].equals("styleable") || !g[2].startsWith(f[2] + "_")) continue;
                    if (owner(g[2], arrays).length() != f[2].length()) continue;
                    String appEntry = values.get("styleable " + g[2]);
                    int aarIndex = Integer.parseInt(g[3].trim());
                    if (appEntry != null) {
                        entries.put(g[2], appIds[Integer.parseInt(appEntry.split(" ", 4)[3].trim())]);
                    } else if (g[2].startsWith(f[2] + "_android_") && aarIndex < aarIds.length && aarIds[aarIndex] != 0) {
                        entries.put(g[2], aarIds[aarIndex]);
                        lost = true;
                    }
                }
                if (!lost) continue;
                List<Map.Entry<String, Long>> sorted = new ArrayList<>(entries.entrySet());
                sorted.sort(Map.Entry.comparingByValue());
                TreeSet<String> styleables = types.computeIfAbsent("styleable", k -> new TreeSet<>());
                styleables.removeIf(x -> x.split(" ", 4)[2].equals(f[2]) || entries.containsKey(x.split(" ", 4)[2]));
                StringBuilder array = new StringBuilder("{ ");
                for (int i = 0; i < sorted.size(); i++) {
                    array.append(i == 0 ? "" : ", ").append(String.format("0x%08x", sorted.get(i).getValue()));
                    styleables.add("int styleable " + sorted.get(i).getKey() + " " + i);
                }
                styleables.add("int[] styleable " + f[2] + " " + array.append(" }"));
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String l : t.getValue()) {
                    String[] f = l.split(" ", 4);
                    String v = f[0].equals("int[]") ? "new int[] " + f[3] : f[3];
                    sb.append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(v).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path out = build.resolve("generated-sources/r").resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    // The styleable an index entry belongs to: the longest array name it starts with.
    static String owner(String entry, Set<String> arrays) {
        String best = "";
        for (String a : arrays) if (entry.startsWith(a + "_") && a.length() > best.length()) best = a;
        return best;
    }

    static long[] ids(String array) {
        String body = array.replaceAll("[{}]", "").trim();
        if (body.isEmpty()) return new long[0];
        String[] parts = body.split(",");
        long[] out = new long[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = Long.decode(parts[i].trim());
        return out;
    }

    interface EntryFilter { boolean keep(String name); }

    static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (filter != null && !filter.keep(e.getName()))) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
