/*
 * Launches this activity with a movie id, a title and a movie attribute id as string extras, each
 * under a key built by StringResources.decode; once started, the activity only passes onCreate
 * through to BaseActivity and supplies layout id 0, a null page name and no view text.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talrarel.pro.base.BaseActivity;
import com.talrarel.pro.util.StringResources;

public class PlaceholderActivity extends BaseActivity {
    public static void startMyActivity(Context context, String title, String movieId, String movieAttrId) {
        Intent starter = new Intent(context, PlaceholderActivity.class);
        starter.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), movieId);
        starter.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), title);
        starter.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), movieAttrId);

        context.startActivity(starter);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }
}
