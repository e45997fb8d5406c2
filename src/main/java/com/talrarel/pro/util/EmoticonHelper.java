/*
 * Maps bracketed emoticon codes such as "[001]" to drawable resource ids, and loads animated GIFs
 * into GifImageView widgets. Both maps are built as new LinkedHashMaps on every call, so each
 * lookup pays for a full rebuild, and a caller's changes to a returned map affect no other caller.
 * getEmoticonResId tries the full map first and falls back to a resource-name lookup. GIF loading
 * downloads the file through Glide on a ThreadUtils worker and blocks there for the result. It
 * touches the view only inside runnables posted to the main thread.
 */
package com.talrarel.pro.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.talrarel.pro.R;
import com.talrarel.pro.helper.ThreadUtils;

import java.io.File;
import java.util.LinkedHashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EmoticonHelper {

    //所有表情符资源，键为表情符字串，值为对应的图片资源id
    public static LinkedHashMap<String, Integer> getEmoticonResourceMap() {
        // Each call returns a fresh map of 65 entries, "[001]" through "[065]" with no gaps.
        // LinkedHashMap iterates in insertion order, so code built from this map sees the codes in
        // numeric order.
        LinkedHashMap<String, Integer> emoticonResourceMap = new LinkedHashMap<>();
        emoticonResourceMap.put("[001]", R.drawable.r7progress_events);
        emoticonResourceMap.put("[002]", R.drawable.k22sickened_number);
        emoticonResourceMap.put("[003]", R.drawable.x1corrals_interval);
        emoticonResourceMap.put("[004]", R.drawable.m17virtue_louisiana);
        emoticonResourceMap.put("[005]", R.drawable.z3longest_smartly);
        emoticonResourceMap.put("[006]", R.drawable.k20forget_generous);
        emoticonResourceMap.put("[007]", R.drawable.h23merged_layer);
        emoticonResourceMap.put("[008]", R.drawable.r6devotedly_cancel);
        emoticonResourceMap.put("[009]", R.drawable.p25creative_devilry);
        emoticonResourceMap.put("[010]", R.drawable.a22concern_backward);
        emoticonResourceMap.put("[011]", R.drawable.q9despairs_remind);
        emoticonResourceMap.put("[012]", R.drawable.k17live_insets);
        emoticonResourceMap.put("[013]", R.drawable.v2blocking_banish);
        emoticonResourceMap.put("[014]", R.drawable.i20indefinite_requires);
        emoticonResourceMap.put("[015]", R.drawable.u11meta_filter);
        emoticonResourceMap.put("[016]", R.drawable.i15redirect_operation);
        emoticonResourceMap.put("[017]", R.drawable.t23disable_radius);
        emoticonResourceMap.put("[018]", R.drawable.y7voice_noblemen);
        emoticonResourceMap.put("[019]", R.drawable.f6voice_status);
        emoticonResourceMap.put("[020]", R.drawable.a7mine_overlay);
        emoticonResourceMap.put("[021]", R.drawable.s1checked_from);
        emoticonResourceMap.put("[022]", R.drawable.l10show_commuted);
        emoticonResourceMap.put("[023]", R.drawable.c1betrayed_back);
        emoticonResourceMap.put("[024]", R.drawable.g17morsels_subtitle);
        emoticonResourceMap.put("[025]", R.drawable.s9palettes_error);
        emoticonResourceMap.put("[026]", R.drawable.r16origin_accurse);
        emoticonResourceMap.put("[027]", R.drawable.m16wishes_grumpily);
        emoticonResourceMap.put("[028]", R.drawable.k8barrier_ratio);
        emoticonResourceMap.put("[029]", R.drawable.r16palettes_colour);
        emoticonResourceMap.put("[030]", R.drawable.b20news_class);
        emoticonResourceMap.put("[031]", R.drawable.l7vertical_attributes);
        emoticonResourceMap.put("[032]", R.drawable.e24list_cancel);
        emoticonResourceMap.put("[033]", R.drawable.o2mediation_oakland);
        emoticonResourceMap.put("[034]", R.drawable.p22show_rects);
        emoticonResourceMap.put("[035]", R.drawable.h22gaspard_maggot);
        emoticonResourceMap.put("[036]", R.drawable.z23serial_test);
        emoticonResourceMap.put("[037]", R.drawable.h21barrier_count);
        emoticonResourceMap.put("[038]", R.drawable.c13topics_vendor);
        emoticonResourceMap.put("[039]", R.drawable.x24subscribe_running);
        emoticonResourceMap.put("[040]", R.drawable.i13full_enabled);
        emoticonResourceMap.put("[041]", R.drawable.q10gaspard_width);
        emoticonResourceMap.put("[042]", R.drawable.m1resume_color);
        emoticonResourceMap.put("[043]", R.drawable.k23decreases_aspect);
        emoticonResourceMap.put("[044]", R.drawable.e21windings_keyboard);
        emoticonResourceMap.put("[045]", R.drawable.t11declined_insanely);
        emoticonResourceMap.put("[046]", R.drawable.d24forget_invalid);
        emoticonResourceMap.put("[047]", R.drawable.v7size_scroll);
        emoticonResourceMap.put("[048]", R.drawable.d8despairs_head);
        emoticonResourceMap.put("[049]", R.drawable.i20placement_banish);
        emoticonResourceMap.put("[050]", R.drawable.x0policy_from);
        emoticonResourceMap.put("[051]", R.drawable.o23solemnly_hateful);
        emoticonResourceMap.put("[052]", R.drawable.o9size_shrink);
        emoticonResourceMap.put("[053]", R.drawable.v11comers_delete);
        emoticonResourceMap.put("[054]", R.drawable.k12privacy_concerted);
        emoticonResourceMap.put("[055]", R.drawable.l19redirect_requires);
        emoticonResourceMap.put("[056]", R.drawable.g10solemnly_bottom);
        emoticonResourceMap.put("[057]", R.drawable.b17agreeably_been);
        emoticonResourceMap.put("[058]", R.drawable.h25height_expand);
        emoticonResourceMap.put("[059]", R.drawable.h8hubbub_edge);
        emoticonResourceMap.put("[060]", R.drawable.i25left_trigger);
        emoticonResourceMap.put("[061]", R.drawable.q7logging_expounded);
        emoticonResourceMap.put("[062]", R.drawable.x2declined_action);
        emoticonResourceMap.put("[063]", R.drawable.j23delay_page);
        emoticonResourceMap.put("[064]", R.drawable.z7origin_count);
        emoticonResourceMap.put("[065]", R.drawable.k4topics_action);
        return emoticonResourceMap;
    }

    /**
     * Eight-entry subset in its own order, "[050]" first and "[006]" last. Each pair matches the
     * same code's drawable in getEmoticonResourceMap, so either map gives the same id for a shared
     * code.
     */
    public static LinkedHashMap<String, Integer> getFavoriteEmoticonMap() {
        LinkedHashMap<String, Integer> emoticonResourceMap = new LinkedHashMap<>();
        emoticonResourceMap.put("[050]", R.drawable.x0policy_from);
        emoticonResourceMap.put("[013]", R.drawable.v2blocking_banish);
        emoticonResourceMap.put("[010]", R.drawable.a22concern_backward);
        emoticonResourceMap.put("[011]", R.drawable.q9despairs_remind);
        emoticonResourceMap.put("[009]", R.drawable.p25creative_devilry);
        emoticonResourceMap.put("[065]", R.drawable.k4topics_action);
        emoticonResourceMap.put("[007]", R.drawable.h23merged_layer);
        emoticonResourceMap.put("[006]", R.drawable.k20forget_generous);
        return emoticonResourceMap;
    }

    //键为表情符字串，获取对应的图片资源id
    public static int getEmoticonResId(Context context, String emoticon) {
        // Each call rebuilds the full 65-entry map for this single lookup. Example: "[003]"
        // returns R.drawable.x1corrals_interval directly.
        Integer resId = getEmoticonResourceMap().get(emoticon);
        // Codes outside the map fall through to Resources.getIdentifier, which uses the emoticon
        // text as the resource name, a type string from ByteTextUtil.decode, and this app's
        // package. getIdentifier returns 0 when nothing matches, so a code like "[999]" yields 0
        // rather than null.
        if (resId == null) {
            resId = context.getResources().getIdentifier(emoticon, ByteTextUtil.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName());
        }
        return resId;
    }


    /**
     * Delegates straight to loadGifInto.
     */
    public static void loadGif(GifImageView view, String url) {
        loadGifInto(view, url);
    }

    //加载Gif表情
    public static void loadGifInto(final GifImageView view, final String url) {
        // The whole load runs on a ThreadUtils worker because future.get below blocks until Glide
        // finishes downloading.
        ThreadUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                // Integer.MIN_VALUE requests the original image size
                final com.bumptech.glide.request.FutureTarget future = com.bumptech.glide.Glide.with(ResourceUtil.getAppContext()).download(url).Z0(Integer.MIN_VALUE, Integer.MIN_VALUE);
                try {
                    // A null future or a null file switches to the ImageLoader path and returns.
                    // An exception thrown by get, such as a failed download, skips that path and
                    // lands in the outer catch, which leaves the view unchanged.
                    if(future == null || future.get()==null){
                        ImageLoader.loadBitmapAsync(ResourceUtil.getAppContext(), url, new ImageLoader.BitmapCallback() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                // On success, a new worker task downloads the same url through
                                // Glide again and builds the GifDrawable from that file. It posts
                                // only the setImageDrawable call to the main thread.
                                ThreadUtils.executeAsync(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // get blocks on this worker thread. Any failure here
                                            // or in the GifDrawable constructor is dropped, and
                                            // the view keeps what it had.
                                            File file = (File) com.bumptech.glide.Glide.with(ResourceUtil.getAppContext()).download(url).Z0(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                            final GifDrawable gifDrawable = new GifDrawable(file);
                                            ThreadUtils.runOnMainThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    view.setImageDrawable(gifDrawable);
                                                }
                                            });
                                        } catch(Exception ee) {
                                        }
                                    }
                                });
                            }

                            // A failed ImageLoader load does nothing, so the view keeps its
                            // previous drawable.
                            @Override
                            public void onFailure() {
                            }
                        });
                        return;
                    }
                    // The future has already completed above, so calling get again inside this
                    // main-thread runnable returns the stored file without waiting.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File file = (File) future.get();
                                // The GifDrawable is built from the downloaded file on the main
                                // thread, set on the view and started. Errors here are printed,
                                // not rethrown.
                                GifDrawable gifDrawable = new GifDrawable(file);
                                view.setImageDrawable(gifDrawable);
                                gifDrawable.start();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                } catch(Exception e) {
                }
            }
        });
    }
}
