package io.daltador.network;

public class JsonUtil {

    public static String formatJson(String json) {

        // Null and empty input both return an empty string.
        if (null == json || "".equals(json)) return "";
        StringBuilder sb = new StringBuilder();
        // last holds the previous char so that a comma after a backslash is not split; the NUL
        // char means there is no previous char yet.
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < json.length(); i++) {
            last = current;
            current = json.charAt(i);
            switch (current) {
                // An opener is followed by a newline and one more tab. For example, {"a":1}
                // becomes {, a newline, a tab, "a":1, a newline, then }.
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    addIndentBlank(sb, indent);
                    break;
                // A closer goes on its own line one level shallower. Extra closers push indent
                // below zero, and addIndentBlank then adds nothing.
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    addIndentBlank(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma ends the line and the next item starts at the current depth, unless
                    // the previous char was a backslash.
                    if (last != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    /**
     * 添加space
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        // Adds one tab per level, and nothing for zero or negative levels.
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    public static String decodeUnicode(String s) {
        // A null input throws NullPointerException here.
        int length = s.length();
        char c;
        int i;
        StringBuffer outBuffer = new StringBuffer(length);

        for (i = 0; i < length; ) {
            c = s.charAt(i++);
            if (c == '\\') {
                c = s.charAt(i++);
                if (c == 'u') {
                    int value = 0;

                    for (int j = 0; j < 4; j++) {
                        c = s.charAt(i++);
                        switch (c) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + c - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + c - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + c - 'A';
                                break;
                            default:
                                // Any non-hex char among the four throws, so a partial escape is
                                // never appended.
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char) value);
                } else {
                    // t, r, n and f become control chars. Any other escaped char, such as a quote
                    // or a backslash, is appended without its backslash.
                    if (c == 't') {
                        c = '\t';
                    } else if (c == 'r') {
                        c = '\r';
                    } else if (c == 'n') {
                        c = '\n';
                    } else if (c == 'f') {
                        c = '\f';
                    }
                    outBuffer.append(c);
                }
            } else {
                outBuffer.append(c);
            }
        }
        return outBuffer.toString();
    }
}
