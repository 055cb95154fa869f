// Stand-in for the dictionary API https://api.dictionaryapi.dev/api/v2/entries/{lang}/{word}: a loopback
// HTTP server answering, from the small word list dictionary.txt beside it, the JSON array of entries
// (word, phonetics with audio, meanings with part of speech, definitions, examples, synonyms, antonyms)
// or, for a word it lacks, the API's 404 JSON. It also serves each phonetic's audio as a short tone.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DictionaryApiServer {
    static final String NOT_FOUND = "{\"title\":\"No Definitions Found\",\"message\":\"Sorry pal, we couldn't find definitions for the word you were looking for.\",\"resolution\":\"You can try the search again at later time or head to the web instead.\"}";

    /** A word's phonetic spellings and its definitions by part of speech, each {definition, example, synonyms, antonyms}. */
    static final class Entry {
        final String word;
        final List<String> phonetics = new ArrayList<>();
        final Map<String, List<String[]>> meanings = new LinkedHashMap<>();

        Entry(String word) {
            this.word = word;
        }
    }

    private static Map<String, Entry> words;

    private DictionaryApiServer() {}

    /** Serves /api/v2/entries/{lang}/{word} and /media/... on 127.0.0.1:[port] (0: any free port). */
    public static HttpServer start(int port) {
        HttpServer server = LoopbackServer.start(port, "/api/v2/entries/", DictionaryApiServer::entries);
        server.createContext("/media/", DictionaryApiServer::audio);
        return server;
    }

    static void entries(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().substring("/api/v2/entries/".length()).split("/");
        String language = path.length > 0 ? LoopbackServer.decode(path[0]) : "";
        String word = path.length > 1 ? LoopbackServer.decode(path[1]).trim().toLowerCase(Locale.ROOT) : "";
        Entry entry = language.equals("en") ? words().get(word) : null;
        if (entry == null) {
            LoopbackServer.send(exchange, 404, "application/json", NOT_FOUND);
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        LoopbackServer.send(exchange, 200, "application/json", "[" + json(entry, base) + "]");
    }

    static String json(Entry entry, String base) {
        StringBuilder out = new StringBuilder("{\"word\":").append(LoopbackServer.json(entry.word));
        out.append(",\"phonetic\":").append(LoopbackServer.json(entry.phonetics.get(0)));
        out.append(",\"phonetics\":[");
        String[] accents = {"uk", "us"};
        for (int i = 0; i < entry.phonetics.size(); i++) {
            String audio = base + "/media/pronunciations/en/" + entry.word + "-" + accents[i % 2] + ".wav";
            out.append(i == 0 ? "" : ",").append("{\"text\":").append(LoopbackServer.json(entry.phonetics.get(i)))
                    .append(",\"audio\":").append(LoopbackServer.json(audio)).append('}');
        }
        out.append("],\"meanings\":[");
        boolean firstMeaning = true;
        for (Map.Entry<String, List<String[]>> meaning : entry.meanings.entrySet()) {
            Set<String> synonyms = new LinkedHashSet<>();
            Set<String> antonyms = new LinkedHashSet<>();
            out.append(firstMeaning ? "" : ",").append("{\"partOfSpeech\":").append(LoopbackServer.json(meaning.getKey())).append(",\"definitions\":[");
            firstMeaning = false;
            boolean firstDefinition = true;
            for (String[] d : meaning.getValue()) {
                out.append(firstDefinition ? "" : ",").append("{\"definition\":").append(LoopbackServer.json(d[0]));
                if (!d[1].isEmpty()) out.append(",\"example\":").append(LoopbackServer.json(d[1]));
                out.append(",\"synonyms\":[],\"antonyms\":[]}");
                firstDefinition = false;
                synonyms.addAll(list(d[2]));
                antonyms.addAll(list(d[3]));
            }
            out.append("],\"synonyms\":").append(array(synonyms)).append(",\"antonyms\":").append(array(antonyms)).append('}');
        }
        return out.append("],\"license\":{\"name\":\"CC BY-SA 3.0\",\"url\":\"https://creativecommons.org/licenses/by-sa/3.0\"},\"sourceUrls\":[]}").toString();
    }

    private static List<String> list(String cell) {
        List<String> items = new ArrayList<>();
        for (String item : cell.split(",")) if (!item.trim().isEmpty()) items.add(item.trim());
        return items;
    }

    private static String array(Set<String> items) {
        StringBuilder out = new StringBuilder("[");
        for (String item : items) out.append(out.length() > 1 ? "," : "").append(LoopbackServer.json(item));
        return out.append(']').toString();
    }

    /** A pronunciation: a quarter-second 440 Hz tone as 8 kHz 8-bit mono WAV. */
    static void audio(HttpExchange exchange) throws IOException {
        int samples = 2000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples, 4);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, 8000, 4); le(out, 8000, 4); le(out, 1, 2); le(out, 8, 2);
        out.write("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples, 4);
        for (int i = 0; i < samples; i++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        LoopbackServer.send(exchange, 200, "audio/wav", out.toByteArray());
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }

    static synchronized Map<String, Entry> words() {
        if (words != null) return words;
        Map<String, Entry> loaded = new LinkedHashMap<>();
        try (InputStream in = DictionaryApiServer.class.getResourceAsStream("dictionary.txt")) {
            if (in == null) throw new IOException("dictionary.txt is missing");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            Entry entry = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] cells = line.split("\t", -1);
                if (line.startsWith("@")) {
                    entry = new Entry(cells[0].substring(1));
                    for (int i = 1; i < cells.length; i++) entry.phonetics.add(cells[i]);
                    loaded.put(entry.word, entry);
                } else if (entry != null) {
                    String[] definition = new String[4];
                    for (int i = 0; i < 4; i++) definition[i] = i + 1 < cells.length ? cells[i + 1] : "";
                    entry.meanings.computeIfAbsent(cells[0], k -> new ArrayList<>()).add(definition);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return words = loaded;
    }

    public static void main(String[] args) {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(LoopbackServer.baseUrl(server));
    }
}
