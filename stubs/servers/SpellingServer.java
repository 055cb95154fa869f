// Stand-in for the spelling correction API POST https://orthographe.reverso.net/api/v1/Spelling/: a
// loopback HTTP server that checks the posted JSON's "text" against the English word list
// spelling-words.txt beside it and answers the API's JSON: "text" is the corrected text (the text as
// posted when "autoReplace" is false); each unknown word is a correction with its
// position (end index inclusive), the best suggestion as correctionText and up to five suggestions of
// known words at edit distance two or less; plus sentences and stats. It also stands in for the older
// search URL https://www.gigablast.com/search?q=..&format=json&spell=1: GET /search answers
// {"spell": the text with each unknown word replaced by its best suggestion, "results": []}.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpellingServer {
    private static final Pattern WORD = Pattern.compile("[\\p{L}]+(?:['’][\\p{L}]+)*");
    private static final Pattern SENTENCE = Pattern.compile("[^.!?]+[.!?]*");
    private static Set<String> words;

    private SpellingServer() {}

    /** Serves POST /api/v1/Spelling/ and GET /search on 127.0.0.1:[port] (0: any free port). */
    public static HttpServer start(int port) {
        HttpServer server = LoopbackServer.start(port, "/api/v1/Spelling", SpellingServer::spelling);
        server.createContext("/search", SpellingServer::search);
        return server;
    }

    static void search(HttpExchange exchange) throws IOException {
        String text = LoopbackServer.query(exchange).getOrDefault("q", "");
        StringBuilder spell = new StringBuilder();
        Matcher m = WORD.matcher(text);
        int done = 0;
        while (m.find()) {
            List<String> suggestions = known(m.group()) ? List.of() : suggestions(m.group());
            spell.append(text, done, m.start()).append(suggestions.isEmpty() ? m.group() : suggestions.get(0));
            done = m.end();
        }
        spell.append(text.substring(done));
        LoopbackServer.send(exchange, 200, "application/json", "{\"spell\":" + LoopbackServer.json(spell.toString()) + ",\"results\":[]}");
    }

    static void spelling(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            LoopbackServer.send(exchange, 405, "application/json", "{\"message\":\"Method not allowed\"}");
            return;
        }
        long started = System.currentTimeMillis();
        String body = LoopbackServer.body(exchange);
        String text = stringField(body, "text");
        boolean autoReplace = !body.matches("(?s).*\"autoReplace\"\\s*:\\s*false.*");
        if (text == null) {
            LoopbackServer.send(exchange, 400, "application/json", "{\"message\":\"The text field is required\"}");
            return;
        }
        StringBuilder corrections = new StringBuilder();
        StringBuilder corrected = new StringBuilder();
        int done = 0;
        int wordCount = 0;
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            wordCount++;
            String word = m.group();
            if (known(word)) continue;
            List<String> suggestions = suggestions(word);
            if (suggestions.isEmpty()) continue;
            corrected.append(text, done, m.start()).append(suggestions.get(0));
            done = m.end();
            StringBuilder list = new StringBuilder();
            for (String s : suggestions) {
                list.append(list.length() == 0 ? "" : ",").append("{\"text\":").append(LoopbackServer.json(s)).append(",\"category\":\"Spelling\"}");
            }
            corrections.append(corrections.length() == 0 ? "" : ",")
                    .append("{\"group\":\"Spelling\",\"type\":\"Misspelling\",\"shortDescription\":\"Spelling mistake\",")
                    .append("\"longDescription\":\"The word is not spelled correctly\",")
                    .append("\"startIndex\":").append(m.start()).append(",\"endIndex\":").append(m.end() - 1)
                    .append(",\"mistakeText\":").append(LoopbackServer.json(word))
                    .append(",\"correctionText\":").append(LoopbackServer.json(suggestions.get(0)))
                    .append(",\"suggestions\":[").append(list).append("]}");
        }
        String answer = autoReplace ? corrected.append(text.substring(done)).toString() : text;
        StringBuilder sentences = new StringBuilder();
        int sentenceCount = 0;
        int longest = 0;
        Matcher s = SENTENCE.matcher(text);
        while (s.find()) {
            if (s.group().trim().isEmpty()) continue;
            sentenceCount++;
            longest = Math.max(longest, s.end() - s.start());
            sentences.append(sentences.length() == 0 ? "" : ",")
                    .append("{\"startIndex\":").append(s.start()).append(",\"endIndex\":").append(s.end() - 1).append(",\"status\":").append(answer.equals(text) ? "\"Ready\"" : "\"Corrected\"").append('}');
        }
        String json = "{\"id\":" + LoopbackServer.json(UUID.randomUUID().toString()) + ",\"language\":\"eng\",\"text\":" + LoopbackServer.json(answer)
                + ",\"engine\":\"WordList\",\"truncated\":false,\"timeTaken\":" + (System.currentTimeMillis() - started)
                + ",\"corrections\":[" + corrections + "],\"sentences\":[" + sentences + "],\"autoReplacements\":[]"
                + ",\"stats\":{\"textLength\":" + text.length() + ",\"wordCount\":" + wordCount + ",\"sentenceCount\":" + sentenceCount
                + ",\"longestSentence\":" + longest + "}}";
        LoopbackServer.send(exchange, 200, "application/json", json);
    }

    static boolean known(String word) {
        return words().contains(word.toLowerCase(Locale.ROOT).replace('’', '\''));
    }

    /** Known words at edit distance 1, then 2 (1 only for words of up to three letters), capitalised like the word. */
    static List<String> suggestions(String word) {
        String lower = word.toLowerCase(Locale.ROOT);
        int limit = lower.length() <= 3 ? 1 : 2;
        List<String> found = new ArrayList<>();
        for (int distance = 1; distance <= limit && found.size() < 5; distance++) {
            List<String> candidates = new ArrayList<>();
            for (String candidate : words()) if (distance(lower, candidate) == distance) candidates.add(candidate);
            // A word missing letters of a known word comes first: "ths" is "this" before "the".
            candidates.sort((x, y) -> Boolean.compare(!subsequence(lower, x), !subsequence(lower, y)));
            for (String candidate : candidates) {
                if (found.size() < 5) {
                    found.add(Character.isUpperCase(word.charAt(0))
                            ? candidate.substring(0, 1).toUpperCase(Locale.ROOT) + candidate.substring(1) : candidate);
                }
            }
        }
        return found;
    }

    private static boolean subsequence(String part, String whole) {
        int i = 0;
        for (int j = 0; j < whole.length() && i < part.length(); j++) if (whole.charAt(j) == part.charAt(i)) i++;
        return i == part.length();
    }

    /** Optimal string alignment distance: insertions, deletions, substitutions and swaps of neighbours. */
    static int distance(String a, String b) {
        if (Math.abs(a.length() - b.length()) > 2) return 3;
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) d[i][0] = i;
        for (int j = 0; j <= b.length(); j++) d[0][j] = j;
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
                if (i > 1 && j > 1 && a.charAt(i - 1) == b.charAt(j - 2) && a.charAt(i - 2) == b.charAt(j - 1)) {
                    d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
                }
            }
        }
        return d[a.length()][b.length()];
    }

    /** The string value of a top-level [name] of a JSON object, or null. */
    static String stringField(String json, String name) {
        int i = 0;
        int depth = 0;
        while (i < json.length()) {
            char c = json.charAt(i);
            if (c == '{' || c == '[') { depth++; i++; continue; }
            if (c == '}' || c == ']') { depth--; i++; continue; }
            if (c != '"') { i++; continue; }
            StringBuilder key = new StringBuilder();
            i = readString(json, i, key);
            int j = i;
            while (j < json.length() && Character.isWhitespace(json.charAt(j))) j++;
            if (depth != 1 || j >= json.length() || json.charAt(j) != ':') continue;
            j++;
            while (j < json.length() && Character.isWhitespace(json.charAt(j))) j++;
            if (key.toString().equals(name) && j < json.length() && json.charAt(j) == '"') {
                StringBuilder value = new StringBuilder();
                readString(json, j, value);
                return value.toString();
            }
            i = j;
        }
        return null;
    }

    /** Reads the JSON string starting at the quote at [start] into [out]; returns the index after it. */
    private static int readString(String json, int start, StringBuilder out) {
        int i = start + 1;
        while (i < json.length() && json.charAt(i) != '"') {
            char c = json.charAt(i++);
            if (c != '\\' || i >= json.length()) { out.append(c); continue; }
            char e = json.charAt(i++);
            switch (e) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u': out.append((char) Integer.parseInt(json.substring(i, i + 4), 16)); i += 4; break;
                default: out.append(e);
            }
        }
        return i + 1;
    }

    static synchronized Set<String> words() {
        if (words != null) return words;
        Set<String> loaded = new LinkedHashSet<>();
        try (InputStream in = SpellingServer.class.getResourceAsStream("spelling-words.txt")) {
            if (in == null) throw new IOException("spelling-words.txt is missing");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) loaded.add(line.trim().toLowerCase(Locale.ROOT));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return words = loaded;
    }

    public static void main(String[] args) {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(LoopbackServer.baseUrl(server) + "/api/v1/Spelling/");
    }
}
