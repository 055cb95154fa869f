// Stand-in for ML Kit's translation models: the small word list words.tsv beside this class.
package com.google.mlkit.nl.translate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * words.tsv holds one concept a row, one language a column (the header row names them, e.g.
 * en, es, fr, de); a cell may be a phrase of several words. Translation swaps the longest known
 * phrases of the source column for the same row's target cell and keeps every other word.
 */
public final class WordList {
    /** A word: letters and digits, with inner apostrophes or hyphens (j'ai, allez-vous). */
    static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}\\p{N}]+(?:['’-][\\p{L}\\p{M}\\p{N}]+)*");

    private static WordList instance;

    private final List<String> languages = new ArrayList<>();
    private final List<String[]> rows = new ArrayList<>();
    /** Per language: lower-case phrase to its first row. */
    private final Map<String, Map<String, Integer>> index = new HashMap<>();
    private int longestPhrase = 1;

    public static synchronized WordList get() {
        if (instance == null) {
            try (InputStream in = WordList.class.getResourceAsStream("words.tsv")) {
                if (in == null) throw new IOException("words.tsv is missing");
                instance = new WordList(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private WordList(BufferedReader reader) throws IOException {
        for (String language : reader.readLine().split("\t")) {
            languages.add(language);
            index.put(language, new HashMap<>());
        }
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.isEmpty()) continue;
            String[] cells = line.split("\t");
            for (int i = 0; i < cells.length && i < languages.size(); i++) {
                String key = key(cells[i]);
                if (key.isEmpty()) continue;
                index.get(languages.get(i)).putIfAbsent(key, rows.size());
                longestPhrase = Math.max(longestPhrase, key.split(" ").length);
            }
            rows.add(cells);
        }
    }

    static String key(String phrase) {
        return phrase.trim().toLowerCase(Locale.ROOT).replace('’', '\'').replaceAll("\\s+", " ");
    }

    public String translate(String text, String from, String to) {
        Map<String, Integer> source = index.get(from);
        int column = languages.indexOf(to);
        if (from.equals(to) || source == null || column < 0) return text;

        List<int[]> words = new ArrayList<>();
        Matcher m = WORD.matcher(text);
        while (m.find()) words.add(new int[] {m.start(), m.end()});

        // Words keep the source order, and unknown words pass through as written, where ML Kit's
        // model rewrites whole sentences.
        StringBuilder out = new StringBuilder();
        int done = 0;
        for (int i = 0; i < words.size(); ) {
            int start = words.get(i)[0];
            String hit = null;
            int n = Math.min(longestPhrase, words.size() - i);
            for (; n > 0 && hit == null; n--) {
                String phrase = phrase(text, words, i, n);
                Integer row = phrase == null ? null : source.get(key(phrase));
                if (row != null && column < rows.get(row).length && !rows.get(row)[column].isEmpty()) {
                    hit = rows.get(row)[column];
                }
            }
            n = hit == null ? 1 : n + 1;
            int end = words.get(i + n - 1)[1];
            out.append(text, done, start);
            out.append(hit == null ? text.substring(start, end) : withCase(hit, text.substring(start, end), sentenceStart(text, words, i)));
            done = end;
            i += n;
        }
        return out.append(text.substring(done)).toString();
    }

    /** The n words from i as written, or null when anything but spaces stands between them. */
    private static String phrase(String text, List<int[]> words, int i, int n) {
        for (int k = i + 1; k < i + n; k++) {
            if (!text.substring(words.get(k - 1)[1], words.get(k)[0]).trim().isEmpty()) return null;
        }
        return text.substring(words.get(i)[0], words.get(i + n - 1)[1]);
    }

    private static boolean sentenceStart(String text, List<int[]> words, int i) {
        String before = i == 0 ? "" : text.substring(words.get(i - 1)[1], words.get(i)[0]);
        return i == 0 || before.matches("(?s).*[.!?]\\s*\\S*");
    }

    /**
     * A word at the start of a sentence keeps its capital, an all-capitals word stays in capitals,
     * and anything else takes the list's own spelling (German nouns keep theirs).
     */
    private static String withCase(String translation, String original, boolean sentenceStart) {
        if (original.length() > 1 && original.equals(original.toUpperCase(Locale.ROOT)) && !original.equals(original.toLowerCase(Locale.ROOT))) {
            return translation.toUpperCase(Locale.ROOT);
        }
        if (sentenceStart && Character.isUpperCase(original.codePointAt(0))) {
            return translation.substring(0, 1).toUpperCase(Locale.ROOT) + translation.substring(1);
        }
        return translation;
    }
}
