/*
 * Share helpers, plus a few related ones: showing the rate dialog, reading a saved value, turning
 * a form request into a query string and refreshing quota state. Each share entry point shows a
 * LoadingDialog, asks ApiService for share texts and links, and dismisses the dialog when a reply
 * arrives. It then builds an ACTION_SEND intent and shows it through a chooser. checkQuota writes
 * quota flags to preferences, fills StorageUtils.recentItems and keeps its notice in the static
 * tipMessage. fetchLockMessage builds the same lock texts as shareLink but passes them to a
 * callback.
 */
package com.talrarel.pro.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.talrarel.pro.base.App;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.ShareInfo;
import com.talrarel.pro.data.bean.ConfigItem;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ui.dialogs.RateDialog;
import com.talrarel.pro.ui.popwindow.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class ShareUtils {
    /**
     * Written by checkQuota and read back there when it builds the last list entry. A reply that
     * sets no new text leaves the previous message in place.
     */
    public static String tipMessage = "";

    /**
     * Upstream work runs on the RxJava io scheduler. Items, errors and completion reach subscriber
     * on the Android main thread, so the subscriber may update views.
     */
    public static <T> void subscribeIoMain(io.reactivex.Flowable<T> observable, org.reactivestreams.Subscriber<T> subscriber) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Returns true only when a RateDialog is shown. A null or finishing activity returns false,
     * and so does false stored under SHOW_RATE_DIALOG (a missing key counts as true); in those
     * cases callback is never called.
     */
    public static boolean showDialog(Activity activity, DismissCallback callback) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        boolean isShow = PreferenceUtils.getBoolean2(activity, PrefKeys.SHOW_RATE_DIALOG, true);
        if (isShow) {
            RateDialog dialog = new RateDialog(activity);
            dialog.show();
            // callback may be null; when set, it runs each time this dialog is dismissed.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (callback != null) {
                        callback.onDismiss();
                    }
                }
            });
            return true;
        }
        return false;
    }
    public static String getSavedValue() {
        // SpCache returns an Object, which is cast to String here, with the empty string as the
        // default. A non-String value stored under SAVED_VALUE would throw ClassCastException at
        // this cast.
        String val = (String) SpCache.getSpValue(App.getInstance().getApplicationContext(), PrefKeys.SAVED_VALUE, "");
        return val;
    }
    public interface DismissCallback {
        void onDismiss();
    }
    public static String formBodyToString(retrofit2.Call request) {
        // Joins the already-encoded names and values as name=value pairs separated by '&'. For
        // example, fields a=1 and b=2 give "a=1&b=2". A body that is not a FormBody, including a
        // null body, yields an empty string.
        StringBuffer b = new StringBuffer();
        RequestBody body = request.request().body();
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                if (i != 0) {
                    b.append("&");
                }
                b.append(formBody.encodedName(i) + "=" + formBody.encodedValue(i));
            }
        }
        return b.toString();
    }
    public static void checkQuota(Context context) {
        // The list is emptied before the request. It stays empty until a reply arrives, and stays
        // empty after an error reply because onCodeReceived does nothing.
        StorageUtils.recentItems.clear();
        ApiService.fetchSimpleC(new StatusListener() {
            @Override
            public void onMessageReceived(int code, String response) {
                ConfigItem itemInfo = JsonUtils.fromJson2(response, ConfigItem.class);
                // When hasPaidFlags is true the counts are not compared: QUOTA_REACHED is set to
                // true and QUOTA_NOTICE to false.
                if (AppState.getInstance().hasPaidFlags()) {
                    tipMessage = StringResources.getInstance().getString(716);
                    PreferenceUtils.putBoolean2(context, PrefKeys.QUOTA_REACHED, true);
                    PreferenceUtils.putBoolean2(context, PrefKeys.QUOTA_NOTICE, false);
                } else {
                    // When the reply carries no data on this path, no flag is written and
                    // tipMessage keeps its earlier value.
                    if (itemInfo.getData() != null) {
                        int totalQuota = itemInfo.getData().getCnts();
                        int usedQuota = itemInfo.getData().getCur_cnts();
                        // The full-quota test runs first, so cnts 0 with cur_cnts 0 counts as
                        // reached, not unused. With cnts 10 and cur_cnts 4 it falls to the last
                        // branch, which formats its string with the remaining count 6.
                        if (usedQuota >= totalQuota) {
                            tipMessage = StringResources.getInstance().getString(715);
                            PreferenceUtils.putBoolean2(context, PrefKeys.QUOTA_REACHED, true);
                        } else if (usedQuota == 0) {
                            PreferenceUtils.putBoolean2(context, PrefKeys.QUOTA_REACHED, false);
                            tipMessage = StringResources.getInstance().getString(714);
                        } else {
                            tipMessage = TextFormatter.format(StringResources.getInstance().getString(721), totalQuota - usedQuota);
                            PreferenceUtils.putBoolean2(context, PrefKeys.QUOTA_REACHED, false);
                            PreferenceUtils.putBoolean2(context, PrefKeys.QUOTA_NOTICE, false);
                        }
                    }
                }
                if (itemInfo.getItemData() != null) {
                    StorageUtils.recentItems.addAll(itemInfo.getItemList());
                }
                // On every reply that gets this far, an entry with type "-100" and an empty colour
                // carrying tipMessage is appended after any items copied from the reply.
                ConfigItem.DataBean3 dataBean3 = new ConfigItem.DataBean3();
                dataBean3.setText(tipMessage);
                dataBean3.setColor("");
                dataBean3.setType("-100");
                StorageUtils.recentItems.add(dataBean3);

                // Posted only after recentItems is complete, so listeners reacting to the event
                // read the finished list.
                EventBus.getInstance().post(StringResources.decode(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onCodeReceived(int code, String error) {
            }
        });
    }
    private static void shareAppLink(Context context, String type, int eventCode1, int eventCode2, String label, String songId) {
        // The loading dialog stays up until one of the two callbacks below closes it.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        // The request combines type with the stored SHARE_ARGUMENT string, which defaults to empty
        // when nothing was saved.
        ApiService.fetchPair(type, PreferenceUtils.getString2(context, PrefKeys.SHARE_ARGUMENT, ""), new StatusListener() {
            @Override
            public void onMessageReceived(int code, String response) {
                ShareInfo itemInfo = JsonUtils.fromJson2(response, ShareInfo.class);
                try {
                    // The dialog is left alone when its Activity is finishing. Any exception from
                    // dismiss is swallowed, so the reply is still handled.
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
                // A chooser opens only for a "200" status with data present and one specific type.
                // Any other reply just closes the dialog.
                if (itemInfo != null && itemInfo.getData() != null && itemInfo.getStatus().equals("200")) {
                    ShareInfo.DataBean data = itemInfo.getData();
                    if (data != null && type.equals(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        String defaultHint;
                        String defaultText;
                        // eventCode1 selects the link set: 2 picks the appm7 text and link, and
                        // any other value picks the app7 pair.
                        if (eventCode1 == 2) {
                            defaultHint = data.getAppm7_link();
                            defaultText = data.getAppm7_text();
                        } else {
                            defaultHint = data.getApp7_link();
                            defaultText = data.getApp7_text();
                        }
                        EventReporter.reportNumbered(eventCode2, StringResources.decode(new byte[]{}, new byte[]{}), 1);
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        // The body is the text, a newline, then the link. Text "Try this" and link
                        // L give "Try this\nL".
                        String shareBody = defaultText + "\n" + defaultHint;
                        sharingIntent.setType(StringResources.decode(new byte[]{}, new byte[]{}));
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                    }
                }
            }
            @Override
            public void onCodeReceived(int code, String error) {
                try {
                    // On an error reply only the dialog is closed. No event is reported and no
                    // chooser opens.
                    if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    private static void shareSongWithFile(Context context, String type, String id, int eventCode, String filePath, String label) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        // Fetches with the same arguments as shareAppLink. One type value shares the app link, and
        // every other type shares a song link built from id and label.
        ApiService.fetchPair(type, PreferenceUtils.getString2(context, PrefKeys.SHARE_ARGUMENT, ""), new StatusListener() {
            @Override
            public void onMessageReceived(int code, String response) {
                ShareInfo itemInfo = JsonUtils.fromJson2(response, ShareInfo.class);
                if (itemInfo != null) {
                    try {
                        if (context instanceof Activity) {
                            if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                                dialog.dismiss();
                            }
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                    if (itemInfo != null && itemInfo.getData() != null && itemInfo.getStatus().equals("200")) {
                        ShareInfo.DataBean data = itemInfo.getData();
                        if (data != null) {
                            if (type.equals(StringResources.decode(new byte[]{}, new byte[]{}))) {
                                String defaultHint;
                                String defaultText;
                                // When DataSource.isDowbload() is false, the link is a
                                // StringResources.decode prefix followed by the package name. The
                                // text is empty, so the shared body starts with a newline.
                                if (!DataSource.isDowbload()) {
                                    defaultHint = StringResources.decode(new byte[]{}, new byte[]{})+ context.getPackageName() ;
                                    defaultText = "";
                                }else{

                                    // useAppmLinks chooses between the appm and app text and link
                                    // pairs in the reply. eventCode is reported only on this app
                                    // branch.
                                    if (AppState.getInstance().useAppmLinks()) {
                                        defaultHint = data.getAppm_link();
                                        defaultText = data.getAppm_text();
                                    } else {
                                        defaultHint = data.getApp_link();
                                        defaultText = data.getApp_text();
                                    }
                                }
                                EventReporter.reportNumbered(eventCode, StringResources.decode(new byte[]{}, new byte[]{}), 1);
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                String shareBody = defaultText + "\n" + defaultHint;
                                sharingIntent.setType(StringResources.decode(new byte[]{}, new byte[]{}));
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                            }else {
                                // The song link is the server link followed by id and label,
                                // joined by fixed separators. Spaces in label become underscores,
                                // so "My Song" appears as "My_Song".
                                String hint = data.getSong_link() + StringResources.decode(new byte[]{}, new byte[]{}) + id +
                                        StringResources.decode(new byte[]{}, new byte[]{}) + StringResources.decode(new byte[]{}, new byte[]{}) + label.replace(" ","_");
                                // A placeholder in the server's song text is replaced by the label
                                // as given, spaces kept.
                                String divine = data.getSong_text().replace(StringResources.decode(new byte[]{}, new byte[]{}), label);
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                String shareBody = divine + "\n" + hint;
                                sharingIntent.setType(StringResources.decode(new byte[]{}, new byte[]{}));
                                sharingIntent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), true);
                                // Attach the local file, if there is one, to the shared text
                                if (!TextUtils.isEmpty(filePath)) {
                                    // Skipped for shareSong's empty filePath, and also when the
                                    // path names a missing file or a directory; the share then
                                    // stays plain text.
                                    File file = new File(filePath);
                                    if (file.exists() && file.isFile()) {
                                        shareBody = FileUtil.getFileName(filePath) + "\n" + shareBody;
                                        sharingIntent.setType("*/*");
                                        sharingIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.getFileUri(context, file));
                                    }
                                }
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                            }
                        }
                    }
                }
            }
            @Override
            public void onCodeReceived(int code, String error) {
                try {
                    if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    private static void shareLinkByType(Context context, String type, String id, String label, int eventCode) {
        // Share data comes from ApiService.fetchEmptyPost without a type argument. The type chosen
        // here then decides which text and link in the reply are used.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        ApiService.fetchEmptyPost(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String error) {
                // An error only closes the dialog. No chooser opens and nothing is reported.
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onMessageReceived(int code, String response) {
                // The dialog is closed before the reply is parsed, so it is gone even if building
                // the intent fails.
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
                ShareInfo itemInfo = JsonUtils.fromJson2(response, ShareInfo.class);
                if (itemInfo.getData() != null) {
                    ShareInfo.DataBean data = itemInfo.getData();
                    if (data != null) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        // "app" shares the app link the same way shareSongWithFile does, choosing
                        // between the appm and app fields with useAppmLinks and reporting
                        // eventCode under "more".
                        if (type.equals("app")) {
                            String defaultHint;
                            String defaultText;
                            if (AppState.getInstance().useAppmLinks()) {
                                defaultHint = data.getAppm_link();
                                defaultText = data.getAppm_text();
                            } else {
                                defaultHint = data.getApp_link();
                                defaultText = data.getApp_text();
                            }
                            EventReporter.reportNumbered(eventCode, "more", 1);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, defaultText + "\n" + defaultHint);
                            context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                        } else if(type.equals("tt_lock")) {
                            // Lock and song types build link + "para1=" + id + "&para2=N&para3=" +
                            // label, with spaces turned into underscores. For id 42 and label "My
                            // Song", tt_lock gives "...para1=42&para2=3&para3=My_Song". The "xxx"
                            // in the text becomes the label as given.
                            String hint = data.getttlockText2();
                            String divine = data.getTtlocklink() + "para1=" + id + "&para2=3&para3=" + label.replace(" ","_");
                            String divime = hint.replace("xxx", label);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, divime + "\n" + divine);
                            context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                        }else if(type.equals(StringResources.decode(new byte[]{},new byte[]{}))) { 
                            String hint = data.getTttext();
                            String divine = data.getTtlink() + "para1=" + id + "&para2=3&para3=" + label.replace(" ","_");
                            String divime = hint.replace("xxx", label);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, divime + "\n" + divine);
                            context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                        }else if(type.equals("m_lock")) {
                            String hint = data.getmlockText1();
                            // m_lock differs from tt_lock in its text and link fields and in using
                            // para2=2.
                            String divine = data.getMlocklink() + "para1=" + id + "&para2=2&para3=" + label.replace(" ","_");
                            String divime = hint.replace("xxx", label);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, divime + "\n" + divine);
                            // From an Activity, the chooser starts with request code 1001, so that
                            // Activity's onActivityResult is called when the user returns. Other
                            // contexts get no result back.
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                            }
                        }else if(type.equals("")) {
                            String hint = data.getMtext();
                            String divine = data.getMlink() + "para1=" + id + "&para2=2&para3=" + label.replace(" ","_");
                            String divime = hint.replace("xxx", label);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, divime + "\n" + divine);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                            }
                        }else if(type.equals("top")) {
                            String hint = data.getTopic_text();
                            // "top" adds only "&para2=" and the id to the topic link. label must
                            // contain '@' followed by a second part, or parts[1] throws
                            // ArrayIndexOutOfBoundsException.
                            String divine = data.getTopic_link() + "&para2=" + id;
                            // label holds two parts separated by '@'
                            String[] parts = label.split("@");
                            String divime = hint.replace("", parts[0]).replace("", parts[1]);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, divime + "\n" + divine);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                            }
                        }else {
                            // Any other type shares only the id as plain text, with no server text
                            // or link, and no event is reported.
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + id);
                            context.startActivity(Intent.createChooser(sharingIntent, StringResources.getInstance().getString(331)));
                        }
                    }
                }
            }
        });
    }
    public static void shareSong(Context context, String type, String id, int eventCode, String label) {
        // Passes an empty file path, so no file is attached and the share stays text only.
        shareSongWithFile(context, type, id, eventCode, "", label);
    }
    public static void shareApp(Context context, String type, int eventCode1, int eventCode2, String songId) {
        // Passes an empty label; shareAppLink builds the body only from the text and link in the
        // server reply.
        shareAppLink(context, type, eventCode1, eventCode2, "", songId);
    }
    public static void shareLink(Context context, String type, String id, String label, int eventCode) {
        shareLinkByType(context, type, id, label, eventCode);
    }
    public static void fetchLockMessage(Activity activity, String type, String id, String label, TextCallback callback) {
        // Uses the same lock link building as shareLinkByType, but hands the text and link to
        // callback instead of opening a chooser.
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();

        ApiService.fetchEmptyPost(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String error) {
                try {
                    if (activity instanceof Activity && dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onMessageReceived(int code, String response) {
                try {
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                ShareInfo itemInfo = JsonUtils.fromJson2(response, ShareInfo.class);
                if (itemInfo.getData() != null) {
                    ShareInfo.DataBean data = itemInfo.getData();
                    if (data != null) {
                        // Only tt_lock and m_lock produce a result. Any other type, or a reply
                        // without data, leaves callback uncalled.
                        if(type.equals("tt_lock")) {
                            String m4 = data.getttlockText2();
                            String m5 = data.getTtlocklink() + "para1=" + id + "&para2=3&para3=" + label.replace(" ","_");
                            // For label "My Song", every "xxx" in the text becomes "My Song",
                            // while the link carries "My_Song".
                            String value = m4.replace("xxx", label);
                            if (callback != null) {
                                callback.onTextReady(value, m5);
                            }
                        }else if(type.equals("m_lock")) {
                            String m1 = data.getmlockText1();
                            String m2 = data.getMlocklink() + "para1=" + id + "&para2=2&para3=" + label.replace(" ","_");
                            String value = m1.replace("xxx", label);
                            if (callback != null) {
                                callback.onTextReady(value, m2);
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * text is the message with the label filled in; link is the lock URL built from id and label.
     */
    public interface TextCallback {
        void onTextReady(String text, String link);
    }
}
