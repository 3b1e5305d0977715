import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin at generate-sources (JDK 11+ single-file launch: java AndroidRes.java ...).
 *
 * 1. unzips every AAR that maven-dependency-plugin:copy-dependencies put in target/aars/{main,test}-aar/
 * 2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test);
 *    Java 7 classes without stack map frames are marked version 50 (see withVerifiableVersion)
 * 3. copies each AAR's res/ to res-aapt1/, rewriting the AAPT2-only syntax that Debian's aapt 1 rejects
 * 4. runs aapt package: app res first, then every AAR res as overlay, -I framework-res.apk (API 29)
 *    plus a tiny stub package with the few newer public framework attrs that unqualified AAR resources use.
 *
 * Usage: java AndroidRes.java <basedir> <buildDir>
 */
public class AndroidRes {
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  /** Qualified dirs above this API level (-v30, -v31, ...) are dropped: framework-res.apk is API 29. */
  static final int MAX_API = 29;
  /** Public framework attrs newer than API 29 used by unqualified AAR resources: name, format, real id (android.R.attr). */
  static final String[][] NEWER_ATTRS = {
    {"lStar", "float", "0x01010647"}, // android.R.attr.lStar = 16844359 (API 31); androidx.core ColorStateListItem
  };

  /** R packages the app's own code imports besides fm.qingting.islands: aapt makes each from the same res. */
  static final List<String> APP_EXTRA_PACKAGES =
      List.of("fm.qingting.base", "fm.qingting.common", "fm.qingting.trace.prism", "com.vivo.push", "com.umeng");

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath();
    Path aars = out.resolve("aars"), apkDir = out.resolve("aapt"), gen = out.resolve("generated-sources/r");
    Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
    Path apk = apkDir.resolve("resources.ap_");

    List<Path> libs = new ArrayList<>();
    for (String scope : List.of("main", "test")) {
      Path src = aars.resolve(scope + "-aar");
      if (!Files.isDirectory(src)) continue;
      Path classes = out.resolve(scope.equals("main") ? "classes" : "test-classes");
      Files.createDirectories(classes);
      for (Path aar : list(src, p -> p.toString().endsWith(".aar"))) {
        Path dir = aars.resolve(scope).resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        Path stamp = dir.resolve(".unpacked");
        if (!Files.exists(stamp) || Files.getLastModifiedTime(aar).compareTo(Files.getLastModifiedTime(stamp)) > 0) {
          deleteTree(dir);
          unzip(Files.newInputStream(aar), dir, n -> true);
          Files.writeString(stamp, "");
        }
        // classes.jar + libs/*.jar -> class output dir (re-done each run: target/classes may have been cleaned)
        for (Path jar : jarsOf(dir)) unzip(Files.newInputStream(jar), classes, n -> !n.startsWith("META-INF/MANIFEST.MF"));
        libs.add(dir);
      }
    }

    // macros (AAPT2 <macro>) across all libraries, inlined at their @macro/ uses
    Map<String, String> macros = new HashMap<>();
    Pattern macroDef = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path lib : libs)
      for (Path f : xmlFiles(lib.resolve("res"))) {
        Matcher m = macroDef.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }

    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", apkDir.resolve("AndroidManifest.xml").toString(), "-S", appRes.toString()));
    List<String> packages = new ArrayList<>();
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      if (Files.isDirectory(res) && list(res, p -> true).size() > 0) {
        Path fixed = lib.resolve("res-aapt1");
        if (!Files.exists(fixed.resolve(".done"))) {
          deleteTree(fixed);
          fixRes(res, fixed, macros);
          Files.writeString(fixed.resolve(".done"), "");
        }
        cmd.add("-S");
        cmd.add(fixed.toString());
      }
      Path rtxt = lib.resolve("R.txt");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(lib.resolve("AndroidManifest.xml")));
        if (m.find()) packages.add(m.group(1));
      }
    }

    // stub "android" package (id 0x01) holding the newer public attrs with their real ids
    Path stub = apkDir.resolve("framework-stub");
    Files.createDirectories(stub.resolve("res/values"));
    Files.writeString(stub.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    StringBuilder sb = new StringBuilder("<resources>\n");
    for (String[] a : NEWER_ATTRS) {
      sb.append("  <attr name=\"").append(a[0]).append("\" format=\"").append(a[1]).append("\"/>\n");
      sb.append("  <public type=\"attr\" name=\"").append(a[0]).append("\" id=\"").append(a[2]).append("\"/>\n");
    }
    Files.writeString(stub.resolve("res/values/attrs.xml"), sb.append("</resources>\n").toString());
    run(List.of("aapt", "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(),
        "-S", stub.resolve("res").toString(), "-F", stub.resolve("framework-stub.apk").toString()));

    packages.addAll(APP_EXTRA_PACKAGES);
    Files.createDirectories(gen);
    Files.copy(manifest, apkDir.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
    cmd.addAll(List.of("-I", FRAMEWORK, "-I", stub.resolve("framework-stub.apk").toString(),
        "--extra-packages", String.join(":", packages), "-J", gen.toString(), "-F", apk.toString()));
    run(cmd);
  }

  /** Rewrites AAPT2-only resource syntax into what aapt 1 (Android 10) accepts, keeping the meaning. */
  static void fixRes(Path res, Path fixed, Map<String, String> macros) throws IOException {
    Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
    Pattern idUse = Pattern.compile("@\\+?id/([A-Za-z0-9_]+)"), idDecl = Pattern.compile("<(?:id|item type=\"id\") name=\"([^\"]+)\"");
    for (Path dir : list(res, Files::isDirectory)) {
      String name = dir.getFileName().toString();
      Matcher v = Pattern.compile("-v(\\d+)$").matcher(name);
      if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) continue; // API 30+ only resources
      Path to = fixed.resolve(name);
      Files.createDirectories(to);
      for (Path f : list(dir, Files::isRegularFile)) {
        Path t = to.resolve(f.getFileName().toString());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
        String s = read(f);
        String n = fixXml(s, macros);
        Matcher m = idUse.matcher(n);
        while (m.find()) ids.add(m.group(1));
        m = idDecl.matcher(n);
        while (m.find()) declared.add(m.group(1));
        Files.writeString(t, n);
      }
    }
    // aapt 1 wants an id declared before a layout uses it as @id/x (aapt 2 does not): declare them all
    ids.removeAll(declared);
    if (!ids.isEmpty()) {
      Files.createDirectories(fixed.resolve("values"));
      Files.writeString(fixed.resolve("values/aapt1_ids.xml"), "<resources>\n"
          + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    }
  }

  static String fixXml(String s, Map<String, String> macros) {
    // <id name="x"/>  ->  <item type="id" name="x"/>
    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    // <macro> definitions dropped, @macro/x uses inlined
    s = s.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
    s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
    // <dimen>30%</dimen> (fraction in a dimen) -> <item type="dimen" format="fraction">
    s = s.replaceAll("<dimen name=\"([^\"]+)\">\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // android: attrs re-declared with a format inside a styleable -> plain reference
    s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    // duplicate attrs inside one declare-styleable -> keep the first
    Matcher m = Pattern.compile("(<declare-styleable\\b[^>]*[^/]>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(s);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      Matcher a = Pattern.compile("<attr\\b[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group(2));
      Set<String> seen = new HashSet<>();
      StringBuilder body = new StringBuilder();
      while (a.find()) {
        Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group());
        if (nm.find() && !seen.add(nm.group(1))) continue;
        body.append(a.group()).append('\n');
      }
      m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(out);
    return out.toString();
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = r.readLine()) != null)
        if (!line.startsWith("ResourceType W") && !line.contains("ANDROID_AAPT_IGNORE") && !line.isBlank()) System.out.println(line); // stub-package noise
    }
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
  }

  static List<Path> jarsOf(Path dir) throws IOException {
    List<Path> r = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) r.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs"))) r.addAll(list(dir.resolve("libs"), p -> p.toString().endsWith(".jar")));
    return r;
  }

  static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest) || !keep.test(e.getName())) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        if (e.getName().endsWith(".class")) Files.write(t, withVerifiableVersion(z.readAllBytes()));
        else Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Umeng's jars (common, push) are class version 51 without StackMapTable frames: Android's dexer
   * doesn't need them, but a JVM refuses such classes (VerifyError "Expecting a stackmap frame").
   * Marked as version 50 (they use nothing newer: no invokedynamic), the JVM verifies them with
   * its type-inferring verifier instead; every other class is copied as it is.
   */
  static byte[] withVerifiableVersion(byte[] b) {
    if (b.length <= 8 || (b[6] & 0xff) != 0 || (b[7] & 0xff) != 51) return b;
    String text = new String(b, StandardCharsets.ISO_8859_1);
    if (!text.contains("StackMapTable") && !text.contains("BootstrapMethods")) b[7] = 50;
    return b;
  }

  static List<Path> list(Path dir, java.util.function.Predicate<Path> f) throws IOException {
    try (Stream<Path> s = Files.list(dir)) { return s.filter(f).sorted().collect(Collectors.toList()); }
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
  }

  static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
