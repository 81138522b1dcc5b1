import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes the R class of each library package, as the Android Gradle plugin does for an app:
 * the library's own symbols (its R.txt) with the app's final ids (the R.txt that aapt wrote
 * with --output-text-symbols). aapt's --extra-packages would instead copy the app's whole
 * R (tens of thousands of fields) into every package.
 * Usage: java RGen.java APP_R_TXT OUT_DIR LIST  (LIST: lines "package path/to/library/R.txt")
 */
public class RGen {
  public static void main(String[] args) throws IOException {
    Map<String, String> app = new LinkedHashMap<>();  // "type name" -> "javaType value"
    for (String line : Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8)) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) app.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    Path out = Path.of(args[1]);
    // package -> type -> name -> "javaType value"
    Map<String, Map<String, Map<String, String>>> pkgs = new TreeMap<>();
    for (String entry : Files.readAllLines(Path.of(args[2]), StandardCharsets.UTF_8)) {
      if (entry.isBlank()) continue;
      String[] pe = entry.split(" ", 2);
      Map<String, Map<String, String>> types = pkgs.computeIfAbsent(pe[0], k -> new TreeMap<>());
      for (String line : Files.readAllLines(Path.of(pe[1]), StandardCharsets.UTF_8)) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        String v = app.get(f[1] + " " + f[2]);
        if (v == null) continue;  // not in the final table: the library never sees it
        types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
      }
    }
    int n = 0;
    for (Map.Entry<String, Map<String, Map<String, String>>> p : pkgs.entrySet()) {
      StringBuilder b = new StringBuilder();
      b.append("/* Written by tools/RGen.java from aapt's R.txt. */\npackage ").append(p.getKey())
          .append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, Map<String, String>> t : p.getValue().entrySet()) {
        b.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
            .append(t.getKey()).append("() {}\n");
        for (Map.Entry<String, String> s : t.getValue().entrySet()) {
          String[] tv = s.getValue().split(" ", 2);
          String value = tv[0].equals("int[]") ? "new int[] " + tv[1] : tv[1];
          b.append("    public static final ").append(tv[0]).append(' ').append(s.getKey())
              .append(" = ").append(value).append(";\n");
        }
        b.append("  }\n");
      }
      b.append("}\n");
      Path f = out.resolve(p.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, b.toString(), StandardCharsets.UTF_8);
      n++;
    }
    System.out.println("RGen: R classes for " + n + " library packages");
  }
}
