/*
 * Fills the profile screen from one batched reply holding three responses. Index 0 is the viewed
 * user, index 1 holds the credit values creditval and becreditval, and index 2 is a user stored
 * app-wide through Application.setUser. Result 1006 shows the agreement dialog instead. A failing
 * sub-response shows its message and stops, so the header may already be filled while the action
 * views stay as they were. The credit values and user levels then pick one of nine layouts for the
 * acquire button and the money, credit, email and phone views, each wiring its own activity
 * listener.
 */
package com.sellavik.yaoqianshu.activity;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class InfoUserResponseListener implements Response.Listener<ApiResponses> {
  final InformationActivity activity;

  InfoUserResponseListener(InformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiResponses response) {
    // Dismissed before any check, so the dialog closes on every outcome, including 1006 and failed
    // sub-responses.
    activity.loadingDialog.dismiss();
    if (response.result == 1006) {
      DialogUtil.showAgreementDialog(activity);
      return;
    }
    ApiResponse userResponse = response.resps.get(0);
    if (userResponse.result != 1000) {
      Application.showShortToast(userResponse.msg);
      return;
    }
    com.google.gson.Gson gson = new com.google.gson.Gson();
    activity.user = gson.fromJson(userResponse.resp, User.class);

    // creditlimit is divided by 10000 before the unit label is appended; 50000 shows as 5 when the
    // field is an integer type.
    activity.idView.setText((activity.user.creditlimit / 10000) + activity.getString(R.string.unit_wan_yuan));

    // With numeric counts the two are added before the label because + evaluates left to right, so
    // 3 and 4 give "7" followed by the label, not "34".
    activity.areaView.setText(activity.user.creditmecount + activity.user.crediteachothercount + activity.getString(R.string.people));

    // Falls back to the nickname when the real name is null or empty.
    if (TextUtils.isEmpty(activity.user.userrealname)) {
      activity.nameView.setText(activity.user.nickname);
    } else {
      activity.nameView.setText(activity.user.userrealname);
    }

    activity.genderView.setText(activity.user.organizationname + " " + activity.user.organizationduty);

    // The default avatar is set before loading starts. The options show the same image on failure,
    // for an empty URI and while loading, cache in memory and on disk, and decode as RGB_565.
    activity.avatarView.setImageResource(R.drawable.img_default_avartar);
    DisplayImageOptions options = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageOnFail(R.drawable.img_default_avartar)
        .showImageForEmptyUri(R.drawable.img_default_avartar)
        .showImageOnLoading(R.drawable.img_default_avartar)
        .build();
    ImageLoader.getInstance().displayImage(activity.user.headimg, activity.avatarView, options);

    if (activity.user.userlevel == 2) {
      activity.levelView.setImageResource(R.drawable.icon_v_red_best);
    } else if (activity.user.userlevel == 1) {
      activity.levelView.setImageResource(R.drawable.icon_v_red_best);
    } else {
      activity.levelView.setImageResource(R.drawable.icon_v_blue);
    }

    // The credit values are read only after the profile header is filled, so a failure here leaves
    // the header showing.
    ApiResponse creditResponse = response.resps.get(1);
    if (creditResponse.result != 1000) {
      Application.showShortToast(creditResponse.msg);
      return;
    }
    ApiResponse userResponse2 = response.resps.get(2);
    if (userResponse2.result != 1000) {
      Application.showShortToast(userResponse2.msg);
      return;
    }
    // The third response replaces the user kept by Application before any credit branch runs.
    Application.setUser(gson.fromJson(userResponse2.resp, User.class));

    // creditval becomes pendingValue, kept on the activity so ToggleAmountListener can later
    // choose the grant size, while becreditval stays local as written.
    activity.pendingValue = creditResponse.resp.getAsJsonObject().get("creditval").getAsInt();
    int written = creditResponse.resp.getAsJsonObject().get("becreditval").getAsInt();
    // When the shown userId equals Application.getUserId(), every credit action and amount view is
    // hidden. This check comes first, so the level and amount branches below never apply to that
    // case.
    if (activity.userId.equals(Application.getUserId())) {
      activity.acquireButton.setVisibility(View.GONE);
      activity.moneyView.setVisibility(View.GONE);
      activity.creditView.setVisibility(View.GONE);
      activity.emailView.setVisibility(View.GONE);
      activity.phoneView.setVisibility(View.GONE);
    }  else if (Application.getUserLevel() == 0) {
      // Reached when the app user's level is 0: the button stays visible but disabled with the
      // check_realname_auth_first text, and all four amount views are hidden.
      activity.acquireButton.setEnabled(false);
      activity.acquireButton.setText(R.string.check_realname_auth_first);
      activity.acquireButton.setVisibility(View.VISIBLE);
      activity.moneyView.setVisibility(View.GONE);
      activity.creditView.setVisibility(View.GONE);
      activity.emailView.setVisibility(View.GONE);
      activity.phoneView.setVisibility(View.GONE);
    } else if (activity.user.userlevel == 0) {
      // Same disabled layout when the viewed user's level is 0, but with the no_realname_auth
      // text; it is reached only when the app user's level is not 0.
      activity.acquireButton.setEnabled(false);
      activity.acquireButton.setText(R.string.no_realname_auth);
      activity.acquireButton.setVisibility(View.VISIBLE);
      activity.moneyView.setVisibility(View.GONE);
      activity.creditView.setVisibility(View.GONE);
      activity.emailView.setVisibility(View.GONE);
      activity.phoneView.setVisibility(View.GONE);
    } else if (activity.pendingValue == 0 && written == 0) {
      //授信有效额度为0，被授信为0
      activity.acquireButton.setText(R.string.acquire_credit_amount);
      // Only the acquire button remains, routed to shareListener, and all four detail views are
      // hidden.
      activity.acquireButton.setVisibility(View.VISIBLE);
      activity.acquireButton.setOnClickListener(activity.shareListener);
      activity.moneyView.setVisibility(View.GONE);
      activity.creditView.setVisibility(View.GONE);
      activity.emailView.setVisibility(View.GONE);
      activity.phoneView.setVisibility(View.GONE);
    } else if (activity.pendingValue == 0 && written > 0) {
      // No credit value but a positive becreditval: the acquire button still goes to
      // shareListener, emailView shows the unopened text and phoneView the received amount.
      // written 25000 shows as 2 with the unit, since int division drops the remainder.
      activity.acquireButton.setText(R.string.acquire_credit_amount);
      activity.acquireButton.setVisibility(View.VISIBLE);
      activity.acquireButton.setOnClickListener(activity.shareListener);
      activity.moneyView.setVisibility(View.GONE);
      activity.creditView.setVisibility(View.GONE);
      activity.emailView.setVisibility(View.VISIBLE);
      activity.phoneView.setVisibility(View.VISIBLE);
      activity.emailView.setText(R.string.credit_amount_unopen);
      activity.phoneView.setText(Html.fromHtml(
          activity.getString(R.string.credit_amount_selected)
              + "<font color='#a7281f'>"
              + activity.getString(R.string.money_unit)
              + (written / 10000) + activity.getString(R.string.unit_wan_yuan)
              + "</font>"
      ));
    } else if (activity.pendingValue > 0 && written == 0 && Application.getUserLevel() == 2) {
      // Level 2 with a credit value but nothing received. creditView gets the larger grant label
      // when pendingValue is exactly 10000 and the smaller one otherwise, matching the 50000 or
      // 10000 choice in ToggleAmountListener.
      activity.acquireButton.setText(R.string.refresh_button_label);
      activity.acquireButton.setVisibility(View.GONE);
      activity.acquireButton.setOnClickListener(activity.creditListener);
      activity.creditView.setVisibility(View.VISIBLE);
      if (activity.pendingValue == 10000) {
        activity.creditView.setText(R.string.give_credit_5w);
      } else {
        activity.creditView.setText(R.string.give_credit_1w);
      }
      activity.creditView.setOnClickListener(activity.followListener);
      activity.moneyView.setVisibility(View.VISIBLE);
      activity.moneyView.setOnClickListener(activity.acquireListener);
      activity.emailView.setVisibility(View.VISIBLE);
      activity.phoneView.setVisibility(View.VISIBLE);
      activity.emailView.setText(Html.fromHtml(
          activity.getString(R.string.current_valid_credit_amount)
              + "<font color='#a7281f'>"
              + activity.getString(R.string.money_unit)
              + (activity.pendingValue / 10000) + activity.getString(R.string.unit_wan_yuan)
              + "</font>"
      ));
      activity.phoneView.setText(R.string.no_credit_selected);
    } else if (activity.pendingValue > 0 && written == 0 && Application.getUserLevel() == 1) {
      // Level 1 form of the previous branch: creditView is hidden, so only moneyView and the two
      // text lines remain.
      activity.acquireButton.setText(R.string.refresh_button_label);
      activity.acquireButton.setVisibility(View.GONE);
      activity.acquireButton.setOnClickListener(activity.creditListener);
      activity.creditView.setVisibility(View.GONE);
      activity.moneyView.setVisibility(View.VISIBLE);
      activity.moneyView.setOnClickListener(activity.acquireListener);
      activity.emailView.setVisibility(View.VISIBLE);
      activity.phoneView.setVisibility(View.VISIBLE);
      activity.emailView.setText(Html.fromHtml(
          activity.getString(R.string.current_valid_credit_amount)
              + "<font color='#a7281f'>"
              + activity.getString(R.string.money_unit)
              + (activity.pendingValue / 10000) + activity.getString(R.string.unit_wan_yuan)
              + "</font>"
      ));
      activity.phoneView.setText(R.string.no_credit_selected);
    } else if (Application.getUserLevel() == 2) {
      // Reached at level 2 for the remaining combinations, such as both values positive. It
      // matches the level-2 branch above, except that phoneView shows the received amount instead
      // of the none-selected text.
      activity.acquireButton.setVisibility(View.GONE);
      activity.creditView.setVisibility(View.VISIBLE);
      if (activity.pendingValue == 10000) {
        activity.creditView.setText(R.string.give_credit_5w);
      } else {
        activity.creditView.setText(R.string.give_credit_1w);
      }
      activity.creditView.setOnClickListener(activity.followListener);
      activity.moneyView.setVisibility(View.VISIBLE);
      activity.moneyView.setOnClickListener(activity.acquireListener);
      activity.emailView.setVisibility(View.VISIBLE);
      activity.phoneView.setVisibility(View.VISIBLE);
      activity.emailView.setText(Html.fromHtml(
          activity.getString(R.string.current_valid_credit_amount)
              + "<font color='#a7281f'>"
              + activity.getString(R.string.money_unit)
              + (activity.pendingValue / 10000) + activity.getString(R.string.unit_wan_yuan)
              + "</font>"
      ));
      activity.phoneView.setText(Html.fromHtml(
          activity.getString(R.string.credit_amount_selected)
              + "<font color='#a7281f'>"
              + activity.getString(R.string.money_unit)
              + (written / 10000) + activity.getString(R.string.unit_wan_yuan)
              + "</font>"
      ));
    } else {
      // Any other case, such as both values positive at level 1, shows both amounts without
      // creditView.
      activity.acquireButton.setVisibility(View.GONE);
      activity.creditView.setVisibility(View.GONE);

      activity.moneyView.setVisibility(View.VISIBLE);
      activity.moneyView.setOnClickListener(activity.acquireListener);
      activity.emailView.setVisibility(View.VISIBLE);
      activity.phoneView.setVisibility(View.VISIBLE);
      activity.emailView.setText(Html.fromHtml(
          activity.getString(R.string.current_valid_credit_amount)
              + "<font color='#a7281f'>"
              + activity.getString(R.string.money_unit)
              + (activity.pendingValue / 10000) + activity.getString(R.string.unit_wan_yuan)
              + "</font>"
      ));
      activity.phoneView.setText(Html.fromHtml(
          activity.getString(R.string.credit_amount_selected)
              + "<font color='#a7281f'>"
              + activity.getString(R.string.money_unit)
              + (written / 10000) + activity.getString(R.string.unit_wan_yuan)
              + "</font>"
      ));
    }
  }
}
