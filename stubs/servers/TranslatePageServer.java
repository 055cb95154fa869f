// Stand-in for the mobile translation page https://translate.google.com/m?sl=..&tl=..&q=.. that the
// app loads or fetches and scrapes: a loopback HTTP server that translates q word by word with the
// ML Kit translator stand-in's word list (com/google/mlkit/nl/translate/words.tsv) and answers a page
// whose <div class="result-container"> holds the translation, the element the app reads.
package servers;

import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.translate.WordList;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.Map;

public final class TranslatePageServer {
    private TranslatePageServer() {}

    /** Serves /m on 127.0.0.1:[port] (0: any free port); the app's page URL is baseUrl + "/m". */
    public static HttpServer start(int port) {
        return LoopbackServer.start(port, "/m", TranslatePageServer::page);
    }

    static void page(HttpExchange exchange) throws IOException {
        Map<String, String> query = LoopbackServer.query(exchange);
        String text = query.getOrDefault("q", "");
        String target = query.getOrDefault("tl", "en");
        String source = query.getOrDefault("sl", "auto");
        if (source.isEmpty() || source.equals("auto")) {
            source = LanguageIdentification.getClient().identifyLanguage(text).getResult();
        }
        String translation = WordList.get().translate(text, source, target);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Translate</title></head><body>"
                + "<div class=\"result-container\">" + escape(translation) + "</div></body></html>";
        LoopbackServer.send(exchange, 200, "text/html", html);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static void main(String[] args) {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(LoopbackServer.baseUrl(server) + "/m");
    }
}
