import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Rewrites AAR resources (in place) that aapt2 accepts but Debian's aapt (v1) rejects:
 *  1. {@code <id name="x"/>} in values files -> {@code <item type="id" name="x"/>}
 *     ("Found tag id where item is expected"; lifecycle, activity, savedstate...)
 *  2. the same {@code <attr name="..."/>} twice in one declare-styleable: keeps the first
 *     ("Attribute android:translationX has already been defined"; constraintlayout)
 *     and drops format="..." from {@code <attr name="android:x" format="..."/>} references
 *     (same message: a framework attribute cannot be redefined)
 *  3. {@code <macro name="m">value</macro>} (material 1.5+): every {@code @macro/m} in any
 *     XML file is replaced by its value and the macro elements are removed
 *     ("Found tag macro where item is expected").
 *  4. {@code <dimen name="x">30%</dimen>} -> {@code <item name="x" type="dimen" format="fraction">30%</item>}
 *     ("Fraction types not allowed"; material)
 *  5. forward references {@code "@id/x"} in layout and other non-values XML -> {@code "@+id/x"}
 *     ("No resource found that matches the given name ... '@id/...'"; material)
 * Idempotent. Usage: java ResFix.java RES_DIR...
 */
public class ResFix {
  static final Pattern ID_SELF = Pattern.compile("<id(\\s[^>]*?)/>");
  static final Pattern ID_PAIR = Pattern.compile("<id(\\s[^>]*?)>\\s*</id>");
  static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable\\b[^>]*>.*?</declare-styleable>");
  static final Pattern ATTR_SELF = Pattern.compile("[ \\t]*<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*/>[ \\t]*\\r?\\n?");
  static final Pattern ATTR_ELEMENT = Pattern.compile("<attr\\b[^>]*/>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern MACRO = Pattern.compile("(?s)[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\r?\\n?");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  public static void main(String[] args) throws IOException {
    List<Path> xml = new ArrayList<>();
    for (String a : args) {
      try (Stream<Path> s = Files.walk(Path.of(a))) {
        s.filter(p -> p.toString().endsWith(".xml")).forEach(xml::add);
      }
    }
    // pass 1: collect macros (values*/ files only)
    Map<String, String> macros = new LinkedHashMap<>();
    for (Path p : xml) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      String t = read(p);
      if (!t.contains("<macro")) continue;
      Matcher m = MACRO.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // resolve macros that refer to macros
    for (int i = 0; i < 5; i++) {
      for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(expand(e.getValue(), macros));
    }
    int changed = 0;
    for (Path p : xml) {
      String t = read(p), u = t;
      boolean values = p.getParent().getFileName().toString().startsWith("values");
      if (values) {
        u = ID_SELF.matcher(u).replaceAll("<item type=\"id\"$1/>");
        u = ID_PAIR.matcher(u).replaceAll("<item type=\"id\"$1/>");
        u = MACRO.matcher(u).replaceAll("");
        u = FRACTION_DIMEN.matcher(u).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        if (u.contains("<declare-styleable")) u = dedupeStyleables(u);
      } else if (u.contains("\"@id/")) {
        u = u.replace("\"@id/", "\"@+id/");
      }
      if (u.contains("@macro/")) u = expand(u, macros);
      if (!u.equals(t)) {
        Files.writeString(p, u, StandardCharsets.UTF_8);
        changed++;
      }
    }
    System.out.println("ResFix: " + changed + " file(s) rewritten, " + macros.size() + " macro(s)");
  }

  static String expand(String s, Map<String, String> macros) {
    Matcher m = MACRO_REF.matcher(s);
    StringBuilder b = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      m.appendReplacement(b, Matcher.quoteReplacement(v != null ? v : m.group()));
    }
    m.appendTail(b);
    return b.toString();
  }

  static String dedupeStyleables(String t) {
    Matcher s = STYLEABLE.matcher(t);
    StringBuilder out = new StringBuilder();
    while (s.find()) {
      String block = ATTR_ELEMENT.matcher(s.group()).replaceAll(mr -> Matcher.quoteReplacement(
          mr.group().contains("name=\"android:") ? FORMAT.matcher(mr.group()).replaceAll("") : mr.group()));
      Set<String> seen = new HashSet<>();
      Matcher a = ATTR_SELF.matcher(block);
      StringBuilder nb = new StringBuilder();
      while (a.find()) a.appendReplacement(nb, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
      a.appendTail(nb);
      s.appendReplacement(out, Matcher.quoteReplacement(nb.toString()));
    }
    s.appendTail(out);
    return out.toString();
  }

  static String read(Path p) throws IOException {
    return Files.readString(p, StandardCharsets.UTF_8);
  }
}
