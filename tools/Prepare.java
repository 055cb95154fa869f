// Build step, run by exec-maven-plugin at generate-sources with the JDK alone:
// unpacks the classes of the aars that maven-dependency-plugin copied to target/aars, filters
// their resources for Debian's aapt (Android 10's aapt v1), runs aapt for R.java and the resource
// package that Robolectric loads, writes an R class per library package (its nested classes extend
// the app R's), and copies the sources that are in the build (all but the globs of kept-out.txt)
// to target/build-src.
// aapt v1 insists that attr be the package's first type, while the code's numeric ids have anim at
// 0x7f01 and attr at 0x7f03: aapt is given those two types swapped, and its outputs are swapped back.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs its steps in a fixed order from main: the aars are unpacked before aapt so their filtered
 * resources are in target/libres, aapt writes the app R before the library R classes are built
 * from its nested class names, and sources are copied last.
 */
public class Prepare {
    /**
     * The app's package. Its R.java is taken from aapt's output, every library R extends it, and
     * it is removed from the library package set so no library R is written over it.
     */
    static final String APP = "com.torrovel.languagetranslate";
    /**
     * Passed to aapt with -I as the platform resource package to link against.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory holding src/main, stubs and kept-out.txt; args[1] is
        // the build directory holding aars and receiving every output.
        Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
        // The optional third argument "whole" changes two steps: an aapt failure returns false
        // instead of throwing, and kept-out.txt is read only up to its "# Until they compile"
        // line.
        boolean whole = args.length > 2 && args[2].equals("whole");
        Path src = target.resolve("build-src");
        // build-src is emptied on every run, so a source that has left the build or is now kept
        // out does not linger.
        deleteTree(src);
        Files.createDirectories(src);
        Set<String> packages = unpackAars(target);
        // Library R classes are read from the app R.java, so they are written only when aapt
        // succeeded.
        if (runAapt(base, target, src, whole)) writeLibraryRs(src, packages);
        copySources(base, src, target.resolve("classes"), keptOut(base, whole));
    }

    // ---- aars ----
    static Set<String> unpackAars(Path target) throws IOException {
        Path aars = target.resolve("aars"), classes = target.resolve("classes"), libres = target.resolve("libres");
        Set<String> packages = new TreeSet<>();
        // With no aars directory the package set is empty, nothing is unpacked and no stamp is
        // written.
        if (!Files.isDirectory(aars)) return packages;
        List<Path> list;
        // Sorting keeps the stamp key stable between runs and makes later aars overwrite
        // same-named classes in a fixed order.
        try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        Path stamp = target.resolve("aars.stamp");
        String key = list.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n"));
        // The key is the newline-joined file names. With a.aar and b.aar it is "a.aar\nb.aar"; if
        // the stamp holds exactly that, the run is not fresh.
        boolean fresh = !(Files.exists(stamp) && Files.readString(stamp).equals(key));
        // Only libres is wiped here; target/classes keeps what earlier runs extracted.
        if (fresh) deleteTree(libres);
        Set<String> layoutIds = new TreeSet<>();
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    // The manifest's package attribute names the package that gets a library R
                    // class later.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, manifest));
                    if (m.find()) packages.add(m.group(1));
                }
                // On a run that is not fresh only the package names are gathered: both classes and
                // resources from the last fresh run are reused.
                if (!fresh) continue;
                Map<String, String> macros = new HashMap<>();
                // Macros are gathered from all of this aar's values files before any file is
                // filtered, since a macro may be referenced in a different file from the one
                // defining it.
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(read(zip, e));
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                    }
                }
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // The aar's classes.jar and any jar under libs/ are extracted into
                    // target/classes.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        // The first folder under res/, for example "values-v31" or "layout".
                        String folder = n.split("/")[1];
                        Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
                        // Folders qualified for API 30 or higher are left out. "values-v31" gives
                        // 31 and is skipped, while "drawable-v21" is kept.
                        if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                        // Each aar gets its own tree, libres/<name>/res, which aapt later receives
                        // as a separate -S directory.
                        Path out = libres.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        if (n.endsWith(".xml")) {
                            String xml = filter(read(zip, e), macros);
                            if (folder.startsWith("layout")) {
                                // Both @id/ and @+id/ references are collected, after filtering,
                                // from the aar's layout files.
                                Matcher m = Pattern.compile("@\\+?id/([A-Za-z0-9_]+)").matcher(xml);
                                while (m.find()) layoutIds.add(m.group(1));
                            }
                            Files.writeString(out, xml);
                        } else {
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                        }
                    }
                }
            }
        }
        if (fresh) {
            // aapt v1 wants an id declared before a layout refers to it with @id/
            Path ids = libres.resolve("0-layout-ids/res/values/ids.xml");
            Files.createDirectories(ids.getParent());
            Files.writeString(ids, "<resources>\n" + layoutIds.stream().map(i -> "<item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
            // The stamp is written only after every file, so a run that fails midway leaves the
            // key unmatched and is redone in full.
            Files.writeString(stamp, key);
        }
        return packages;
    }

    /**
     * Rewrites a resource XML text into a form aapt v1 accepts. Each step is a text substitution,
     * and the steps work on the output of the one before.
     */
    static String filter(String xml, Map<String, String> macros) {
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // A macro reference is replaced only as a whole attribute value or as whole element text.
        // For example, with macro m = "?attr/x", value="@macro/m" becomes value="?attr/x".
        for (Map.Entry<String, String> m : macros.entrySet()) xml = xml.replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"").replace(">@macro/" + m.getKey() + "<", ">" + m.getValue() + "<");
        // format is dropped from attr declarations of android: attributes, with name before format
        // or after it.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1").replaceAll("(<attr)\\s+format=\"[^\"]*\"(\\s+name=\"android:[^\"]+\")", "$1$2");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // A percent dimen becomes a fraction item, e.g. <dimen name="w">50%</dimen> becomes <item
        // name="w" type="dimen" format="fraction">50%</item>.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // Within each declare-styleable block, only the first attr of a given name is kept; seen
        // is reset per block, so the same name in two blocks survives in both.
        Matcher ds = Pattern.compile("(?s)<declare-styleable\\b[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (ds.find()) {
            String block = ds.group();
            Set<String> seen = new HashSet<>();
            Matcher at = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (at.find()) at.appendReplacement(b, Matcher.quoteReplacement(seen.add(at.group(1)) ? at.group() : ""));
            at.appendTail(b);
            ds.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        ds.appendTail(sb);
        return sb.toString();
    }

    // ---- aapt ----
    static boolean runAapt(Path base, Path target, Path src, boolean whole) throws Exception {
        Path gen = target.resolve("r-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java under package directories in -J, -f overwrites existing outputs, and
        // --auto-add-overlay lets later -S directories add resources that the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Path appRes = target.resolve("app-res");
        deleteTree(appRes);
        // The app's res is copied so public.xml can be rewritten in the copy. copyTree does not
        // replace files, so the directory must be deleted first.
        copyTree(base.resolve("src/main/res"), appRes);
        Path pub = appRes.resolve("values/public.xml");
        if (Files.exists(pub)) Files.writeString(pub, swapIds(Files.readString(pub)));
        cmd.addAll(List.of("-S", appRes.toString()));
        // the app's layouts may refer with @id/ to an id that a later line defines: declare them all first
        Set<String> appIds = new TreeSet<>();
        try (Stream<Path> s = Files.walk(appRes)) {
            // Files.walk also yields directories, but no directory's parent is named layout*, so
            // only layout files are read. Only @+id/ definitions are gathered here.
            for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("layout")).collect(Collectors.toList())) {
                Matcher m = Pattern.compile("@\\+id/([A-Za-z0-9_]+)").matcher(Files.readString(f));
                while (m.find()) appIds.add(m.group(1));
            }
        }
        Path appIdsXml = target.resolve("app-ids/res/values/ids.xml");
        Files.createDirectories(appIdsXml.getParent());
        Files.writeString(appIdsXml, "<resources>\n" + appIds.stream().map(i -> "<item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // The parent of the parent is app-ids/res, given as an overlay after the app's own res.
        cmd.addAll(List.of("-S", appIdsXml.getParent().getParent().toString()));
        Path libres = target.resolve("libres");
        if (Files.isDirectory(libres)) {
            try (Stream<Path> s = Files.list(libres)) {
                for (Path p : s.sorted().collect(Collectors.toList())) cmd.addAll(List.of("-S", p.resolve("res").toString()));
            }
        }
        // inheritIO sends aapt's messages to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            if (whole) return false; // the whole-tree compile goes on without R
            throw new IllegalStateException("aapt failed");
        }
        // Swaps types 1 and 3 back in the binary resource package that Robolectric loads.
        TypeSwap.apk(target.resolve("resources.ap_"));
        Path r = gen.resolve(APP.replace('.', '/')).resolve("R.java");
        // R.java gets the same textual swap, and its nested classes lose final so the library R
        // classes can extend them.
        String java = swapIds(Files.readString(r)).replace("public static final class", "public static class");
        // Without android:lStar (aapt v1 predates it) androidx.core still reads this index.
        Matcher m = Pattern.compile("public static final int ColorStateListItem_lStar\\s*=\\s*(\\d+);").matcher(java);
        if (m.find() && !java.contains("ColorStateListItem_android_lStar"))
            java = java.replace(m.group(), m.group() + "\n        public static final int ColorStateListItem_android_lStar=" + m.group(1) + ";");
        Path out = src.resolve(APP.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java);
        return true;
    }

    static void writeLibraryRs(Path src, Set<String> packages) throws IOException {
        Path appR = src.resolve(APP.replace('.', '/')).resolve("R.java");
        List<String> kinds = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(Files.readString(appR));
        while (m.find()) kinds.add(m.group(1));
        Set<String> all = new TreeSet<>(packages);
        all.addAll(List.of("app", "app.poly.text.app"));
        all.remove(APP);
        for (String pkg : all) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Each nested class extends the app's, so a library reference like R.string.x resolves
            // to the app R's inherited static field.
            for (String k : kinds) sb.append("    public static final class ").append(k).append(" extends ").append(APP).append(".R.").append(k).append(" {}\n");
            Path out = src.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    // ---- sources ----
    // kept-out.txt: first the parts that stay out (named in the README), then, after the line
    // "# Until they compile:", the files that don't compile yet; the whole-tree compile reads only the first.
    static List<PathMatcher> keptOut(Path base, boolean whole) throws IOException {
        List<PathMatcher> out = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("kept-out.txt"))) {
            line = line.trim();
            // In whole mode, reading stops at the marker, so the "don't compile yet" globs are not
            // applied.
            if (whole && line.startsWith("# Until they compile")) break;
            if (!line.isEmpty() && !line.startsWith("#")) out.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        return out;
    }

    static void copySources(Path base, Path src, Path classes, List<PathMatcher> kept) throws IOException {
        for (String root : List.of("src/main/java", "stubs")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                Path rel = base.relativize(f);
                if (kept.stream().anyMatch(k -> k.matches(rel))) continue;
                String n = f.toString();
                // Sources go to build-src and other files to target/classes, both keyed by their
                // path under the root. For example, stubs/com/google/mlkit/nl/translate/words.tsv
                // becomes classes/com/google/mlkit/nl/translate/words.tsv.
                Path to = (n.endsWith(".java") || n.endsWith(".kt") ? src : classes).resolve(dir.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String swapIds(String text) {
        // Only the type digit changes: 0x7f010005 becomes 0x7f030005 and back. \b requires exactly
        // eight hex digits, and running the swap twice restores the text.
        return Pattern.compile("0x7f0([13])([0-9a-fA-F]{4})\\b").matcher(text).replaceAll(m -> "0x7f0" + (m.group(1).equals("1") ? "3" : "1") + m.group(2));
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // Files.copy without REPLACE_EXISTING throws if the destination exists, so callers
                // empty the destination first.
                Files.copy(f, out);
            }
        }
    }

    // ---- small helpers ----
    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Manifests, module-info classes and names containing ".." are not written.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.contains("..")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their directories, which must be empty to be
            // deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}

/** Swaps resource types 0x01 and 0x03 in a resource package: the table's type ids, type names and
 *  every reference in it, and the references and resource maps of its compiled XML files. */
class TypeSwap {
    static void apk(Path apk) throws IOException {
        // Every entry is rewritten into a sibling file that then replaces the package.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data;
                try (InputStream s = in.getInputStream(e)) { data = s.readAllBytes(); }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) table(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) xml(b);
                ZipEntry n = new ZipEntry(e.getName());
                // A STORED entry needs its size and CRC set before it is written, and the swap
                // keeps the length unchanged. Other entries are compressed again by default.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static int ref(int id) {
        int t = (id >>> 16) & 0xff;
        // Only package 0x7f ids of type 1 or 3 change, with 4 - t swapping them: 0x7f010005
        // becomes 0x7f030005, while framework ids like 0x0101xxxx pass through unchanged.
        return (id >>> 24) == 0x7f && (t == 1 || t == 3) ? (id & 0xff00ffff) | ((4 - t) << 16) : id;
    }

    static void ref(ByteBuffer b, int at) { b.putInt(at, ref(b.getInt(at))); }

    static void value(ByteBuffer b, int at) { // Res_value: size u16, res0 u8, dataType u8, data u32
        int type = b.get(at + 3) & 0xff;
        // Data types 1, 2, 7 and 8 are the reference and attribute kinds whose data is a resource
        // id; other values are left as they are.
        if (type == 1 || type == 2 || type == 7 || type == 8) ref(b, at + 4);
    }

    static void table(ByteBuffer b) {
        int end = b.getInt(4);
        for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
            // Only package chunks (0x0200) are walked; the table's global string pool is skipped.
            if (b.getShort(c) != 0x0200) continue;
            int headerSize = b.getShort(c + 2) & 0xffff, size = b.getInt(c + 4);
            // typeStrings is read from the package header after id and the 256-byte name.
            int typeStrings = c + b.getInt(c + 8 + 4 + 256);
            int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
            int first = b.getInt(offsets);
            // Swapping the string pool offsets of strings 0 and 2 swaps the names of type ids 1
            // and 3.
            b.putInt(offsets, b.getInt(offsets + 8));
            b.putInt(offsets + 8, first);
            for (int k = c + headerSize; k < c + size; k += b.getInt(k + 4)) {
                int kind = b.getShort(k) & 0xffff;
                // Both type spec (0x0202) and type (0x0201) chunks carry their type id at byte 8.
                if (kind == 0x0202 || kind == 0x0201) {
                    int id = b.get(k + 8) & 0xff;
                    if (id == 1 || id == 3) b.put(k + 8, (byte) (4 - id));
                }
                if (kind != 0x0201) continue;
                int count = b.getInt(k + 12), entries = k + b.getInt(k + 16), index = k + (b.getShort(k + 2) & 0xffff);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(index + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off, flags = b.getShort(e + 2) & 0xffff;
                    // When flag bit 1 is clear, the entry is simple and its single Res_value
                    // follows the entry header.
                    if ((flags & 1) == 0) { value(b, e + (b.getShort(e) & 0xffff)); continue; }
                    // A complex entry has a parent reference at +8, a count at +12, and 12-byte
                    // maps of a name id followed by a value.
                    ref(b, e + 8);
                    int n = b.getInt(e + 12);
                    for (int m = 0, at = e + (b.getShort(e) & 0xffff); m < n; m++, at += 12) {
                        ref(b, at);
                        value(b, at + 4);
                    }
                }
            }
        }
    }

    static void xml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
            int kind = b.getShort(c) & 0xffff, header = b.getShort(c + 2) & 0xffff;
            if (kind == 0x0180) {
                // The resource map is a bare array of attribute ids, each swapped.
                for (int at = c + header; at < c + b.getInt(c + 4); at += 4) ref(b, at);
            } else if (kind == 0x0102) {
                int ext = c + header, start = b.getShort(ext + 8) & 0xffff, step = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                // The typed value of each attribute sits 12 bytes into its record, after the
                // namespace, name and raw value.
                for (int a = 0; a < count; a++) value(b, ext + start + a * step + 12);
            } else if (kind == 0x0104) {
                // CDATA carries its typed value after a 4-byte data index.
                value(b, c + header + 4);
            }
        }
    }
}
