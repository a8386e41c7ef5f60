/*
 * Parses emote codes of the form :emote/level/channel/name and locates emoji tokens in text. The
 * emoji and emote names are kept in public static HashSets that stay null until addEmoji2List or
 * addEmote2List fills them. Each of those calls replaces the set for its level instead of merging
 * into it. getEmojiList reads the four emoji sets, so it returns an empty list until at least one
 * has been loaded.
 */
package io.daltador.util;

import android.text.TextUtils;

import go.daltador.type.EmoteLevel;

import io.daltador.bean.EmojiLevel;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class EmoteUtil {

    /**
     * Multiplier applied to parsed and fallback sizes; at 1 the sizes pass through unchanged.
     */
    private static double SCALE = 1;

    public static int[] getEmoteSize(String emoteCode) {
        // Takes the text between the first and second underscore; a code without an underscore
        // throws ArrayIndexOutOfBoundsException.
        String sizeCode = emoteCode.split("_")[1];
        int[] size = new int[2];
        // Six characters are read as a three-digit width then a three-digit height, so 120080
        // gives 120 by 80. Non-numeric text falls back to 300 by 300, and any other length returns
        // 0 by 0.
        if (sizeCode.length() == 6) {
            try {
                int width = Integer.valueOf(sizeCode.substring(0, 3));
                int height = Integer.valueOf(sizeCode.substring(3, sizeCode.length()));
                size[0] = (int)(width * SCALE);
                size[1] = (int)(height * SCALE);
                return size;
            } catch (Exception e) {
                size[0] = (int)(300 * SCALE);
                size[1] = (int)(300 * SCALE);
                return size;
            }
        }
        return size;
    }

    public static String getEmoteName(String emote) {
        String[] list = emote.split("/");
        String str;
        if (list.length == 4) {
            str = list[3];
            // With exactly four slash-separated parts, returns the last part minus its final
            // character; any other count gives null.
            str = str.substring(0, str.length() - 1);
            return str;
        }
        return null;

    }

    public static EmoteLevel getEmoteLevel(String emote) {
        String[] list = emote.split("/");
        if (list.length == 4) {
            // user and mine both map to USER_LEVEL; the default branch, though listed first,
            // catches only unmatched values.
            switch (list[1]) {
                default:
                    return null;
                case "vip":
                    return EmoteLevel.VIP_LEVEL;
                case "user":
                case "mine":
                    return EmoteLevel.USER_LEVEL;
                case "global":
                    return EmoteLevel.GLOBAL_LEVEL;
                case "channel":
                    return EmoteLevel.CHANNEL_LEVEL;
            }

        }
            return null;

    }

    /**
     * Detect whether given string is Emote Pattern.
     * :emote/[level]/[channel]/[emote]
     *
     * @param emote should be formated as daltador emote pattern
     * @return current string is emote pattern
     */
    public static boolean isEmoteFormat(String emote) {
        if (TextUtils.isEmpty(emote)) {
            return false;
        }
        if (!emote.startsWith(":emote/"))
            return false;
        String[] parts = emote.split("/");
        if (parts.length != 4)
            return false;
        // The accepted levels are mine, channel, global and vip, so a user-level code that
        // getEmoteLevel accepts fails here.
        if (!parts[1].equals("mine")
                && !parts[1].equals("channel")
                && !parts[1].equals("global")
                && !parts[1].equals("vip"))
            return false;
        // The last part must split into exactly two underscore pieces, the second one seven
        // characters long.
        parts = parts[3].split("_");
        return parts.length == 2 && parts[1].length() == 7;
    }

    public static HashSet<String> channelEmoji = null;
    public static HashSet<String> globalEmoji = null;
    public static HashSet<String> mVipEmoji = null;
    public static HashSet<String> mSubbedEmoji = null;
    public static HashSet<String> channelEmotes = null;
    public static HashSet<String> mChannelEmotes = null;
    public static HashSet<String> mFavorEmotes = null;

    /**
     * Returns a start index and an inclusive end index for each space-separated token of at least
     * two graphemes found in any loaded emoji set. The indices count graphemes, not String chars.
     * Example: for "hi abc" with abc in globalEmoji, "hi" is rejected and abc spans graphemes 3 to
     * 5, giving [3, 5].
     */
    public static List<Integer> getEmojiList(String str) {
        List<Integer> list = new ArrayList<Integer>();
        List<String> unicodeList = getUnicodeCharacters(str);
        int i = 0;
        int len = unicodeList.size();
        while (i < len) {
            int begin = i;
            // Skips leading spaces; if only spaces remain, begin reaches len, the span is empty
            // and the loop ends.
            while (begin < len) {
                if (!unicodeList.get(begin).equals(" ")) {
                    break;
                }
                begin++;
            }
            int j = begin + 1;
            int end = -1;
            while (j < len) {
                if (unicodeList.get(j).equals(" ")) {
                    end = j;
                    break;
                }
                j++;
            }
            if (end == -1) {
                end = len;
            }
            if (end - begin >= 2) {
                StringBuilder tmp = new StringBuilder();
                for (int k = begin; k < end; k++) {
                    tmp.append(unicodeList.get(k));
                }
                String tmpStr = tmp.toString();

                boolean isEmoji = false;
                if (globalEmoji != null && globalEmoji.contains(tmpStr)) {
                    isEmoji = true;
                } else if (channelEmoji != null && channelEmoji.contains(tmpStr)) {
                    isEmoji = true;
                } else if (mVipEmoji != null && mVipEmoji.contains(tmpStr)) {
                    isEmoji = true;
                } else if (mSubbedEmoji != null && mSubbedEmoji.contains(tmpStr)) {
                    isEmoji = true;
                }
                if (isEmoji) {
                    list.add(begin);
                    list.add(end - 1);
                }
            }
            // Steps past the space that closed the token.
            i = end + 1;
        }
        return list;
    }

    public static List<String> getUnicodeCharacters(String str)
    {
        List<String> charList = new ArrayList<>();
        // Splits into user-perceived characters, so a surrogate pair or a letter with combining
        // marks stays one element; an empty string gives an empty list.
        BreakIterator boundary = BreakIterator.getCharacterInstance();
        boundary.setText(str);
        int start = boundary.first();
        int end;
        for (end = boundary.next(); end != BreakIterator.DONE;
             start = end, end = boundary.next()) {
            String i = str.substring(start, end);
            charList.add(i);
        }
        return charList;
    }

    public static void addEmoji2List(List<String> strList, EmojiLevel level) {
        // MINE fills mVipEmoji; unlisted levels leave every set unchanged, and a null level throws
        // NullPointerException at the switch.
        switch (level) {
            case GLOBAL:
                globalEmoji = new HashSet<>();
                globalEmoji.addAll(strList);
                break;
            case MINE:
                mVipEmoji = new HashSet<>();
                mVipEmoji.addAll(strList);
                break;
            case SUBBED:
                mSubbedEmoji = new HashSet<>();
                mSubbedEmoji.addAll(strList);
                break;
            case CHANNEL:
                channelEmoji = new HashSet<>();
                channelEmoji.addAll(strList);
                break;
        }
    }

    /**
     * Replace the emote set of the given level with the given emotes.
     */
    public static void addEmote2List(List<String> strList, EmojiLevel level) {
        // GLOBAL fills mFavorEmotes and MINE fills mChannelEmotes; SUBBED and other unlisted
        // levels change nothing.
        switch (level) {
            case GLOBAL:
                mFavorEmotes = new HashSet<>();
                mFavorEmotes.addAll(strList);
                break;
            case MINE:
                mChannelEmotes = new HashSet<>();
                mChannelEmotes.addAll(strList);
                break;
            case CHANNEL:
                channelEmotes = new HashSet<>();
                channelEmotes.addAll(strList);
                break;
        }
    }
}
