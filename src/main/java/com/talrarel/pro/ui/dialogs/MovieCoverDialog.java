/*
 * Shows a cover bitmap in a dialog, optionally with the title of a SearchRecord and a row that
 * adds that record to the favorites kept by MovieDataManager2. onCreate calls updateContent, which
 * decides whether the title and save row appear; only the three-argument constructor supplies the
 * record. refreshSaveState and addMovie build the same collection key for records whose type is
 * not "1", and the save row's icon and text show whether that key is stored. Clicks on the root or
 * the close icon dismiss. Clicks on the cover report onImageClick and then dismiss. The save row
 * saves, updates its state and reports onAddClick while the dialog stays open.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.SearchRecord;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class MovieCoverDialog extends BaseDialog {
    @BindView(R.id.dDIC)
    RelativeLayout lay_root;

    @BindView(R.id.dIpt)
    ImageView ivCover;

    @BindView(R.id.dgjy)
    TextView tv_title;

    @BindView(R.id.dnzO)
    ThemeImageView ivClose;

    @BindView(R.id.dMOn)
    ThemeImageView iv_ps;

    @BindView(R.id.dhVL)
    LinearLayout ll_s;

    @BindView(R.id.daDg)
    TextView tv_item_remove_ad_dev;

    @BindView(R.id.dbYa)
    ThemeImageView iv_save;


    @BindView(R.id.dDbB)
    TextView tv_save;




    /**
     * Null when the two-argument constructor is used; it is read only behind updateContent's null
     * check or from the save row, which is hidden in that case.
     */
    private SearchRecord item;
    private Bitmap bitmap;
    private Context co;

    /**
     * Optional; both callbacks are skipped when it is null.
     */
    private Listener listener;

    public interface Listener {
        void onImageClick();
        void onAddClick();
    }


    public MovieCoverDialog(Context context, Bitmap bitmap) {
        super(context, R.style.NoBackGroundDialog);
        this.bitmap = bitmap;
        this.co = context;
    }
    public MovieCoverDialog(Context context, Bitmap bitmap, SearchRecord i) {
        super(context, R.style.NoBackGroundDialog);
        this.bitmap = bitmap;
        this.co = context;
        this.item = i;
    }

    @Override
    public int getLayoutId() {
        return R.layout.r22indicator_decompress;
    }

    /**
     * Called only from onCreate, so the title and save row are set up once, when the content is
     * created.
     */
    private void updateContent(){
        if(item != null){
            ll_s.setVisibility(View.VISIBLE);
            refreshSaveState();
            tv_title.setText(item.getTitle());
            tv_title.setVisibility(View.VISIBLE);
        }else
        {
            ll_s.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
        }
    }

    private void addMovie(){
        // Any exception in these steps is caught and ignored, so onViewClicked still goes on to
        // call onAddClick.
        try {
            FavoriteMovie movie = new FavoriteMovie();
            // The id suffix ends with videofrom, so with 3 here movieId has the same form as the
            // key refreshSaveState checks for types other than "1".
            movie.videofrom = 3;
            movie.movieId = item.getId() + StringResources.combine(new byte[]{1, 78}, new byte[]{})
                    + movie.videofrom;
            movie.postUrl = item.getCover();
            movie.title = item.getTitle();
            movie.sub = item.getSub();
            movie.dub = item.getDub();
            movie.quality = item.getQuality();
            movie.age = item.getAge();
            movie.finished = item.finished;
            movie.ep = item.getEp();
            MovieDataManager2.getInstance().saveFavorite(movie, false,false);
            // Membership is read back after saving instead of being assumed. Only a confirmed
            // entry sets HAS_FAVORITES and posts EVENT_FAVORITES_CHANGED; either way the row gets
            // the same drawable and text pair that refreshSaveState uses.
            boolean isInCollection = MovieDataManager2.getInstance().isInCollection(movie.movieId);
            if (isInCollection) {
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.HAS_FAVORITES, true);
                EventBus.getInstance().post(PrefKeys.EVENT_FAVORITES_CHANGED);
                iv_save.setMyImageDrawable(325);
                tv_save.setText(StringResources.getInstance().getString(1417));
            }else
            {
                iv_save.setMyImageDrawable(327);
                tv_save.setText(StringResources.getInstance().getString(1400));
            }
        }catch (Exception ex){

        }
    }

    private void refreshSaveState(){
        boolean isInCollection = false;
        // Records of type "1" are looked up by their bare id; every other type uses the id with
        // the suffix addMovie builds, ending in "3".
        if(TextUtils.equals(item.getType(),"1")){
            isInCollection = MovieDataManager2.getInstance().isInCollection(item.getId());
        }else{
            isInCollection = MovieDataManager2.getInstance().isInCollection(item.getId()+ StringResources.combine(new byte[]{1, 78}, new byte[]{})+"3");
        }

        // Picks between the same two drawable and text pairs that addMovie sets after saving.
        if(isInCollection){
            iv_save.setMyImageDrawable(325);
            tv_save.setText(StringResources.getInstance().getString(1417));
        }else{
            iv_save.setMyImageDrawable(327);
            tv_save.setText(StringResources.getInstance().getString(1400));
        }
    }

    @Override
    public void initViews() {
        ivClose.setMyImageDrawable(247);
        iv_ps.setMyImageDrawable(251);
        tv_item_remove_ad_dev.setText(AppShareUtils.getAndroidId(App.getInstance()));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike ConfirmDialog3 and NoticeDialog, a touch outside the window cancels this dialog.
        setCanceledOnTouchOutside(true);
        updateContent();
    }

    @OnClick({R.id.dDIC, R.id.dnzO, R.id.dhwb, R.id.dIpt, R.id.dhVL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The root and the close icon just dismiss; the root only receives taps that no
            // clickable child handles.
            case R.id.dDIC:
            case R.id.dnzO:
                dismiss();
                break;
            // dhwb behaves like the cover: the listener is called first, then the dialog is
            // dismissed.
            case R.id.dhwb:
            case R.id.dIpt:
                if(listener != null){
                    listener.onImageClick();
                }
                dismiss();
                break;
            // The dialog is not dismissed here, so the save row's updated icon and text stay
            // visible.
            case R.id.dhVL:
                addMovie();
                if(listener != null){
                    listener.onAddClick();
                }
                break;
        }
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 4/5 of the short side with the division first, so 1080 px gives 864 px; the height fills
        // the screen, unlike the other dialogs.
        p.width = ScreenUtil.getShortSide(context) / 5 *4;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        // The bitmap is applied after super.show(), so it lands in the cover view each time the
        // dialog is shown.
        ivCover.setImageBitmap(bitmap);
    }
}
