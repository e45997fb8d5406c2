/*
 * Shows one screen whose RecyclerView is bound to a member list that the activity owns. onCreate
 * wires the back, add and FAQ buttons, creates the adapter over that list and then calls
 * loadMembers. loadMembers fetches the family through ApiService and refills the same list. Coming
 * back from the add screen runs another load, and the source extra is only passed on to the FAQ
 * page.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.mvc.model.UserResponse;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.ui.adapter.UserListAdapter;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

/**
 * The family plan: lists the members of the user's family as the server sends them, adds one
 * through FamilyMemberAddActivity (the list reloads when it returns) and opens the family FAQ.
 */
public class FamilyPlanActivity extends BaseActivity2 {

    /**
     * The key under which startActivity stores the source and onCreate reads it back.
     */
    private static final String EXTRA_SOURCE = "source";

    /**
     * The same list instance is handed to the adapter, so loadMembers changes it in place and then
     * calls notifyDataSetChanged. Replacing the list would cut it off from the adapter.
     */
    private final List<UserResponse.Data> members = new ArrayList<>();
    private UserListAdapter adapter;

    public static void startActivity(Activity activity, String source) {
        Intent intent = new Intent(activity, FamilyPlanActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        activity.startActivity(intent);
    }

    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_plan;
    }

    @Override
    protected void setViewText() {
        // the family title of the plans page and the add-member screen's title
        ((TextView) findViewById(R.id.tv_title)).setText(StringResources.getInstance().getString(931));
        ((TextView) findViewById(R.id.tv_add)).setText(StringResources.getInstance().getString(839));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // onActivityResult checks only this request code, not the result code, so even a cancelled
        // add reloads the list.
        findViewById(R.id.tv_add).setOnClickListener(v ->
                FamilyMemberAddActivity.startActivityForResult(this, FamilyMemberAddActivity.ADD_SUCCESS_CODE));
        findViewById(R.id.tv_faq).setOnClickListener(v -> ActivityNavigator.startFamilyFaq(this, source));
        RecyclerView list = findViewById(R.id.recy);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadMembers runs, because its callback calls
        // notifyDataSetChanged on it.
        adapter = new UserListAdapter(this, members);
        list.setAdapter(adapter);
        loadMembers();
    }

    private void loadMembers() {
        ApiService.fetchUserAndFid(new StatusListener() {
            @Override
            public void onMessageReceived(int state, String message) {
                // A reply that does not parse, or has no data, leaves the list empty after the
                // clear rather than keeping the old members.
                UserResponse response = JsonUtils.fromJson2(message, UserResponse.class);
                members.clear();
                if (response != null && response.data != null) {
                    members.addAll(response.data);
                }
                adapter.notifyDataSetChanged();
            }

            // Code replies are ignored, so the list keeps what it showed before.
            @Override
            public void onCodeReceived(int state, String code) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FamilyMemberAddActivity.ADD_SUCCESS_CODE) {
            loadMembers();
        }
    }
}
