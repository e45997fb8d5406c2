package com.talrarel.pro.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * UI string table and the hidden-string calls. The table is the language file that SplashActivity
 * downloads: the reply envelope whose "data" array holds the texts, read by index. Before a table is
 * loaded every text is empty. The byte-array members decode nothing and give the empty string.
 */
public class StringResources {

    private static final StringResources instance = new StringResources();

    private String[] loaded = new String[0];
    private String[] strings = new String[0];

    public static StringResources getInstance() {
        return instance;
    }

    public static StringResources get() {
        return instance;
    }

    public static StringResources instance() {
        return instance;
    }

    public static StringResources current() {
        return instance;
    }

    public static StringResources getStrings() {
        return instance;
    }

    /**
     * Reads the language file of the current language (the file SplashActivity downloads) into the
     * table; applyStrings() puts it in use.
     */
    public void loadStrings() {
        String lang = LanguageUtil.getLanguageCode(ResourceUtil.getContext());
        // The file name ends with the locale language, as AppShareUtils.getLanguage2() gives it.
        File file = new File(StorageUtils.getDownloadFilePath() + File.separator + lang + File.separator
                + lang + Locale.getDefault().getLanguage() + ".txt");
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONArray data = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)).getJSONArray("data");
            String[] table = new String[data.length()];
            for (int i = 0; i < table.length; i++) {
                table[i] = data.optString(i, "");
            }
            loaded = table;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyStrings() {
        strings = loaded;
    }

    public String getString(int index) {
        String[] table = strings;
        return index >= 0 && index < table.length ? table[index] : "";
    }

    public String getText(int index) {
        return getString(index);
    }

    public String get(int index) {
        return getString(index);
    }

    public String resolve(int index) {
        return getString(index);
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String getInstance(byte[] data, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }

    public static String fromBytes(byte[] data, byte[] key) {
        return "";
    }

    public static String getKey(byte[] data, byte[] key) {
        return "";
    }

    public static String getText(byte[] data, byte[] key) {
        return "";
    }

    public static String getString(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeString(byte[] data, byte[] key) {
        return "";
    }

    public static String combine(byte[] data, byte[] key) {
        return "";
    }

    public static String resolve(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeKey(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeText(byte[] data, byte[] key) {
        return "";
    }

    public static String normalize(String text) {
        return text;
    }

    public static String getImageUrl(String url) {
        return url;
    }

    public static String resolveUrl(String url) {
        return url;
    }

    // Path of the theme image with this number; its hidden prefix and suffix are empty here.
    public static String getResPath(int resId) {
        return String.valueOf(resId);
    }

    public static String resolveResourceUrl(int resId) {
        return getResPath(resId);
    }
}
