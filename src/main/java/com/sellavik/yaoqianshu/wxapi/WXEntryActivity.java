/*
 * Login screen that also receives WeChat SDK callbacks. The WeChat path sends an auth request and
 * gets the code back through handleIntent and onResp. It then chains access token, user info and
 * server login through the callback classes. The phone path requests a code, then sends a batched
 * check and authentication. The callbacks write shared state back into the package-private fields
 * here and show or dismiss the single loadingDialog. If the server reports no bound phone, a phone
 * screen is started for result, and its success also ends in MainActivity.
 */
package com.sellavik.yaoqianshu.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.activity.WebActivity;
import com.sellavik.yaoqianshu.net.TypedRequest;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.CountdownButton;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.entity.Phone;
import com.sellavik.yaoqianshu.entity.WeChat;
import com.sellavik.yaoqianshu.entity.WeChatUser;
import com.android.volley.Response;

public class WXEntryActivity extends Activity implements View.OnClickListener, IWXAPIEventHandler {
    /**
     * These are read from the inputs on each click, and requestValidateCode and bindPhone use the
     * last values read.
     */
    private String phone, validateCode;
    private EditText phoneInput, codeInput;
    private TextView sendCodeText;
    private View loginButton, sendCodeButton;

    /**
     * The callback classes write and read these fields. accessToken and weChatUser must be set
     * before the server login reply arrives, because WeChatLoginCallback passes them on to the
     * phone screen.
     */
    IWXAPI wxApi;
    CountdownButton countDownTimer;
    String validateUuid, accessToken;
    Dialog loadingDialog;
    WeChatUser weChatUser;

    /**
     * One error listener serves every request, so any network failure dismisses the dialog and
     * shows the same toast.
     */
    private Response.ErrorListener errorListener = new AuthErrorCallback(this);
    private Response.Listener<ApiResponses> loginListener = new WeChatLoginCallback(this);
    private Response.Listener<ApiResponses> validateListener = new ValidateCodeCallback(this);
    private Response.Listener<ApiResponses> bindListener = new BindPhoneCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);

        initViews();
        // The API is created and registered before handleIntent, which needs it to dispatch the
        // launching intent to onReq or onResp.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The countdown drives sendCodeText. ValidateCodeCallback starts it and BindPhoneCallback
        // cancels it.
        countDownTimer = new CountdownButton(sendCodeText, getString(R.string.can_resend_code), R.string.resend_code, getResources().getColor(R.color.countdown_text_ticking), getResources().getColor(R.color.countdown_text_ready), getResources().getColor(R.color.countdown_bg_ticking), getResources().getColor(android.R.color.transparent));

        sendCodeText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.privacy_text).setOnClickListener(this);
        // The view with id send_code_button starts WeChat login, not the code request. The code
        // request is wired to sendCodeText through onClick.
        sendCodeButton.setOnClickListener(new WeChatLoginClickListener(this));

        // The activity may be launched by WeChat carrying a reply, and this call dispatches it.
        wxApi.handleIntent(getIntent(), this);
    }

    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog(this);
        ((TextView) findViewById(R.id.txt_category)).setText(R.string.login);
        findViewById(R.id.btn_employee_funds).setVisibility(View.INVISIBLE);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        codeInput = (EditText) findViewById(R.id.input_validate);
        sendCodeText = (TextView) findViewById(R.id.send_code_text);
        loginButton = findViewById(R.id.login_button);
        sendCodeButton = findViewById(R.id.send_code_button);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent. handleIntent routes the reply
        // through onResp again when the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Every request type falls to default, so incoming requests are ignored.
        switch (req.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            // Auth replies pass this cast. On ERR_OK the returned code starts the token chain, and
            // the dialog shown there stays up until a later callback dismisses it.
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            int stringRId;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    stringRId = R.string.errcode_deny;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    stringRId = R.string.authentication_cancel;
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    loadingDialog.show();
                    String authCode = resp.token;
                    requestAccessToken(authCode);
                    return;
                default:
                    stringRId = R.string.errcode_unknown;
                    break;
            }
            // This is reached only for deny, cancel or unknown codes, and the activity stays open
            // so the user can retry or use the phone path.
            Application.showShortToast(stringRId);
        } catch (Exception e) {
            // responses that are not auth responses fail the cast and are handled here
            int stringRId;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    stringRId = R.string.errcode_deny;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    stringRId = R.string.errcode_cancel;
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // A successful non-auth reply records success in AppConfig and closes the
                    // activity without a toast.
                    AppConfig.shareSucceeded = true;
                    finish();
                    return;
                default:
                    stringRId = R.string.errcode_unknown;
                    break;
            }
            // Failures also close the activity before the toast is shown.
            finish();
            Application.showShortToast(stringRId);
        }
    }

    private void requestAccessToken(String authCode) {
        // Exchanges the auth code for a token with method 0. The reply goes to
        // AccessTokenCallback, which chains requestUserInfo.
        String authUrl = AppConfig.weChatApiUrl + "/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID"
                + "&secret=YOUR_WECHAT_APP_SECRET&code="
                + authCode + "&grant_type=authorization_code";
        TypedRequest<WeChat> accessTokenRequest = new TypedRequest<>(0, authUrl, WeChat.class, new AccessTokenCallback(this), errorListener);
        ApiClient.getQueue().add(accessTokenRequest);
    }


    /**
     * Builds the authentication call with actiontype 0 from the WeChat profile and the stored
     * accessToken, and sends its reply to WeChatLoginCallback. The unionid is placed in the openid
     * field.
     */
    void loginWithWeChatUser(WeChatUser weChatUser) {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.actiontype = String.valueOf(0);
        WeChat weChat = new WeChat();
        weChat.openid = weChatUser.unionid;
        weChat.token = accessToken;
        weChat.nickname = weChatUser.nickname;
        // An empty avatar URL leaves headimg unset rather than assigning an empty string.
        if (!TextUtils.isEmpty(weChatUser.headimgurl)) {
            weChat.headimg = weChatUser.headimgurl;
        }
        parameter.weixinaccountinfo = weChat;
        api.params = parameter;
        api.name = "system.authentication.user.post";
        api.version = AppConfig.apiVersion;

        String description = ApiClient.buildRequestBody(1, api);
        ApiClient.sendRequest(1, description, loginListener, errorListener);
    }

    /**
     * AccessTokenCallback calls this. The reply goes to UserInfoCallback, which then calls
     * loginWithWeChatUser.
     */
    final void requestUserInfo(String token, String open_id) {
        String userUrl = AppConfig.weChatApiUrl + "/sns/userinfo?access_token=" + token + "&openid=" + open_id;
        TypedRequest<WeChatUser> request = new TypedRequest<>(0, userUrl, WeChatUser.class, new UserInfoCallback(this), errorListener);
        ApiClient.getQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code_text:
                // The number is trimmed and must pass isMobileNumber before the code request is
                // sent.
                phone = phoneInput.getText().toString().trim();
                if (MoneyFormatter.isMobileNumber(phone)) {
                    loadingDialog.show();
                    requestValidateCode();
                } else {
                    Application.showShortToast(R.string.input_right_phone);
                }
                break;
            case R.id.login_button:
                phone = phoneInput.getText().toString().trim();
                validateCode = codeInput.getText().toString();
                // Checks run in order: a valid number, a non-empty code, then a validateUuid from
                // an earlier successful code request. The first failure shows its toast and
                // nothing is sent.
                if (!MoneyFormatter.isMobileNumber(phone)) {
                    Application.showShortToast(R.string.input_right_phone);
                } else if (TextUtils.isEmpty(validateCode)) {
                    Application.showShortToast(R.string.input_code);
                } else if (TextUtils.isEmpty(validateUuid)) {
                    Application.showShortToast(R.string.get_login_code);
                } else {
                    loadingDialog.show();
                    bindPhone();
                }
                break;
            case R.id.privacy_text:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    private void requestValidateCode() {
        Api api = new Api();
        Parameter parameter = new Parameter();
        // Sends validatetype 0 with the phone, and ValidateCodeCallback stores the returned
        // validateuuid.
        parameter.validatetype = String.valueOf(0);
        parameter.phone = phone;
        api.params = parameter;
        api.name = "system.validatecode.item.post";
        String description = ApiClient.buildRequestBody(1, api);
        ApiClient.sendRequest(1, description, validateListener, errorListener);
    }

    private void bindPhone() {
        // Batches two calls in one request: the code check first, then phone authentication with
        // actiontype 1. BindPhoneCallback reads the replies by index in this same order, so
        // reordering them breaks it.
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.validatecode = validateCode;
        parameter.validateuuid = validateUuid;
        parameter.device = phone;
        api.params = parameter;
        api.name = "system.validatecode.check.post";

        Api userApi = new Api();
        Parameter parameter1 = new Parameter();
        parameter1.actiontype = String.valueOf(1);
        Phone phoneObj = new Phone();
        phoneObj.phone = phone;
        parameter1.phoneaccountinfo = phoneObj;
        userApi.name = "system.authentication.user.post";
        userApi.params = parameter1;
        userApi.version = "2.0";

        String description = ApiClient.buildRequestBody(2, api, userApi);
        ApiClient.sendRequest(1, description, bindListener, errorListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the phone screen started by WeChatLoginCallback. Only RESULT_OK moves
        // on to the main screen; any other result leaves login open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same name, so the analytics calls pair up.
        AnalyticsAgent.onPageStart(getString(R.string.login));
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd(getString(R.string.login));
        AnalyticsAgent.onPause(this);
    }
}
