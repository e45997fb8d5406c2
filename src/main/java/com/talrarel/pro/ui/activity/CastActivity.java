/*
 * Lists the cast receivers that Connect SDK discovery finds on the local network and sends the
 * movie given in the launch intent to the receiver the user taps. Tapping a receiver first passes
 * a paywall check, which can play at once, open the premium screen or require a share. After a
 * cast starts, a control bar is wired to the receiver's MediaControl for play/pause, seeking, ±10
 * s jumps, volume and stop, and a 500 ms polling loop keeps the seek bar and time labels current.
 * The static StorageUtils.connectedDevice holds the receiver across activity instances, so
 * onCreate calls setCastBarStatus(0, …) to restore the bar for a cast that is still running. The
 * field handler and runnable hold the one polling loop, which close, playback finishing and
 * onDestroy all cancel.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.share.ShareFactory;
import com.talrarel.pro.ui.dialogs.PlayerStartDialog;
import com.talrarel.pro.ui.dialogs.ServiceErrorDialog;
import com.talrarel.pro.ui.dialogs.BindAccountDialog;
import com.talrarel.pro.ui.dialogs.VipAdDialog;
import com.talrarel.pro.ui.popwindow.ShareTargetPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.NetworkUtils;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.WindowFlagUtils;

public class CastActivity extends BaseActivity2 {
    private static final String TAG = CastActivity.class.getSimpleName();
    @BindView(R.id.deOD)
    ImageView ivBack;
    @BindView(R.id.dAvH)
    ThemeImageView ivRefresh;
    @BindView(R.id.dIEx)
    ListView mDeviceList;
    @BindView(R.id.dmSZ)
    TextView tv_no_device;
    @BindView(R.id.dBkr)
    TextView tv_pos_time;
    @BindView(R.id.dfIk)
    TextView tv_total_time;
    @BindView(R.id.dDKO)
    SeekBar seek_bar;
    @BindView(R.id.dBmU)
    TextView tvCastTitle;
    @BindView(R.id.daQJ)
    ThemeImageView iv_cast_close;
    @BindView(R.id.dLGI)
    ThemeImageView ivCastLogo;
    @BindView(R.id.dhyK)
    ThemeImageView iv_play;
    @BindView(R.id.dNhe)
    ThemeImageView iv_sound;
    @BindView(R.id.dBtg)
    LinearLayout ll_cast_bar;
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dcJm)
    TextView tvWifiAddress;
    @BindView(R.id.dicF)
    ThemeImageView iv_forward;
    @BindView(R.id.dDhM)
    ThemeImageView iv_backward;
    @BindView(R.id.dfYF)
    TextView tv_cast_m_title;
    /**
     * Filled only from discovery callbacks, each posted to the UI thread through Util.runOnUI, so
     * the adapter is only changed on the main thread.
     */
    private ArrayAdapter<ConnectableDevice> mDevicesAdapter;
    private DiscoveryManager mDiscoveryManager;
    /**
     * playUrl, movieId and movieName come from the launch intent in onCreate; every event report
     * carries them, and startPlay builds its MediaInfo from playUrl and movieName.
     */
    private String playUrl;
    private String movieId;
    private String movieName;
    /**
     * Same object as this activity; kept so the anonymous item-click listener can pass it to
     * PremiumActivity.startActivity.
     */
    private Activity mContext;
    /**
     * Kept so showLockDialog can return early while a previous dialog is still showing, instead of
     * opening a second one.
     */
    private VipAdDialog unLockVideoDialog;
    /**
     * Becomes true only in onActivityResult, after request 256 returns while ShareFactory.enabled
     * is set. A type-zero user passes the share gate when it is true.
     */
    private boolean isHaveShare;
    /**
     * The volume popup from showChangeSoundPop; onConfigurationChanged dismisses it.
     */
    private PopupWindow popupWindow;
    /**
     * Built in the fetchLockMessage callback; showLockDialog checks it so no lock dialog opens
     * while it is showing.
     */
    private ShareTargetPopup unlockPopup;
    /**
     * The receiver the user tapped last. startPlay casts to it, the event reports read its names,
     * and onDestroy disconnects it.
     */
    private ConnectableDevice myDevices;
    /**
     * Created while the activity is constructed on the main thread, so the polling runnable posted
     * to it may update views directly.
     */
    private Handler handler = new Handler();
    /**
     * The single self-rescheduling polling loop; setCastBarStatus removes the old one before it
     * creates a new one, so two loops never run at once.
     */
    private Runnable runnable;
    /**
     * Tracks the onError3 retry: false means the next onError3 retries by itself after 3 s, true
     * means the next one resets it and asks the user through PlayerStartDialog.
     */
    private boolean isStartAppType = false;

    /**
     * Launches this screen with only the int source extra; the play URL, id and name extras read
     * in onCreate are not set here.
     */
    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, CastActivity.class);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    /**
     * Shows the current Wi-Fi SSID, for example "Wifi:HomeNet". If no SSID is available it shows a
     * fixed resource text instead, and if the SSID contains a given resource substring it prints
     * the value of NetworkUtils.getEmptyString() after the prefix.
     */
    private void checkWiFi() {
        String wifiSsid = NetworkUtils.getWifiSsid();
        if (TextUtils.isEmpty(wifiSsid)) {
            tvWifiAddress.setText(StringResources.decode(new byte[]{}, new byte[]{}));
        } else {
            if (wifiSsid.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                wifiSsid = NetworkUtils.getEmptyString();
            }
            tvWifiAddress.setText("Wifi:" + wifiSsid);
        }
    }

    /**
     * The adapter is set before the discovery listener is registered and discovery starts, because
     * every listener callback uses mDevicesAdapter.
     */
    private void initView() {
        checkWiFi();
        mDevicesAdapter = new DeviceListAdapter(this);
        mDeviceList.setAdapter(mDevicesAdapter);
        mDeviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the paywall check so that startPlay, and a later startPlay from
                // onActivityResult after a share, both target this receiver.
                myDevices = (ConnectableDevice) parent.getItemAtPosition(position);
                // Paid users cast at once. Other non-type-zero users cast while getCountH is below
                // retryLimit; for example, with a limit of 3 a count of 2 plays, and a count of 3
                // opens PremiumActivity with source 21. Type-zero users must have shared first.
                if (AppState.getInstance().hasPaidFlags()) {
                    startPlay();
                } else {
                    if (!AppState.getInstance().isTypeZero()) {
                        if (AppState.getInstance().getCountH() < AppState.getInstance().retryLimit) {
                            startPlay();
                        } else {
                            PremiumActivity.startActivity(mContext, 21);
                        }
                    } else {
                        if (AppState.getInstance().isTypeZero()) {
                            if (isHaveShare) {
                                startPlay();
                            } else {
                                // Type "3" goes into VipAdDialog and is also the type reported if
                                // that dialog is cancelled.
                                showLockDialog("3");
                            }

                        }
                    }
                }
            }
        });

        mDiscoveryManager = DiscoveryManager.getInstance();
        // Pairing is off, so connecting never waits for a pairing prompt. Service integration is
        // on, so the services one receiver offers are merged into a single ConnectableDevice row.
        mDiscoveryManager.registerDefaultDeviceTypes();
        mDiscoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.OFF);
        mDiscoveryManager.setServiceIntegration(true);
        // The listener is added before start() so that receivers found as soon as discovery begins
        // are not missed.
        mDiscoveryManager.addListener(discoveryManagerListener);
        DiscoveryManager.getInstance().start();
        // Only spins the refresh icon. When the animation ends, startRefresh decides whether to
        // show the empty-list text.
        startRefresh();
    }

    /**
     * Uses empty strings when no receiver was chosen, reports a failed cast (result "2") with the
     * error text as "message:code", then shows the dialog from showFireTVFailDialog when the
     * lowercased service name equals a given resource name, or a toast in any other case.
     */
    private void noticeCastFail(ServiceCommandError e2) {
        String friendlyName = "";
        String service = "";
        String modelName = "";
        if (myDevices != null) {
            friendlyName = myDevices.getFriendlyName();
            service = myDevices.getConnectedServiceNames();
            modelName = myDevices.getModelName();
        }

        EventReporter.reportCastEvent("1", movieId, movieName, "1", "2", "2", friendlyName, e2.getMessage() + ":" + e2.getCode(), playUrl, service, modelName);

        if (!TextUtils.isEmpty(service) && TextUtils.equals(service.toLowerCase(), StringResources.decode(new byte[]{}, new byte[]{}))) {
            showFireTVFailDialog();
        } else {
            ToastUtils.showLongToast("play fail:" + e2.getMessage());
        }
    }

    /**
     * Reports a successful cast (result "1", empty error text), shows a toast and keeps the screen
     * on while the cast runs. The close button and the Finished play state clear that flag.
     */
    private void noticeCastSuccess() {
        String connectedServiceNames = "";
        String friendlyName = "";
        String modelName = "";
        if (myDevices != null) {
            friendlyName = myDevices.getFriendlyName();
            connectedServiceNames = myDevices.getConnectedServiceNames();
            modelName = myDevices.getModelName();
        }
        EventReporter.reportCastEvent("1", movieId, movieName, "1", "2", "1", friendlyName, "", playUrl, connectedServiceNames, modelName);
        ToastUtils.showLongToast(StringResources.decode(new byte[]{}, new byte[]{}));
        WindowFlagUtils.keepScreenOn(this);
    }

    /**
     * Re-reads the Wi-Fi label and redraws the rows; discovery itself keeps running from initView.
     */
    private void refresh() {
        checkWiFi();
        if (mDevicesAdapter != null) {
            mDevicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Status 0 restores a cast begun earlier and asks the receiver for its media title; any other
     * status shows movieName. The bar is hidden when the receiver has no MediaControl. Every
     * listener wired below captures this receiver and its mediaControl, and any exception in the
     * setup hides the bar.
     */
    private void setCastBarStatus(int status, ConnectableDevice connectableDevice) {

        try {
            // Stops the previous polling loop before this call wires the bar to a possibly
            // different receiver.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            if (connectableDevice == null || connectableDevice.getCapability(MediaControl.class) == null || connectableDevice.getCapability(MediaControl.class).getMediaControl() == null) {
                ll_cast_bar.setVisibility(View.GONE);
                return;
            }
            ll_cast_bar.setVisibility(View.VISIBLE);
            final MediaControl mediaControl = connectableDevice.getCapability(MediaControl.class).getMediaControl();
            // The title arrives asynchronously from getMediaInfo. If the receiver lacks a
            // MediaPlayer capability, the chained call throws and the catch hides the bar.
            if (status == 0) {
                iv_play.setImageResource(R.drawable.d5updates_default);
                connectableDevice.getCapability(MediaPlayer.class).getMediaPlayer().getMediaInfo(new MediaPlayer.MediaInfoListener() {
                    @Override
                    public void onSuccess(MediaInfo mediaInfo) {
                        tv_cast_m_title.setText(mediaInfo.getTitle());
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                    }
                });
            } else {
                tv_cast_m_title.setText(movieName);
            }


            // Reports event "9" and opens the volume popup above this button.
            iv_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.reportCastEvent("2", movieId, movieName, "1", "9", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    showChangeSoundPop(connectableDevice, iv_sound);
                }
            });
            seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags update the label while moving; the seek itself is sent once,
                    // on release. The polling loop updates the label the rest of the time.
                    if (fromUser) {
                        // Progress is in milliseconds and integer division drops the remainder, so
                        // 95,400 ms becomes formatClock(95).
                        String format = DateTimeUtils.formatClock(progress / 1000);
                        tv_pos_time.setText(format);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    EventReporter.reportCastEvent("2", movieId, movieName, "1", "8", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    // Sends the released position in milliseconds, the same unit the polling loop
                    // writes into the bar.
                    int progress = seekBar.getProgress();
                    mediaControl.seek(progress, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });

                }
            });
            // Clears the shared receiver so a later CastActivity will not restore the bar, stops
            // polling, stops playback with no response listener, hides the bar and releases the
            // keep-screen-on flag.
            iv_cast_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EventReporter.reportCastEvent("2", movieId, movieName, "1", "10", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    StorageUtils.connectedDevice = null;
                    if (handler != null) {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                    }
                    mediaControl.stop(null);
                    ll_cast_bar.setVisibility(View.GONE);
                    WindowFlagUtils.clearKeepScreenOn(CastActivity.this);
                }
            });
            iv_backward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A max of 0 means no getDuration call has succeeded yet, so there is nothing
                    // to seek within; it shows message 1266 and sends nothing.
                    if (seek_bar.getMax() == 0) {
                        ToastUtils.showShortToast(StringResources.getInstance().getString(1266));
                        return;
                    }
                    EventReporter.reportCastEvent("2", movieId, movieName, "1", "6", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    int progress = seek_bar.getProgress();
                    // Jumps back 10 s from the bar's last polled position, for example from 65,000
                    // ms to 55,000 ms.
                    mediaControl.seek(progress - 10 * 1000, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });
                }
            });
            iv_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as the backward button: with no known duration it shows message
                    // 1266 and does not seek.
                    if (seek_bar.getMax() == 0) {
                        ToastUtils.showShortToast(StringResources.getInstance().getString(1266));
                        return;
                    }
                    EventReporter.reportCastEvent("2", movieId, movieName, "1", "7", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    int progress = seek_bar.getProgress();
                    // Jumps ahead 10 s from the last polled position, for example from 65,000 ms
                    // to 75,000 ms.
                    mediaControl.seek(progress + 10 * 1000, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });
                }
            });
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the receiver for its live state instead of trusting the icon. Only
                    // Playing and Paused toggle; any other state only sends the report.
                    mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                        @Override
                        public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                            EventReporter.reportCastEvent("2", movieId, movieName, "1", "5", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                            // d5updates_default is the icon shown while the receiver plays and
                            // i24windings_pages the icon shown while paused; the same mapping is
                            // used throughout this method.
                            if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                                mediaControl.pause(null);
                                iv_play.setImageResource(R.drawable.d5updates_default);
                            } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                                mediaControl.play(null);
                                iv_play.setImageResource(R.drawable.i24windings_pages);
                            }
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });
                }
            });

            // 更新状态
            mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                    // Sets the icon once from the current state, because the subscription below
                    // only reports later changes.
                    if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                        iv_play.setImageResource(R.drawable.d5updates_default);
                    } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                        iv_play.setImageResource(R.drawable.i24windings_pages);
                    }
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });

            // 状态变换监听
            mediaControl.subscribePlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                    // When playback finishes the bar is torn down as the close button does, but
                    // stop() is not sent because the receiver has already ended.
                    if (playStateStatus == MediaControl.PlayStateStatus.Finished) {
                        if (handler != null) {
                            if (runnable != null) {
                                handler.removeCallbacks(runnable);
                            }
                        }
                        ll_cast_bar.setVisibility(View.GONE);
                        WindowFlagUtils.clearKeepScreenOn(CastActivity.this);
                        StorageUtils.connectedDevice = null;
                    } else if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                        iv_play.setImageResource(R.drawable.d5updates_default);
                    } else if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                        iv_play.setImageResource(R.drawable.i24windings_pages);
                    }
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });
            // Each tick asks for position and duration asynchronously and then re-posts itself
            // after 500 ms whatever the replies are, so only removeCallbacks ends the loop. Both
            // values are milliseconds cut to int; for example, a duration of 5,400,000 ms sets the
            // bar max and shows formatClock(5400).
            runnable = new Runnable() {
                @Override
                public void run() {
                    mediaControl.getPosition(new MediaControl.PositionListener() {
                        @Override
                        public void onSuccess(Long aLong) {
                            seek_bar.setProgress(aLong.intValue());
                            String format = DateTimeUtils.formatClock(aLong.intValue() / 1000);
                            tv_pos_time.setText(format);
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });
                    mediaControl.getDuration(new MediaControl.DurationListener() {
                        @Override
                        public void onSuccess(Long aLong) {
                            seek_bar.setMax(aLong.intValue());
                            String format = DateTimeUtils.formatClock(aLong.intValue() / 1000);
                            tv_total_time.setText(format);
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });

                    handler.postDelayed(this, 500);
                }
            };
            // Runs the first tick at once instead of waiting 500 ms.
            handler.post(runnable);
        } catch (Exception e) {
            ll_cast_bar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a 0–100 volume slider in a popup above the given view, or does nothing when the
     * receiver has no VolumeControl. Any exception is swallowed, so the popup may simply not
     * appear.
     */
    private void showChangeSoundPop(ConnectableDevice connectableDevice, View mView) {
        try {
            if (connectableDevice == null || connectableDevice.getCapability(VolumeControl.class) == null) {
                return;
            }
            VolumeControl volumeControl = connectableDevice.getCapability(VolumeControl.class);
            View contentView = LayoutInflater.from(this).inflate(R.layout.r20rosary_subtitle, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Giving the focusable popup a background lets a touch outside it dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // Measuring with unspecified specs gives the popup's size before it is shown, which
            // the position math below needs.
            contentView.measure(0, 0);
            int measuredWidth = contentView.getMeasuredWidth();
            int measuredHeight = contentView.getMeasuredHeight();
            int[] location_button = new int[2];
            mView.getLocationOnScreen(location_button);
            if ((mView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                // The popup sits 40 px above the button. In landscape its right edge is 40 px left
                // of the button centre; in portrait it is centred. For a button at x=500 that is
                // 100 wide and a popup 200 wide, landscape gives x=310 and portrait gives x=450.
                popupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, location_button[0] + mView.getWidth() / 2 - measuredWidth - 40, location_button[1] - measuredHeight - 40);

            } else {
                popupWindow.showAtLocation(mView, Gravity.NO_GRAVITY, location_button[0] + mView.getWidth() / 2 - measuredWidth / 2, location_button[1] - measuredHeight - 40);


            }

            ThemeImageView iv_sound = contentView.findViewById(R.id.dNhe);
            iv_sound.setMyImageDrawable(170);
            SeekBar sb_sound = contentView.findViewById(R.id.dhDy);
            // The slider runs 0–100 against a volume of 0.0–1.0, so a reported volume of 0.35 sets
            // progress 35.
            sb_sound.setMax(100);
            volumeControl.getVolume(new VolumeControl.VolumeListener() {
                @Override
                public void onSuccess(Float aFloat) {
                    sb_sound.setProgress((int) (aFloat * 100));
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });
            sb_sound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so the setProgress from getVolume also sends that
                    // level back to the receiver; for example, 35 becomes setVolume(0.35f).
                    volumeControl.setVolume(progress / 100.00f, null);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows message 1075. Both callbacks are empty, so the dialog only informs the user.
     */
    private void showFireTVFailDialog() {
        BindAccountDialog bindAccountDialog = new BindAccountDialog(this, StringResources.getInstance().getString(1075), "", "", new BindAccountDialog.FireTvFailListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
        bindAccountDialog.show();
    }

    private void showLockDialog(String type) {

        // Returns early while either the lock dialog or the share popup is showing, so at most one
        // of them is open.
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
            return;
        }
        if (unlockPopup != null && unlockPopup.isShowing()) {
            return;
        }
        // Only onSubmitConfirmed acts: it fetches the share text for this movie and builds the
        // share popup from it. The current orientation is passed so the dialog can lay itself out
        // to match.
        unLockVideoDialog = new VipAdDialog(this, type, movieName, movieId, new VipAdDialog.Listener() {
            @Override
            public void onVipConfirmed() {
            }

            @Override
            public void onSubmitConfirmed() {
                ShareUtils.fetchLockMessage(CastActivity.this, StringResources.decode(new byte[]{}, new byte[]{}), movieId, movieName, new ShareUtils.TextCallback() {
                    @Override
                    public void onTextReady(String shareTitle, String shareUrl) {
                        unlockPopup = new ShareTargetPopup(CastActivity.this, shareTitle, shareUrl);
                    }
                });
            }
        }, getResources().getConfiguration().orientation);

        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Only a cancel is reported, with the dialog type and result "3".
                EventReporter.reportLockDialog(type, movieId, movieName, "3");
            }
        });
        unLockVideoDialog.show();
    }


    /**
     * Each row shows only the receiver's friendly name. The base resource id is 0 because getView
     * inflates its own row layout.
     */
    private class DeviceListAdapter extends ArrayAdapter<ConnectableDevice> {
        private LayoutInflater inflater;

        public DeviceListAdapter(Context context) {
            super(context, 0);

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView supplies one, and inflates a new one only
            // when none is given.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.s17vertical_user, null);
            }

            ConnectableDevice device = getItem(position);

            if (device == null) return convertView;

            TextView tvName = (TextView) convertView.findViewById(R.id.dIbv);
            tvName.setText(device.getFriendlyName());

            return convertView;
        }
    }

    /**
     * Connect SDK may call these methods off the main thread, so each one posts its adapter change
     * through Util.runOnUI.
     */
    private DiscoveryManagerListener discoveryManagerListener = new DiscoveryManagerListener() {

        @Override
        public void onDeviceAdded(DiscoveryManager manager, final ConnectableDevice device) {
            // Reports a search hit for each added callback, before the duplicate check, so a
            // receiver that is found again is reported again.
            EventReporter.reportDeviceSearch("1", movieId, movieName, "1");

            Util.runOnUI(new Runnable() {

                @Override
                public void run() {
                    // Each listed entry is compared with the new receiver: a matching entry is
                    // replaced and the method returns; otherwise the loop stops at the first name
                    // that sorts after the new one, or runs to the end, and the receiver is then
                    // appended.
                    for (int i = 0; i < mDevicesAdapter.getCount(); ++i) {
                        ConnectableDevice aDevice = mDevicesAdapter.getItem(i);

                        // Falls back to the model name when a receiver has no friendly name.
                        String deviceName = device.getFriendlyName() != null ? device.getFriendlyName() : device.getModelName();
                        String aDeviceName = aDevice.getFriendlyName() != null ? aDevice.getFriendlyName() : aDevice.getModelName();

                        // device already exists in list
                        if (aDevice.getIpAddress().equals(device.getIpAddress()) && aDevice.getFriendlyName().equals(device.getFriendlyName())
                                && !manager.isServiceIntegrationEnabled()
                                && aDevice.getServiceId().equals(device.getServiceId())
                        ) {
                            // Swaps the stored object for the newer one, so the row count stays
                            // the same.
                            mDevicesAdapter.remove(aDevice);
                            mDevicesAdapter.add(device);
                            return;
                        } else if ((deviceName.compareToIgnoreCase(aDeviceName) < 0)) {
                            break;
                        }
                    }

                    mDevicesAdapter.add(device);
                    // The text view may not be bound yet, so it is null-checked before it is
                    // hidden.
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void onDeviceUpdated(DiscoveryManager manager, final ConnectableDevice device) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    // The adapter is left unchanged and the rows are only redrawn, so an updated
                    // name shows up.
                    mDevicesAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onDeviceRemoved(DiscoveryManager manager, final ConnectableDevice device) {
            Util.runOnUI(new Runnable() {

                @Override
                public void run() {
                    // Removing a receiver that is not in the list leaves the adapter unchanged.
                    mDevicesAdapter.remove(device);
                }
            });
        }

        @Override
        public void onDiscoveryFailed(DiscoveryManager manager, final ServiceCommandError error) {
            Util.runOnUI(new Runnable() {

                @Override
                public void run() {
                    // A failed discovery empties the list and shows the empty-list text.
                    mDevicesAdapter.clear();
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };

    private void startPlay() {
        try {
            if (myDevices == null || myDevices.getCapability(MediaPlayer.class) == null) {
                return;
            }


            MediaInfo mediaInfo = new MediaInfo.Builder(playUrl, "video/*")
                    .setTitle(movieName)
                    .setDescription(movieName)
                    .build();
            myDevices.getCapability(MediaPlayer.class).playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                    noticeCastSuccess();
                }

                @Override
                public void onError(ServiceCommandError error) {
                    // A launch error counts as success when the receiver then reports a state
                    // other than Unknown or Idle. It counts as failure when that state is Unknown
                    // or Idle, when the state query fails, or when no MediaControl is available.
                    if (myDevices != null && myDevices.getMediaControl() != null) {
                        myDevices.getMediaControl().getPlayState(new MediaControl.PlayStateListener() {
                            @Override
                            public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                                if (playStateStatus == MediaControl.PlayStateStatus.Unknown || playStateStatus == MediaControl.PlayStateStatus.Idle) {
                                    noticeCastFail(error);
                                } else {
                                    noticeCastSuccess();
                                }
                            }

                            @Override
                            public void onError(ServiceCommandError e2) {
                                noticeCastFail(error);
                            }
                        });

                    } else {
                        noticeCastFail(error);
                    }

                }

                @Override
                public void onError2() {
                    // Shows the service error dialog and does not retry.
                    ServiceErrorDialog serviceErrorDialog = new ServiceErrorDialog(CastActivity.this);
                    serviceErrorDialog.show();
                }

                @Override
                public void onError3() {
                    // On the first onError3 it waits 3 s and calls startPlay again. If that retry
                    // hits onError3 as well, it resets the flag and leaves the next attempt to the
                    // user's Start choice. Cancel does nothing.
                    if (!isStartAppType) {
                        isStartAppType = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startPlay();
                            }
                        }, 3000);
                    } else {
                        isStartAppType = false;
                        PlayerStartDialog startDialog = new PlayerStartDialog(CastActivity.this, new PlayerStartDialog.PlayerStartListener() {
                            @Override
                            public void onStart() {
                                startPlay();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        startDialog.show();
                    }

                }
            });
            // The shared receiver is set before the bar is built, so closing and reopening this
            // screen restores the bar through onCreate.
            StorageUtils.connectedDevice = myDevices;
            setCastBarStatus(1, myDevices);
        } catch (Exception e) {

        }
    }


    /**
     * The back id finishes the activity. The refresh and logo ids report event "1", spin the icon
     * and redraw the list.
     */
    @OnClick({
            R.id.deOD, R.id.dAvH, R.id.dLGI
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deOD:
                finish();
                break;
            case R.id.dAvH:
            case R.id.dLGI:
                String deviceName = "";
                String service = "";
                String modelName = "";
                if (myDevices != null) {
                    deviceName = myDevices.getFriendlyName();
                    service = myDevices.getConnectedServiceNames();
                    modelName = myDevices.getModelName();
                }
                EventReporter.reportCastEvent("2", movieId, movieName, "1", "1", "", deviceName, "", playUrl, service, modelName);
                startRefresh();
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * The icon spins at constant speed because of the linear interpolator. When the animation
     * ends, the empty-list text is shown only if no receiver has been added by then.
     */
    private void startRefresh() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.x21session_time);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mDevicesAdapter.getCount() > 0) {
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.GONE);
                    }
                } else {
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ivRefresh.startAnimation(animation);
    }

    /**
     * The volume popup was placed for the old orientation, so it is dismissed rather than left at
     * a wrong position.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Gives each bar icon and the refresh and logo icons their themed drawables by number, and
     * takes the page title from string 977.
     */
    @Override
    protected void setViewText() {
        iv_sound.setMyImageDrawable(170);
        iv_backward.setMyImageDrawable(124);
        iv_play.setMyImageDrawable(31);
        iv_forward.setMyImageDrawable(86);
        iv_cast_close.setMyImageDrawable(78);
        ivRefresh.setMyImageDrawable(154);
        ivCastLogo.setMyImageDrawable(176);
        tv_title.setText(StringResources.getInstance().getString(977));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n14cudgel_remind;
    }

    /**
     * DiscoveryManager.init must come before initView, which calls getInstance and starts
     * discovery. The intent extras must be read before the bar is restored, since the bar's
     * reports use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiscoveryManager.init(getApplicationContext());
        mContext = this;
        playUrl = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        movieId = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        movieName = getIntent().getStringExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        initView();
        // With no shared receiver, or one without MediaControl, this only hides the bar.
        setCastBarStatus(0, StorageUtils.connectedDevice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop and clears every other pending message on the field handler, so
        // no tick touches views after destroy.
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                handler.removeCallbacksAndMessages(null);
            }
        }
        // Reports "2" for a search that ended with no receiver in the list.
        if (mDevicesAdapter.getCount() == 0) {
            EventReporter.reportDeviceSearch("2", movieId, movieName, "1");
        }
        if (myDevices != null) {
            myDevices.disconnect();
        }
        // The discovery manager is stopped and then destroyed, so the next onCreate calls init
        // again before using it.
        DiscoveryManager.getInstance().stop();
        DiscoveryManager.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Wi-Fi label is re-read each time the screen returns, since the network may have
        // changed while it was hidden.
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 256 counts as a completed share only when ShareFactory.enabled is set. It then
        // unlocks casting for the rest of this activity and starts casting to the receiver tapped
        // last.
        if (requestCode == 256) {
            if (ShareFactory.enabled) {
                isHaveShare = true;
                startPlay();
            }
        }
    }

    @Override
    protected void onThemeChangeType() {
    }

    @Override
    protected void configTheme(io.github.leonhover.theme.a activityTheme) {
        // Registers the app's theme styles on the theme object this activity is given.
        ThemeStore.registerThemeStyles(activityTheme);
        activityTheme.u(true);
    }

    @Override
    protected String pageName() {
        return null;
    }
}
