/*
 * Shows another user's profile, whose id comes from the id extra, with credit details and actions
 * to give or acquire credit. loadUserInfo sends three APIs in one request, and
 * InfoUserResponseListener or InfoErrorListener handles the reply. giveCredit runs when a child
 * screen returns RESULT_OK, using its money extra. acquireCredit posts an acquire request for the
 * target user. The views, user and listener fields are package-visible, and the listeners are
 * built with this activity so helper classes can fill and wire the screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;

public class InformationActivity extends Activity {

    TextView nameView;
    TextView genderView;
    TextView areaView;
    TextView idView;
    TextView emailView;
    TextView phoneView;
    TextView creditView;
    TextView moneyView;
    TextView acquireButton;
    ImageView avatarView;
    User user;
    String userId;
    private TextView titleView;
    int pendingValue;
    Intent launchIntent;
    Dialog loadingDialog;
    ImageView levelView;

    private Response.Listener<ApiResponses> responseListener = new InfoUserResponseListener(this);
    private Response.ErrorListener errorListener = new InfoErrorListener(this);
    /**
     * These four click listeners are created with this activity but not attached to any view in
     * this class.
     */
    View.OnClickListener shareListener = new OpenCreditTipListener(this);
    View.OnClickListener followListener = new ToggleAmountListener(this);
    View.OnClickListener creditListener = new RefreshClickListener(this);
    View.OnClickListener acquireListener = new ShowRealNameDialogListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        userId = getIntent().getStringExtra("id");

        initViews();

        // Shown before loadUserInfo so it covers the request.
        loadingDialog.show();
        loadUserInfo();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.user_information);
        findViewById(R.id.left).setOnClickListener(new InformationBackClickListener(this));
        nameView = (TextView) findViewById(R.id.name);
        genderView = (TextView) findViewById(R.id.gender);
        areaView = (TextView) findViewById(R.id.area);
        idView = (TextView) findViewById(R.id.id);
        phoneView = (TextView) findViewById(R.id.phone);
        emailView = (TextView) findViewById(R.id.email);
        acquireButton = (TextView) findViewById(R.id.credit_acquire);
        creditView = (TextView) findViewById(R.id.credit);
        moneyView = (TextView) findViewById(R.id.money);
        avatarView = (ImageView) findViewById(R.id.avatar_image);
        levelView = (ImageView) findViewById(R.id.level_image);
    }

    /**
     * Batches three APIs in order: the target's profile, the credit values between the current
     * user and the target, and the current user's own profile. The reply goes to responseListener.
     */
    final void loadUserInfo() {
        Api api1 = new Api();
        Parameter p1 = new Parameter();
        // actiontype here and querytype below are sent as the string "0".
        p1.actiontype = "0";
        p1.userid = userId;
        api1.params = p1;
        api1.name = "user.profile.info.get";

        Api api2 = new Api();
        Parameter p2 = new Parameter();
        p2.querytype = "0";
        p2.userid = Application.getUserId();
        p2.targetuserid = userId;
        api2.params = p2;
        api2.name = "credit.user.creditvals.get";

        Api api3 = new Api();
        Parameter p3 = new Parameter();
        p3.actiontype = "0";
        p3.userid = Application.getUserId();
        api3.params = p3;
        api3.name = "user.profile.info.get";

        ApiClient.sendRequest(0, ApiClient.buildRequestBody(3, api1, api2, api3), responseListener, errorListener);
    }

    /**
     * Posts credits as creditval for the target user. A new InformationStatusCallback carries the
     * amount, so each reply is tied to the value that was given.
     */
    final void giveCredit(int credits) {
        Api api2 = new Api();
        Parameter p2 = new Parameter();
        p2.targetuserid = userId;
        p2.creditval = String.valueOf(credits);
        api2.params = p2;
        api2.name = "credit.common.action.post";

        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api2), new InformationStatusCallback(this, credits), errorListener);
    }

    /**
     * Posts credit.user.acquire.post with only the target user id; a new InformationSubmitCallback
     * handles each reply.
     */
    final void acquireCredit() {
        Api api2 = new Api();
        Parameter p2 = new Parameter();
        p2.targetuserid = userId;
        api2.params = p2;
        api2.name = "credit.user.acquire.post";

        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api2), new InformationSubmitCallback(this), errorListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, whatever the request code, disables the acquire button and gives credit.
        // A money extra of 50 sends creditval "50"; a missing one sends "0".
        if (resultCode == RESULT_OK) {
            acquireButton.setEnabled(false);
            loadingDialog.show();
            giveCredit(data.getIntExtra("money", 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("information");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("information");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }
}
