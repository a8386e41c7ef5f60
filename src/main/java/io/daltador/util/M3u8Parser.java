/*
 * Reads an HLS master playlist, given as its text, and maps each rendition name to its variant
 * playlist URL in playlist order. Each #EXT-X-MEDIA line is split into attributes; when it has
 * NAME, the next line must be #EXT-X-STREAM-INF and the line after that is taken as the URL.
 */
package io.daltador.util;

import android.content.Context;

import com.google.common.base.Splitter;

import io.daltador.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

public class M3u8Parser {
    private static M3u8Parser instance;
    private static final String EXTM3U = "#EXTM3U";
    private static final String VERSION = "#EXT-X-VERSION";
    private static final String MEDIA = "#EXT-X-MEDIA";
    private static final String STREAM = "#EXT-X-STREAM-INF";
    private static final String INFO = "#EXT-X-TWITCH-INFO";

    public static M3u8Parser getInstance() {
        if (instance == null) {
            instance = new M3u8Parser();
        }
        return instance;
    }

    /**
     * The string is scanned as the playlist body itself. A name of src becomes the localized
     * source label, and a repeated name overwrites the earlier URL while keeping its first
     * position in the LinkedHashMap.
     */
    public LinkedHashMap<String, String> parse(Context context, String m3u8Url) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Scanner scanner = new Scanner(m3u8Url);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith(MEDIA)) {
                // Commas inside quotes do not split and only the first '=' separates a key, so
                // NAME="src",GROUP-ID="x" keeps its quotes until NAME is read. An entry without
                // '=' or a repeated key makes split throw.
                String media = line.substring(line.indexOf(":") + 1);
                Map<String, String> attrs = Splitter.onPattern(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")
                        .withKeyValueSeparator(Splitter.on('=').limit(2)).split(media);
                if (attrs.containsKey("NAME")) {
                    String name = attrs.get("NAME").replace("\"", "");
                    if (name.equals("src")) {
                        name = context.getString(R.string.source);
                    }
                    if (scanner.hasNextLine()) {
                        // This line is consumed even when it is not STREAM-INF, so a MEDIA line
                        // directly after another MEDIA line is skipped.
                        line = scanner.nextLine();
                        if (line.startsWith(STREAM) && scanner.hasNextLine()) {
                            String url = scanner.nextLine();
                            // Only absolute https URLs ending in .m3u8 are kept; a relative path,
                            // for example, is dropped.
                            if (url.startsWith("https://") && url.endsWith(".m3u8")) {
                                map.put(name, url);
                            }
                        }
                    }
                }
            }
        }
        scanner.close();
        return map;
    }
}
