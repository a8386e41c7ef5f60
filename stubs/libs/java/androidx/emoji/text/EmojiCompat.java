// Stand-in for androidx.emoji's EmojiCompat (androidx.emoji:emoji), which is not served (only
// emoji2, in another package). The library draws emoji the system font lacks from its own font;
// the Android versions this app runs on here draw them with the system font, so there is nothing
// to load and processed text is the text itself.
package androidx.emoji.text;

public class EmojiCompat {
    public static final int LOAD_STATE_SUCCEEDED = 1;

    private static final EmojiCompat INSTANCE = new EmojiCompat();

    private EmojiCompat() {
    }

    /**
     * This stub needs no init, while the library's get throws IllegalStateException until
     * EmojiCompat.init has run.
     */
    public static EmojiCompat get() {
        return INSTANCE;
    }

    public int getLoadState() {
        return LOAD_STATE_SUCCEEDED;
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }
}
