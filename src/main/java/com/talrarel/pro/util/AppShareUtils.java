/*
 * Collects device and app details (Android ID, signing-certificate SHA-1, screen size, version,
 * locale) and packs them into share links. Each buildShareLink method joins the user id, app name,
 * link parameter, caller values, the ConfigKeys secret, the price flag and the Android ID between
 * decoded text pieces. It then passes that text, a prefix and a name through the
 * com.google.firebase.dynamiclinks builder chain and returns the resulting URI string.
 * showWarningDialog compares the current signing-certificate hash with a stored list; when nothing
 * matches, it shows a dialog whose buttons both open the store listing and close the activity. The
 * only shared mutable state is the hexDigits table, which toHexString refills on every call.
 */
package com.talrarel.pro.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.ui.dialogs.ConfirmDialog3;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Stateless static helpers, apart from the hexDigits table; nothing here needs an instance or a
 * setup call.
 */
public class AppShareUtils {
    /**
     * Lookup table from a value 0..15 to its upper-case hex character. It holds zero chars until
     * toHexString runs for the first time and fills it.
     */
    private static char[] hexDigits = new char[16];

    /**
     * Returns without doing anything when the activity is null or finishing, when the stored list
     * is empty, or when the current hash appears in the list. The dialog appears only when the
     * list is non-empty and has no match.
     */
    public static void showWarningDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The stored list is fetched with AppConstants.SIGNATURE_LIST_KEY. Its size is read with
        // no null check, so the call must return a list, possibly empty.
        List<String> data = com.hdl.m3u8.f.b.c(activity, AppConstants.SIGNATURE_LIST_KEY);
        if (data.size() <= 0) {
            return;
        }
        // Nothing to do when the signing certificate is one of the stored ones
        String signature = getSignatureSha1(activity);
        // Despite its name, isWarn becomes true on a match, and a match means no warning is shown.
        boolean isWarn = false;
        Iterator<String> iterator = data.iterator();
        // The loop does not stop at the first match and keeps scanning, but the outcome is the
        // same. If getSignatureSha1 returned null, a match happens only when the list itself holds
        // a null entry.
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (TextUtils.equals(item, signature)) {
                isWarn = true;
            }
        }
        if (isWarn) {
            return;
        }
        String mess = ByteTextUtil.decode(new byte[]{}, new byte[]{});
        // Confirm and cancel do the same thing: open the store listing and finish the activity.
        // Dismissing the dialog therefore still closes the screen.
        ConfirmDialog3 dialog = new ConfirmDialog3(activity,
                ByteTextUtil.decode(new byte[]{}, new byte[]{}),
                ByteTextUtil.decode(new byte[]{}, new byte[]{}), mess, "", new ConfirmDialog3.Listener() {

            @Override
            public void onConfirm() {
                openAppStore(activity);
                activity.finish();
            }

            @Override
            public void onCancel() {
                openAppStore(activity);
                activity.finish();
            }
        });
        dialog.show();
    }

    /**
     * Returns "1" only when AppState holds price info whose k1 field is exactly "0". A missing
     * price object, a null k1 or any other value gives "0". All share-link builders append this
     * flag.
     */
    public static String getPriceFlag() {
        VipProductInfo.PriceData2 priceInfo2 = AppState.getInstance().getPriceInfo();
        String value = "0";
        if (priceInfo2 != null && priceInfo2.k1 != null && TextUtils.equals(priceInfo2.k1, "0")) {
            value = "1";
        }
        return value;
    }

    /**
     * Returns "" when the settings lookup throws, so callers concatenating the result never see
     * the exception.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * Returns the SHA-1 of the first signing certificate as upper-case hex, 40 characters for a
     * 20-byte digest. Returns null when any step throws, including a missing signature array.
     */
    public static String getSignatureSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Only signatures[0] is hashed. Apps with several signers are compared on the first
            // one alone.
            Signature[] signatures = info.signatures;
            CertificateFactory cf = CertificateFactory.getInstance("");
            ByteArrayInputStream bais = new ByteArrayInputStream(signatures[0].toByteArray());
            X509Certificate cert = (X509Certificate) cf.generateCertificate(bais);
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The hash covers the DER encoding that cert.getEncoded() returns, not the raw
            // Signature bytes. Both forms hold the same certificate.
            byte[] digest = md.digest(cert.getEncoded());
            String signature = toHexString(digest);
            return signature;
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Name of the partner app that the remove-ad offer points at; "" before its info is stored.
    public static String getRemoveAdDevText(Context context) {
        AdInfo info = AppState.getInstance().getAuthInfo();
        return info == null ? "" : info.name;
    }

    /**
     * Returns the default locale's language code, for example "en" for English.
     */
    public static String getLanguage2() {
        return "" + Locale.getDefault().getLanguage();
    }

    /**
     * Unlike the other builders, this one has no try/catch and no empty checks on prefix or name,
     * so parsing or builder failures reach the caller.
     */
    public static String buildPlayStoreLink(String prefix, String name, String sku, String desc) {
        // The user id and the sku are joined with nothing between them. With user id "42", sku
        // "s1" and desc "m", the URL ends in "uid=42s1&type=m".
        String appUrl = "https://play.google.com/store/apps/details?uid=" +
                UserSession.getUserId() + "" +
                sku + "&type=" +
                desc;
        com.google.firebase.dynamiclinks.b dynamicLink = com.google.firebase.dynamiclinks.c.d()
                .a()
                .m(Uri.parse(appUrl))
                .h(prefix)
                .g(new com.google.firebase.dynamiclinks.b.b_2.a(name).a())
                .a();

        Uri uri = dynamicLink.a();
        return uri.toString();
    }

    /**
     * Returns null when prefix or name is empty, or when anything in the build throws. Otherwise
     * it returns the dynamic link as a string.
     */
    public static String buildShareLink(String prefix, String name, String vip,
                                        String text, String ext, int autoJump) {
        try {
            if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(name)) {
                return null;
            }
            String textBase64 = "";
            // Base64.DEFAULT leaves line wrapping on, so the encoding ends with a newline: "hi"
            // becomes "aGk=\n". Text longer than 57 bytes also gets a newline inside the output.
            // An empty or null text adds an empty segment.
            if (!TextUtils.isEmpty(text)) {
                textBase64 = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
            }
            // The segments are positional. Their order here is user id, "406", app name, link
            // parameter, vip, autoJump, secret, the stored share preference, ext, encoded text,
            // price flag, Android ID. Reordering or dropping one shifts every later value.
            String linkText = ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    UserSession.getUserId() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    "406" +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getString(R.string.app_name) +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getLinkParam() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    vip +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    autoJump +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ConfigKeys.getSecret() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    PreferenceUtils.getString2(App.getAppContext(), AppConstants.SHARE_PREF_KEY, "") +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ext +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    textBase64 +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getPriceFlag() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getAndroidId(App.getAppContext());

            String appUrl = linkText;

            // prefix and name are the two values checked for emptiness above. The parsed appUrl,
            // prefix and name are the only inputs to this chain.
            com.google.firebase.dynamiclinks.b dynamicLink = com.google.firebase.dynamiclinks.c.d()
                    .a()
                    .m(Uri.parse(appUrl))
                    .h(prefix)
                    .g(new com.google.firebase.dynamiclinks.b.b_2.a(name).a())
                    .a();

            Uri uri = dynamicLink.a();
            return uri.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same layout as buildShareLink, except subVip takes the slot that buildShareLink fills with
     * the stored share preference.
     */
    public static String buildShareLinkVariant(String prefix, String name, String vip,
                                               String text, String ext, String subVip, int autoJump) {
        try {
            if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(name)) {
                return null;
            }
            String textBase64 = "";
            if (!TextUtils.isEmpty(text)) {
                textBase64 = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
            }
            String linkText = ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    UserSession.getUserId() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    "406" +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getString(R.string.app_name) +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getLinkParam() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    vip +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    autoJump +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ConfigKeys.getSecret() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    subVip +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ext +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    textBase64 +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getPriceFlag() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getAndroidId(App.getAppContext());

            String appUrl = linkText;

            com.google.firebase.dynamiclinks.b dynamicLink = com.google.firebase.dynamiclinks.c.d()
                    .a()
                    .m(Uri.parse(appUrl))
                    .h(prefix)
                    .g(new com.google.firebase.dynamiclinks.b.b_2.a(name).a())
                    .a();

            Uri uri = dynamicLink.a();
            return uri.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a link with no autoJump segment. Here the Android ID sits before subVip, the price
     * flag comes after subVip, and the caller's extra value ends the link, so the positions differ
     * from the other builders.
     */
    public static String buildShareLinkAlt(String prefix, String name, String vip,
                                           String text, String ext, String subVip, String extra) {
        try {
            if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(name)) {
                return null;
            }
            String textBase64 = "";
            if (!TextUtils.isEmpty(text)) {
                textBase64 = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
            }
            String linkText = ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    UserSession.getUserId() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    "406" +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getString(R.string.app_name) +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getLinkParam() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    vip +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ConfigKeys.getSecret() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    PreferenceUtils.getString2(App.getAppContext(), AppConstants.SHARE_PREF_KEY, "") +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ext +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    textBase64 +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getAndroidId(App.getAppContext()) +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    subVip +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getPriceFlag() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    extra;

            String appUrl = linkText;

            com.google.firebase.dynamiclinks.b dynamicLink = com.google.firebase.dynamiclinks.c.d()
                    .a()
                    .m(Uri.parse(appUrl))
                    .h(prefix)
                    .g(new com.google.firebase.dynamiclinks.b.b_2.a(name).a())
                    .a();

            Uri uri = dynamicLink.a();
            return uri.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the package lookup throws. The version getters below dereference the
     * result directly.
     */
    private static PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Unlike the other builders, this one Base64-encodes ext and viking as well as text. It also
     * adds a paid flag from AppState and a constant "1", and it places iks in two consecutive
     * slots.
     */
    public static String buildShareLinkFull(String prefix, String name, String vip,
                                            String text, String ext, String subVip, String iks,
                                            String miko, String viking
    ) {
        try {
            if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(name)) {
                return null;
            }
            String textBase64 = "";
            if (!TextUtils.isEmpty(text)) {
                textBase64 = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
            }
            // ext and viking use the same DEFAULT encoding as text, so each gains a trailing
            // newline. An empty input leaves its slot empty.
            String extBase64 = "";
            if (!TextUtils.isEmpty(ext)) {
                extBase64 = Base64.encodeToString(ext.getBytes(), Base64.DEFAULT);
            }
            String vikingBase64 = "";
            if (!TextUtils.isEmpty(viking)) {
                vikingBase64 = Base64.encodeToString(viking.getBytes(), Base64.DEFAULT);
            }
            // This layout contains three decoded pieces in a row after miko and a literal ""
            // segment. Several slot boundaries therefore carry no value, and the count of pieces
            // has to stay as is for later values to keep their positions.
            String linkText = ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    UserSession.getUserId() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    "406" +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getString(R.string.app_name) +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getLinkParam() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    vip +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    (AppState.getInstance().hasPaidFlags() ? "1" : "0") +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    "1" +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ConfigKeys.getSecret() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    extBase64 +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    subVip +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    iks +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    iks +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    miko +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    PreferenceUtils.getString2(App.getAppContext(), AppConstants.SHARE_PREF_KEY, "") +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    "" +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    textBase64 +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    vikingBase64 +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getPriceFlag() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getAndroidId(App.getAppContext());

            String appUrl = linkText;

            com.google.firebase.dynamiclinks.b dynamicLink = com.google.firebase.dynamiclinks.c.d()
                    .a()
                    .m(Uri.parse(appUrl))
                    .h(prefix)
                    .g(new com.google.firebase.dynamiclinks.b.b_2.a(name).a())
                    .a();

            Uri uri = dynamicLink.a();
            return uri.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reports the current display size as height, then width. A 1080 by 2340 portrait screen gives
     * "2340*1080"; after rotation, the order flips to "1080*2340".
     */
    public static String getScreenResolution(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return height + "*" + width;
    }

    /**
     * The shortest layout: ext follows vip directly, and there is no autoJump or subVip. The
     * secret, share preference, encoded text, price flag and Android ID come after it.
     */
    public static String buildShareLinkShort(String prefix, String name, String vip, String text, String ext) {
        try {
            if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(name)) {
                return null;
            }
            String textBase64 = "";
            if (!TextUtils.isEmpty(text)) {
                textBase64 = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
            }
            String linkText = ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    UserSession.getUserId() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    "406" +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getString(R.string.app_name) +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ResourceUtil.getLinkParam() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    vip +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ext +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    ConfigKeys.getSecret() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    PreferenceUtils.getString2(App.getAppContext(), AppConstants.SHARE_PREF_KEY, "") +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    textBase64 +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getPriceFlag() +
                    ByteTextUtil.decode(new byte[]{}, new byte[]{}) +
                    getAndroidId(App.getAppContext());

            String appUrl = linkText;

            com.google.firebase.dynamiclinks.b dynamicLink = com.google.firebase.dynamiclinks.c.d()
                    .a()
                    .m(Uri.parse(appUrl))
                    .h(prefix)
                    .g(new com.google.firebase.dynamiclinks.b.b_2.a(name).a())
                    .a();

            Uri uri = dynamicLink.a();
            return uri.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Requires the package lookup to succeed. A null PackageInfo from getPackageInfo2 would throw
     * a NullPointerException here.
     */
    public static int getVersionCode(Context context) {
        int verCode = getPackageInfo2(context).versionCode;
        return verCode;
    }

    /**
     * Same precondition as getVersionCode; the versionName field itself may also be null.
     */
    public static String getVersionName(Context context) {
        String verName = getPackageInfo2(context).versionName;
        return verName;
    }

    /**
     * Opens this app's own listing. It first tries a view intent restricted to one handler
     * package, then falls back to an unrestricted intent with a different URI.
     */
    public static void openAppStore(Context context) {
        Uri uri;
        Intent In;
        try {
            uri = Uri.parse(ByteTextUtil.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            In = new Intent(Intent.ACTION_VIEW);
            In.setData(uri);
            In.setPackage(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
            // resolveActivity is checked before starting, so a missing handler moves to the
            // fallback instead of throwing. If neither intent resolves, nothing happens and the
            // caller gets no signal.
            if (In.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(In);
            } else {
                uri = Uri.parse(ByteTextUtil.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
                In = new Intent(Intent.ACTION_VIEW);
                In.setData(uri);
                if (In.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(In);
                }
            }
        } catch (ActivityNotFoundException anfe) {

        }
    }

    /**
     * Same two-step lookup as openAppStore, but for any package name. It swallows every Exception,
     * not only ActivityNotFoundException.
     */
    public static void openMarketForPackage(Context context, String packageName) {
        Uri uri;
        Intent In;
        try {
            uri = Uri.parse(ByteTextUtil.decode(new byte[]{}, new byte[]{}) + packageName);
            In = new Intent(Intent.ACTION_VIEW);
            In.setData(uri);
            In.setPackage(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
            if (In.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(In);
            } else {
                uri = Uri.parse(ByteTextUtil.decode(new byte[]{}, new byte[]{}) + packageName);
                In = new Intent(Intent.ACTION_VIEW);
                In.setData(uri);
                if (In.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(In);
                }
            }
        } catch (Exception anfe) {

        }
    }

    /**
     * Converts bytes to upper-case hex, two characters per byte with no separators. It rewrites
     * the shared table on each call, which stores the same values every time.
     */
    private static String toHexString(byte[] b) {
        // digits 0-9
        for (int i = 0; i < (char) (10); i++) {
            // 48 is the code of '0', so indexes 0..9 map to '0'..'9'.
            hexDigits[i] = (char) (48 + i);

        }
        // upper-case letters A-F
        for (int i = 10; i < 16; i++) {
            // 65 is the code of 'A', so indexes 10..15 map to 'A'..'F'.
            hexDigits[i] = (char) (65 + i - 10);
        }
        StringBuilder builder = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xff turns the signed byte into 0..255 before splitting it into high
            // and low nibbles. For -85: 171 / 16 = 10 gives 'A', and 171 % 16 = 11 gives 'B', so
            // the pair is "AB".
            builder.append(hexDigits[(b[i] & 0x00ff) / 16]);
            builder.append(hexDigits[(b[i] & 0x00ff) % 16]);
        }
        return builder.toString();
    }

}
