// Stand-in for ML Kit's LanguageIdentification: picks the language of the translate word list whose words match best.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Tasks;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LanguageIdentification {
    static final String UNDETERMINED = "und";
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}\\p{N}]+(?:['’-][\\p{L}\\p{M}\\p{N}]+)*");
    private static Map<String, Set<String>> vocabulary;

    private LanguageIdentification() {}

    /**
     * Returns an already finished task, unlike ML Kit, whose identifier completes asynchronously;
     * only the languages heading the columns of words.tsv can be named.
     */
    public static LanguageIdentifier getClient() {
        return text -> Tasks.forResult(identify(text));
    }

    /** Counts the text's words found in each language's words; a single best count wins, else "und". */
    static String identify(String text) {
        Map<String, Set<String>> words = vocabulary();
        String best = UNDETERMINED;
        int bestScore = 0;
        boolean tie = false;
        for (Map.Entry<String, Set<String>> language : words.entrySet()) {
            int score = 0;
            Matcher m = WORD.matcher(text);
            while (m.find()) {
                if (language.getValue().contains(normalize(m.group()))) score++;
            }
            // A later higher score clears a tie: scores en 2, fr 2, de 3 give de, while en 2, fr 2
            // give und.
            if (score > bestScore) {
                best = language.getKey();
                bestScore = score;
                tie = false;
            } else if (score == bestScore && score > 0) {
                tie = true;
            }
        }
        return tie ? UNDETERMINED : best;
    }

    private static String normalize(String word) {
        return word.toLowerCase(Locale.ROOT).replace('’', '\'');
    }

    /** The words of each column of the translate stand-in's words.tsv, by language. */
    private static synchronized Map<String, Set<String>> vocabulary() {
        if (vocabulary == null) {
            try (InputStream in = LanguageIdentification.class.getResourceAsStream("/com/google/mlkit/nl/translate/words.tsv")) {
                if (in == null) throw new IOException("words.tsv is missing");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String[] languages = reader.readLine().split("\t");
                Map<String, Set<String>> words = new LinkedHashMap<>();
                for (String language : languages) words.put(language, new HashSet<>());
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] cells = line.split("\t");
                    for (int i = 0; i < cells.length && i < languages.length; i++) {
                        Matcher m = WORD.matcher(cells[i]);
                        while (m.find()) words.get(languages[i]).add(normalize(m.group()));
                    }
                }
                vocabulary = words;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return vocabulary;
    }
}
