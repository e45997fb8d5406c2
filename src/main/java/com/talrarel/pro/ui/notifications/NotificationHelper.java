/*
 * Builds and posts push notifications with custom collapsed and expanded layouts, and cancels them
 * by id. parseBundle first turns a push Bundle into a PushNoticeBean. One of the three show
 * methods then creates a NotificationCompat.Builder and asks ImageLoader for the bean's image, and
 * both the success and failure callbacks pass the bitmap, or null, to the matching build method.
 * Each build method fills both views, attaches a tap intent to HomeActivity, creates the channel
 * on Android 8+ and posts. All paths share the singleton's notification manager and the static
 * context stored at construction.
 */
package com.talrarel.pro.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.PushNoticeBean;
import com.talrarel.pro.receiver.ReceiverKeys;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;

import java.util.Iterator;

public class NotificationHelper {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static NotificationHelper instance;
    /**
     * Fetched once in the constructor. The cancel methods check it for null before use.
     */
    NotificationManager notificationManager;
    Notification.Builder notificationBuilder;
    /**
     * The id cancelCurrent removes, which is the one NotificationActionReceiver's code 4 targets.
     */
    private int cancelId = 123;
    /**
     * Static and set by the constructor from the first getInstance caller's context, stored as
     * given. The build methods take the package name, stack builder and intents from it.
     */
    private static Context appContext;
    /**
     * Fallback notify id in buildTextNotification when the bean's fb id does not parse as an int.
     */
    private static int defaultId = 321;

    /**
     * Runs at most once, from getInstance while holding the class lock.
     */
    private NotificationHelper(Context context) {
        appContext = context;
        // Get the notification manager instance
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(context);
    }
    /**
     * Text variant: songName fills the title view in place of the bean's title. The notify id
     * falls back to defaultId instead of aborting, unlike the eid and fb paths.
     */
    private void buildTextNotification(Bitmap albumArt, PushNoticeBean pushNoticeBean, NotificationCompat.Builder builder, String songClass, String songName) {
        // The first view is the collapsed content and the second the expanded content. Every
        // setter below is applied to both, so they show the same data.
        RemoteViews winePrius = new RemoteViews(appContext.getPackageName(), R.layout.p23index_durations);
        RemoteViews freezerAlto = new RemoteViews(appContext.getPackageName(), R.layout.b22listen_moments);
        // A null bitmap, passed after a failed load, leaves the image view as the layout defines
        // it.
        if (albumArt != null) {
            winePrius.setImageViewBitmap(R.id.dIpt, albumArt);
            freezerAlto.setImageViewBitmap(R.id.dIpt, albumArt);
        }
        // Tapping opens HomeActivity with open type 1007 and the whole bean as an extra. putExtra
        // only accepts the bean because it is Parcelable or Serializable.
        Intent ajax = new Intent(appContext, HomeActivity.class);
        ajax.putExtra(PrefKeys.EXTRA_OPEN_TYPE, 1007);
        ajax.putExtra(PrefKeys.EXTRA_PUSH_NOTICE, pushNoticeBean);
        // addNextIntentWithParentStack places HomeActivity's declared parent activities beneath
        // it, so Back from the opened screen follows that hierarchy.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
        stackBuilder.addNextIntentWithParentStack(ajax);
        PendingIntent benefitQuark;
        // Android 12 and later require every PendingIntent to declare mutability. Older versions
        // use FLAG_UPDATE_CURRENT, so a reused request code carries this bean's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code comes from the bean's hashCode. PendingIntents with an equal
            // request code and an equal intent are treated as the same one.
            benefitQuark = stackBuilder.getPendingIntent(pushNoticeBean.hashCode(), PendingIntent.FLAG_IMMUTABLE);
        } else {
            benefitQuark = stackBuilder.getPendingIntent(pushNoticeBean.hashCode(),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        winePrius.setOnClickPendingIntent(R.id.dHGd, benefitQuark);
        freezerAlto.setOnClickPendingIntent(R.id.dHGd, benefitQuark);
        winePrius.setTextViewText(R.id.dNvZ, songName);
        freezerAlto.setTextViewText(R.id.dNvZ, songName);
        // The subtitle is the TT name in angle brackets. A null name concatenates as "<null>".
        String erection = "<" + pushNoticeBean.getTTname() + ">";
        winePrius.setTextViewText(R.id.dNuM, erection);
        freezerAlto.setTextViewText(R.id.dNuM, erection);
        // DecoratedCustomViewStyle keeps the system header and frame around the custom views.
        // PRIORITY_MAX only matters below Android 8, where channels do not exist. Public
        // visibility shows the full content on the lock screen, and auto-cancel removes the notice
        // once tapped.
        builder.setCustomContentView(winePrius).
                setCustomBigContentView(freezerAlto).
                setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(ResourceUtil.getString(
                        R.string.app_name))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.f21trousseau_tint);

        // On Android 8+, the channel's id and name both come from app_name, matching the id the
        // builder was created with in the show method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel sweetnotesChannel = new NotificationChannel(ResourceUtil.getString(R.string.app_name)+
                    "", ResourceUtil.getString(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
            sweetnotesChannel.setLockscreenVisibility(4);
            builder.setChannelId(ResourceUtil.getString(R.string.app_name));
            notificationManager.createNotificationChannel(sweetnotesChannel);
        }
        Notification notification = builder.build();
        // The notify id is the fb id parsed as an int. parseInt throws NumberFormatException for
        // null or non-digit text, so "42" posts as 42 while "abc" or a missing id posts as 321.
        // Posting again under an id already shown replaces that notification.
        int noticeId = defaultId;
        try {
            noticeId = Integer.parseInt(pushNoticeBean.getFb_Id());
        } catch (NumberFormatException e) {
        }
        notificationManager.notify(noticeId, notification);
    }

    /**
     * Eid variant: the bean's title fills the title view, and the eid parsed as an int serves as
     * both request code and notify id.
     */
    private void buildEidNotification(Bitmap albumArt, PushNoticeBean pushNoticeBean, NotificationCompat.Builder builder) {
        // The catch spans the whole build, so if parseInt throws on a non-numeric eid, the call
        // ends with nothing posted and nothing logged.
        try {
            RemoteViews winePrius = new RemoteViews(appContext.getPackageName(), R.layout.p23index_durations);
            RemoteViews freezerAlto = new RemoteViews(appContext.getPackageName(), R.layout.b22listen_moments);
            if (albumArt != null) {
                winePrius.setImageViewBitmap(R.id.dIpt, albumArt);
                freezerAlto.setImageViewBitmap(R.id.dIpt, albumArt);
            }
            Intent ajax = new Intent(appContext, HomeActivity.class);
            ajax.putExtra(PrefKeys.EXTRA_OPEN_TYPE, 1007);
            ajax.putExtra(PrefKeys.EXTRA_PUSH_NOTICE, pushNoticeBean);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
            stackBuilder.addNextIntentWithParentStack(ajax);
            PendingIntent benefitQuark;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                benefitQuark = stackBuilder.getPendingIntent(Integer.parseInt(pushNoticeBean.getEid()), PendingIntent.FLAG_IMMUTABLE);
            } else {
                benefitQuark = stackBuilder.getPendingIntent(Integer.parseInt(pushNoticeBean.getEid()),
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            winePrius.setOnClickPendingIntent(R.id.dHGd, benefitQuark);
            freezerAlto.setOnClickPendingIntent(R.id.dHGd, benefitQuark);
            winePrius.setTextViewText(R.id.dNvZ, pushNoticeBean.getTitle());
            freezerAlto.setTextViewText(R.id.dNvZ, pushNoticeBean.getTitle());
            String eid;
            // The subtitle is the bracketed TT name followed by two spaces, with no episode text.
            eid = "<" + pushNoticeBean.getTTname() + ">  ";
            winePrius.setTextViewText(R.id.dNuM, eid);
            freezerAlto.setTextViewText(R.id.dNuM, eid);
            builder.setCustomContentView(winePrius).
                    setCustomBigContentView(freezerAlto).
                    setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentTitle(ResourceUtil.getString(
                            R.string.app_name))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.f21trousseau_tint);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel sweetnotesChannel = new NotificationChannel(ResourceUtil.getString(R.string.app_name) +
                        "", ResourceUtil.getString(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
                sweetnotesChannel.setLockscreenVisibility(4);
                builder.setChannelId(ResourceUtil.getString(R.string.app_name));
                notificationManager.createNotificationChannel(sweetnotesChannel);
            }
            Notification notification = builder.build();
            // Because the same eid is the notify id, a later notice with an equal eid replaces the
            // earlier one.
            notificationManager.notify(Integer.parseInt(pushNoticeBean.getEid()), notification);
        }catch (Exception e){
        }
    }

    /**
     * Fb variant: it follows the eid path but is keyed on the fb id, and its subtitle adds the
     * episode text when present.
     */
    private void buildFbNotification(Bitmap albumArt, PushNoticeBean pushNoticeBean, NotificationCompat.Builder builder) {
        try {
            RemoteViews winePrius = new RemoteViews(appContext.getPackageName(), R.layout.p23index_durations);
            RemoteViews freezerAlto = new RemoteViews(appContext.getPackageName(), R.layout.b22listen_moments);
            if (albumArt != null) {
                winePrius.setImageViewBitmap(R.id.dIpt, albumArt);
                freezerAlto.setImageViewBitmap(R.id.dIpt, albumArt);
            }
            Intent ajax = new Intent(appContext, HomeActivity.class);
            ajax.putExtra(PrefKeys.EXTRA_OPEN_TYPE, 1007);
            ajax.putExtra(PrefKeys.EXTRA_PUSH_NOTICE, pushNoticeBean);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
            stackBuilder.addNextIntentWithParentStack(ajax);
            PendingIntent benefitQuark;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code and notify id both come from the fb id. Text that does not parse
                // throws into the silent catch, with no fallback to defaultId as in the text path.
                benefitQuark = stackBuilder.getPendingIntent(Integer.parseInt(pushNoticeBean.getFb_Id()), PendingIntent.FLAG_IMMUTABLE);
            } else {
                benefitQuark = stackBuilder.getPendingIntent(Integer.parseInt(pushNoticeBean.getFb_Id()),
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            winePrius.setOnClickPendingIntent(R.id.dHGd, benefitQuark);
            freezerAlto.setOnClickPendingIntent(R.id.dHGd, benefitQuark);
            winePrius.setTextViewText(R.id.dNvZ, pushNoticeBean.getTitle());
            freezerAlto.setTextViewText(R.id.dNvZ, pushNoticeBean.getTitle());
            String eid;
            // TextUtils.isEmpty treats null and "" alike. For example, name Show with eps Ep 3
            // gives "<Show>  Ep 3", and with no eps gives "<Show>  ".
            if(!TextUtils.isEmpty(pushNoticeBean.getTTeps())){
                eid = "<" + pushNoticeBean.getTTname() + ">  " + pushNoticeBean.getTTeps();
            }else {
                eid = "<" + pushNoticeBean.getTTname() + ">  ";
            }
            winePrius.setTextViewText(R.id.dNuM, eid);
            freezerAlto.setTextViewText(R.id.dNuM, eid);
            builder.setCustomContentView(winePrius).
                    setCustomBigContentView(freezerAlto).
                    setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentTitle(ResourceUtil.getString(
                            R.string.app_name))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.f21trousseau_tint);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel sweetnotesChannel = new NotificationChannel(ResourceUtil.getString(R.string.app_name) +
                        "", ResourceUtil.getString(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
                sweetnotesChannel.setLockscreenVisibility(4);
                builder.setChannelId(ResourceUtil.getString(R.string.app_name));
                notificationManager.createNotificationChannel(sweetnotesChannel);
            }
            Notification notification = builder.build();
            notificationManager.notify(Integer.parseInt(pushNoticeBean.getFb_Id()), notification);
        }catch (Exception e){
        }
    }

    // Method to get a single instance of the NotificationHelper class
    public static NotificationHelper getInstance(Context context) {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both passed the outer one from constructing twice. The context argument
        // only matters on the first call; later calls ignore it.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    // Method to cancel the current notification
    public void cancelCurrent() {
        // Only a notification posted under id 123 is affected. Errors are printed rather than
        // thrown to the caller.
        try {
            if (notificationManager != null) {
                notificationManager.cancel(cancelId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to cancel all notifications
    public void cancelAll() {
        // Clears the notifications this app has posted, whatever their ids.
        try {
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Method to cancel a notification by its ID
    public void cancelById(int id) {
        // The id must equal the one used at notify: the parsed fb id or eid, or 321 for a text
        // notice whose fb id did not parse.
        try {
            if (notificationManager != null) {
                notificationManager.cancel(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies recognised keys of a push Bundle into a new bean, and notice must be non-null.
     * Unrecognised keys are ignored, and keys that are absent leave the bean's defaults in place.
     */
    public PushNoticeBean parseBundle(Bundle notice) {
        PushNoticeBean msg = new PushNoticeBean();
        Iterator<String> iterator = notice.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // key.equals would throw on a null key, so such keys are skipped before any
            // comparison.
            if (key == null) {
                continue;
            }
            // Each key has its own try, so a failure on one value loses only that field. Every
            // branch continues, so a key sets at most one field.
            try {
                if (key.equals(ReceiverKeys.KEY_FLAG)) {
                    msg.setFlag(notice.getString(ReceiverKeys.KEY_FLAG));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_CTYPE)) {
                    msg.setCtype(notice.getString(ReceiverKeys.KEY_CTYPE));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_PID)) {
                    msg.setPid(notice.getString(ReceiverKeys.KEY_PID));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_SID)) {
                    msg.setSid(notice.getString(ReceiverKeys.KEY_SID));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_SONGNAME)) {
                    msg.setSongname(notice.getString(ReceiverKeys.KEY_SONGNAME));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_TYPE)) {
                    // Type is the only int field. Bundle.getInt returns 0 when the value is
                    // missing or is not an int.
                    msg.setType(notice.getInt(ReceiverKeys.KEY_TYPE));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_PUSH_TYPE)) {
                    msg.setPush_type(notice.getString(ReceiverKeys.KEY_PUSH_TYPE));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_WORD)) {
                    msg.setWord(notice.getString(ReceiverKeys.KEY_WORD));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_URL)) {
                    msg.setUrl(notice.getString(ReceiverKeys.KEY_URL));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_MID)) {
                    msg.setMid(notice.getString(ReceiverKeys.KEY_MID));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_MNAME)) {
                    msg.setMname(notice.getString(ReceiverKeys.KEY_MNAME));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_TTID)) {
                    msg.setTTid(notice.getString(ReceiverKeys.KEY_TTID));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_TTEPS)) {
                    msg.setTTeps(notice.getString(ReceiverKeys.KEY_TTEPS));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_TTNAME)) {
                    msg.setTTname(notice.getString(ReceiverKeys.KEY_TTNAME));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_JOBID)) {
                    msg.setJobid(notice.getString(ReceiverKeys.KEY_JOBID));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_TEXT)) {
                    msg.setText(notice.getString(ReceiverKeys.KEY_TEXT));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_FB_ID)) {
                    msg.setFb_Id(notice.getString(ReceiverKeys.KEY_FB_ID));
                    continue;
                }
                if (key.equals(ReceiverKeys.KEY_FB_UPDATE_TIME)) {
                    // This is the last branch, so it needs no continue.
                    msg.setFb_update_time(notice.getString(ReceiverKeys.KEY_FB_UPDATE_TIME));
                }
            } catch (Exception ex) {
            }
        }
        return msg;
    }

    /**
     * songClass and songName pass through to buildTextNotification. Whether the image loads or
     * not, a notice is built, just without the picture on failure.
     */
    public void showTextNotification(PushNoticeBean pushNoticeBean, String songClass, String songName) {
        try {
            // Nothing is built when the stored context is null.
            if(appContext!=null){
                NotificationCompat.Builder builder;
                //if the image is not available, we don't show any images. just show the text notification.
                builder = new NotificationCompat.Builder(this.appContext, ResourceUtil.getString(
                        R.string.app_name));
                // The builder was created with the app_name channel id, the same id the build step
                // registers on Android 8+.
                ImageLoader.loadBitmap(appContext, pushNoticeBean.getUrl(), new ImageLoader.BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap resource) {
                        buildTextNotification(resource, pushNoticeBean, builder,  songClass,  songName);
                    }

                    @Override
                    public void onFailure() {
                        buildTextNotification(null, pushNoticeBean, builder,  songClass,  songName);
                    }
                });
            }

        }catch (Exception e){
        }
    }
    /**
     * Same load-then-build flow as showTextNotification, routed to buildEidNotification, but here
     * no try surrounds the setup.
     */
    public void showEidNotification(PushNoticeBean pushNoticeBean) {
        if(appContext!=null){
            NotificationCompat.Builder builder;
            //If the image is not available, we don't show any images. just show the text notification.
            builder = new NotificationCompat.Builder(this.appContext, ResourceUtil.getString(
                    R.string.app_name));
            ImageLoader.loadBitmap(appContext, pushNoticeBean.getUrl(), new ImageLoader.BitmapCallback() {

                @Override
                public void onSuccess(Bitmap resource) {
                    buildEidNotification(resource, pushNoticeBean, builder);
                }

                @Override
                public void onFailure() {
                    buildEidNotification(null, pushNoticeBean, builder);
                }

            });
        }
    }
    /**
     * Same load-then-build flow, routed to buildFbNotification, whose own catch covers failures
     * during the build.
     */
    public void showFbNotification(PushNoticeBean pushNoticeBean) {
        if(appContext!=null){
            NotificationCompat.Builder builder;
            //If the image is not available, we don't show any images. just show the text notification.
            builder = new NotificationCompat.Builder(this.appContext, ResourceUtil.getString(
                    R.string.app_name));
            ImageLoader.loadBitmap(appContext, pushNoticeBean.getUrl(), new ImageLoader.BitmapCallback() {

                @Override
                public void onSuccess(Bitmap resource) {
                    buildFbNotification(resource, pushNoticeBean, builder);
                }

                @Override
                public void onFailure() {
                    buildFbNotification(null, pushNoticeBean, builder);
                }

            });
        }
    }
}
