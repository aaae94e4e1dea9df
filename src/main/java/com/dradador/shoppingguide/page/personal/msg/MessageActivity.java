/*
 * Shows the logged-in user's messages. loadData asks user/messages with the user's uid. On an
 * answer, a SimpleAdapter binds each map's title, content and time values to the three text views
 * of item_message. An empty answer shows the list's empty view instead. Errors toast the server
 * message or the generic network error, and the back bar closes the screen.
 */
package com.dradador.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app668558.R;
import com.dradador.shoppingguide.network.ApiCall;
import com.dradador.shoppingguide.ui.activity.base.BaseActivity;
import com.dradador.shoppingguide.util.common.LoginChecker;

import java.util.List;
import java.util.Map;

/**
 * The user's messages (user/messages): title, content and time of each, or a message for none.
 */
public class MessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.title_message);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // A logged-in user is required here, because getUser() is used without a check.
        ApiCall.run(ApiCall.api().fetchMessages(ApiCall.params(this, "user/messages", "uid", LoginChecker.getUser().getU_id())),
                new ApiCall.Callback<List<Map<String, String>>>() {
                    @Override
                    public void onData(List<Map<String, String>> messages) {
                        ListView list = findViewById(R.id.list_message);
                        // An answer with no messages shows tv_message_empty in place of the list.
                        list.setEmptyView(findViewById(R.id.tv_message_empty));
                        // Keys and view ids pair by index: title goes to the title view, content
                        // to the content view, time to the time view.
                        list.setAdapter(new SimpleAdapter(MessageActivity.this, messages, R.layout.item_message,
                                new String[]{"title", "content", "time"},
                                new int[]{R.id.tv_message_title, R.id.tv_message_content, R.id.tv_message_time}));
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(MessageActivity.this, msg != null ? msg : getString(R.string.net_error_msg),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
