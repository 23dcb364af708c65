import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, `java AndroidResources.java key=value ...`) before javac.
 *
 * 1. Unpacks every *.aar in aars=DIR: classes.jar and libs/*.jar go into classes=DIR (target/classes, so they
 *    are on the compile and test classpath), res/ and AndroidManifest.xml go under work=DIR.
 * 2. Rewrites the AARs' resources (written for aapt2) into what Debian's aapt (aapt1, Android 10) accepts:
 *    <macro> inlined, <id name=x/> to <item type="id">, percent <dimen> to <item type="dimen">,
 *    format dropped from android: attrs inside declare-styleable, @id/x to @+id/x in XML files.
 * 3. Framework resources newer than the Debian framework-res.apk (API 29) that the resources use
 *    (android:lStar, @android:color/system_*, ...) are declared in a small extra "android" package, built with
 *    aapt -x under their real IDs, read from the android.R classes of the android-all jar; it is passed as a
 *    second -I. At test time Robolectric resolves those IDs against its own (SDK 35) framework.
 * 4. Runs aapt: R.java for the app and for each library package whose classes use its R class, and an .ap_.
 * 5. Writes com/android/tools/test_config.properties so Robolectric (binary resources) loads that .ap_.
 */
public class AndroidResources {
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Each argument is split at its first '=', so a value may itself contain '='. An argument
    // without '=' makes substring(0, -1) throw. On a repeated key the last one wins.
    for (String s : args) { int i = s.indexOf('='); opt.put(s.substring(0, i), s.substring(i + 1)); }
    Path aars = p("aars"), classes = p("classes"), work = p("work"), gen = p("gen");
    Path manifest = p("manifest"), appRes = p("res"), assets = p("assets");
    String aapt = opt.getOrDefault("aapt", "aapt");
    long t0 = System.currentTimeMillis();
    // work and gen are wiped on every run, so nothing from an AAR removed since the last build
    // stays behind. classes is only created, never cleared.
    deleteTree(work); deleteTree(gen);
    Files.createDirectories(work); Files.createDirectories(gen); Files.createDirectories(classes);

    // 1. unpack AARs
    List<Path> aarFiles;
    // Files.list has no defined order. Sorting keeps the library order in resDirs and the winner
    // of a duplicate class file the same on every machine.
    try (Stream<Path> s = Files.list(aars)) { aarFiles = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    Map<String, Path> libRes = new LinkedHashMap<>();   // lib name -> unpacked res dir
    Set<String> libPackages = new TreeSet<>();          // manifest packages of libs that have resources
    Set<String> rRefs = new TreeSet<>();                // packages whose R class is used by some library class
    for (Path aar : aarFiles) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(name);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // Only resources and the manifest are taken here. unpackClasses opens the AAR again for
          // the jars.
          if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
            Path out = dir.resolve(n); Files.createDirectories(out.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      unpackClasses(aar, classes, rRefs);
      Path res = dir.resolve("res");
      // An AAR without res/ gives classes only. Its package stays out of libPackages, so no R
      // class is generated for it.
      if (Files.isDirectory(res)) {
        libRes.put(name, res);
        libPackages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
      }
    }

    // test-only AARs (androidx.test:monitor etc., which Robolectric's POM names as type aar): classes only
    if (opt.containsKey("testAars") && Files.isDirectory(p("testAars"))) {
      List<Path> testAars;
      try (Stream<Path> s = Files.list(p("testAars"))) { testAars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
      // A null rRefs skips the R scan, so test AARs never add to --extra-packages.
      for (Path aar : testAars) unpackClasses(aar, p("testClasses"), null);
    }

    // 2. rewrite resources for aapt1 (app res too, so app layouts may use aapt2-style forward @id refs)
    Map<String, String> macros = new HashMap<>();
    // DOTALL lets a macro body span lines. The lazy match ends at the first </macro>.
    Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    List<Path> allRes = new ArrayList<>();
    if (Files.isDirectory(appRes)) allRes.add(appRes);
    allRes.addAll(libRes.values());
    // All macros are collected before any file is rewritten, so a file may use a macro defined in
    // another library. On a duplicate name the later directory (app first, then libraries) wins.
    for (Path r : allRes) for (Path f : xmlFiles(r)) if (isValues(f)) {
      Matcher m = macroDef.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    List<Path> resDirs = new ArrayList<>();   // in priority order: app first
    // This order becomes the order of the -S arguments below, where the first match takes
    // precedence.
    if (Files.isDirectory(appRes)) resDirs.add(rewrite(appRes, work.resolve("res/app"), macros, macroDef));
    for (Map.Entry<String, Path> e : libRes.entrySet())
      resDirs.add(rewrite(e.getValue(), work.resolve("res/" + e.getKey()), macros, macroDef));

    // 3. supplement for framework resources newer than framework-res.apk
    Set<String> known = new HashSet<>();
    // Group 1 has the same "type/name" form as the entries of used: a line containing
    // "android:attr/theme:" yields "attr/theme".
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+):");
    for (String line : run(List.of(aapt, "dump", "resources", opt.get("frameworkRes")), true).split("\n")) {
      Matcher m = spec.matcher(line); if (m.find()) known.add(m.group(1));
    }
    Set<String> used = new TreeSet<>();
    // Matches references such as "@android:color/x", "?android:attr/x" and "@+android:id/x". Names
    // may hold '.', as style names do.
    Pattern refP = Pattern.compile("[@?]\\+?android:([a-z]+)/([A-Za-z0-9_.]+)");
    // The alternatives are attribute use (android:foo=), styles naming an item
    // (name="android:foo") and a bare ?android:foo. "xmlns:android=" has no whitespace before
    // "android:", so it never matches. The lookahead leaves "?android:attr/x" to refP.
    Pattern attrP = Pattern.compile("(?:\\sandroid:([A-Za-z0-9_]+)\\s*=|name=\"android:([A-Za-z0-9_]+)\"|\\?android:([A-Za-z0-9_]+)(?![/A-Za-z0-9_]))");
    for (Path r : resDirs) for (Path f : xmlFiles(r)) {
      String t = read(f);
      Matcher m = refP.matcher(t);
      while (m.find()) used.add(m.group(1) + "/" + m.group(2));
      m = attrP.matcher(t);
      while (m.find()) used.add("attr/" + (m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3)));
    }
    // Only names missing from framework-res remain. If none remain, no supplement is built and no
    // second -I is passed.
    used.removeAll(known);
    Path supplement = null;
    if (!used.isEmpty()) {
      StringBuilder xml = new StringBuilder("<resources>\n");
      List<String> unresolved = new ArrayList<>();
      // A null parent means only the android-all jar is searched, so android.R is that jar's class
      // and not one on this tool's classpath.
      try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(opt.get("androidAll")).toUri().toURL()}, null)) {
        for (String u : used) {
          String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
          Integer id = null;
          // R fields spell '.' as '_' (Theme.Material becomes Theme_Material). A missing class or
          // field leaves id null.
          try { id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null); } catch (ReflectiveOperationException ex) { }
          // Values are placeholders; only type, name and ID have to be right to compile
          // references.
          String def = definition(type, name);
          // Unresolved names are left out of the supplement and only listed in the summary line.
          if (id == null || def == null) { unresolved.add(u); continue; }
          // <public> pins each resource to its android.R ID, so compiled references match
          // Robolectric's framework at test time.
          xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n  %s\n", type, name, id, def));
        }
      }
      xml.append("</resources>\n");
      Path sdir = work.resolve("supplement");
      Files.createDirectories(sdir.resolve("res/values"));
      // Package "android" makes aapt resolve @android: references against this package as well.
      Files.writeString(sdir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
      Files.writeString(sdir.resolve("res/values/values.xml"), xml);
      supplement = work.resolve("framework-supplement.apk");
      // -x gives the supplement package id 0x01 instead of the app's 0x7f, matching the pinned
      // framework IDs.
      run(List.of(aapt, "package", "-f", "-x", "-M", sdir.resolve("AndroidManifest.xml").toString(),
          "-S", sdir.resolve("res").toString(), "-F", supplement.toString()), false);
      System.out.println("[android-res] framework supplement: " + (used.size() - unresolved.size()) + " resources"
          + (unresolved.isEmpty() ? "" : "; not in android-all either: " + unresolved));
    }

    // 4. aapt package
    String appPackage = manifestPackage(manifest);
    // Library R classes are generated only for packages that library code references and that have
    // resources. The app's own R comes from -M.
    Set<String> extra = new TreeSet<>(rRefs);
    extra.retainAll(libPackages);
    extra.remove(appPackage);
    Path apk = work.resolve("resources.ap_");
    // aapt (API 29) knows no foregroundServiceType newer than API 29 ("specialUse"): it gets a copy without them;
    // Robolectric reads the manifest itself
    Path aaptManifest = work.resolve("AndroidManifest.xml");
    // Only an attribute whose whole value is "specialUse" is removed; the manifest Robolectric
    // reads keeps it.
    Files.writeString(aaptManifest, read(manifest).replaceAll("\\s+android:foregroundServiceType=\"specialUse\"", ""));
    // --auto-add-overlay lets a later -S directory add resources that earlier ones lack, instead
    // of failing.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", aaptManifest.toString(), "-I", opt.get("frameworkRes")));
    if (supplement != null) { cmd.add("-I"); cmd.add(supplement.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
    // aapt writes one R.java per listed package, with the same IDs as the app's R.
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    // A readable copy of the command, one option per line; this tool never reads it back.
    Files.writeString(work.resolve("aapt-command.txt"),
        cmd.stream().map(s -> s.startsWith("-") ? " \\\n  " + s : " " + s).collect(Collectors.joining()).trim() + "\n");
    run(cmd, false);

    // 5. Robolectric test config
    Path cfg = p("testConfig");
    Files.createDirectories(cfg.getParent());
    // Absolute paths keep the config independent of the test's working directory.
    Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPackage + "\n");
    System.out.println("[android-res] " + aarFiles.size() + " AARs, " + resDirs.size() + " res dirs, R for " + appPackage
        + " + " + extra + " in " + (System.currentTimeMillis() - t0) + " ms");
  }

  /**
   * Matches internal class names such as "androidx/core/R$id" in class-file bytes. Group 1 is the
   * package with '/' separators.
   */
  static final Pattern R_REF = Pattern.compile("([a-z][a-z0-9_]*(?:/[a-z0-9_]+)*)/R\\$[a-z]+");

  /** classes.jar and libs/*.jar of an AAR into dest; collects the packages of R classes the code uses. */
  static void unpackClasses(Path aar, Path dest, Set<String> rRefs) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
        try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
          for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
            String cn = c.getName();
            // module-info, multi-release copies and jar manifests are skipped, so the flat output
            // directory keeps one file per class name.
            if (c.isDirectory() || cn.equals("module-info.class") || cn.startsWith("META-INF/versions/")
                || cn.equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
            // Reads only the current entry of the inner jar.
            byte[] b = jar.readAllBytes();
            if (rRefs != null && cn.endsWith(".class")) {
              // ISO-8859-1 turns each byte into exactly one char, so names in the constant pool
              // appear unchanged.
              Matcher m = R_REF.matcher(new String(b, StandardCharsets.ISO_8859_1));
              while (m.find()) rRefs.add(m.group(1).replace('/', '.'));
            }
            Path out = dest.resolve(cn); Files.createDirectories(out.getParent());
            // Overwrites any earlier file, so on a duplicate class name the later AAR in sorted
            // order wins.
            Files.write(out, b);
          }
        }
      }
    }
  }

  static String definition(String type, String name) {
    switch (type) {
      // lStar is declared as float. Any other attribute gets a broad format, so every usage
      // compiles.
      case "attr": return "<attr name=\"" + name + "\" format=\"" + ("lStar".equals(name) ? "float"
          : "reference|string|integer|boolean|color|float|dimension|fraction") + "\"/>";
      case "color": return "<color name=\"" + name + "\">#ff000000</color>";
      case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
      case "string": return "<string name=\"" + name + "\">" + name + "</string>";
      case "integer": return "<integer name=\"" + name + "\">0</integer>";
      case "bool": return "<bool name=\"" + name + "\">false</bool>";
      case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
      // The empty parent stops aapt from deriving a parent from a dotted style name.
      case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
      case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
      default: return null;
    }
  }

  static Path rewrite(Path res, Path out, Map<String, String> macros, Pattern macroDef) throws IOException {
    Pattern styleable = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    // Covers both self-closing android attrs and ones with enum/flag children. Group 1 keeps the
    // "android:" prefix.
    Pattern androidAttr = Pattern.compile("<attr\\s[^>]*?name=\"(android:[^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path o = out.resolve(res.relativize(f).toString());
        Files.createDirectories(o.getParent());
        // Files that are not XML, such as images, are copied byte for byte.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
        String t = read(f);
        if (isValues(f)) {
          // aapt1 does not know <macro>; the definitions are dropped here and their bodies inlined
          // below.
          t = macroDef.matcher(t).replaceAll("");
          t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
          // <dimen name="x">50%</dimen> becomes <item type="dimen" name="x">50%</item>. Negative
          // values and "%p" are handled too.
          t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
          // Only android attrs inside declare-styleable lose their format; top-level <attr>
          // elements stay as written.
          t = replace(styleable, t, st -> replace(androidAttr, st.group(), a -> "<attr name=\"" + a.group(1) + "\"/>"));
        } else {
          // Makes aapt1 create an id that a layout references before it declares it. Only values
          // that start right after a double quote are changed.
          t = t.replace("\"@id/", "\"@+id/");
        }
        t = inlineMacros(t, macros, 0);
        Files.writeString(o, t);
      }
    }
    return out;
  }

  static String inlineMacros(String t, Map<String, String> macros, int depth) {
    // The depth limit ends macros that refer to each other in a cycle. After 10 passes, any
    // remaining @macro/ is left as it is.
    if (depth > 10 || !t.contains("@macro/")) return t;
    return inlineMacros(replace(Pattern.compile("@macro/([A-Za-z0-9_.]+)"), t, m -> {
      String v = macros.get(m.group(1));
      // An unknown macro stops the build rather than leaving "@macro/" for aapt.
      if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
      return v;
    }), macros, depth + 1);
  }

  static String replace(Pattern p, String t, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(t); StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb); return sb.toString();
  }

  static String run(List<String> cmd, boolean quiet) throws Exception {
    // stderr is merged into stdout, so one read drains everything before waitFor and aapt cannot
    // block on a full pipe.
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    if (!quiet || rc != 0) {
      // aapt's ResTable warns about the supplement sharing package id 0x01 with framework-res: expected, not shown
      String shown = Arrays.stream(out.split("\n"))
          .filter(l -> !l.isBlank() && !l.contains("ResourceType W") && !l.contains("Package not found for resource #01"))
          .collect(Collectors.joining("\n"));
      if (!shown.isEmpty()) System.out.println(shown);
    }
    // On failure the output has already been printed above; the exception carries the command.
    if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    return out;
  }

  static String manifestPackage(Path manifest) throws IOException {
    // Takes the first package="..." anywhere in the file.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
  }

  /**
   * True for values, values-v21, values-night and the like.
   */
  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  static String read(Path f) throws IOException { return Files.readString(f, StandardCharsets.UTF_8); }

  static Path p(String key) {
    String v = opt.get(key);
    if (v == null) throw new IllegalArgumentException("missing " + key + "=...");
    return Paths.get(v);
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order deletes children before their directories.
    try (Stream<Path> s = Files.walk(d)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }
}
