/*
 * Fills UserCenterFragment from a two-part response: the first sub-response is the user record and
 * the second holds the bank card list under visas. The user is parsed with Gson, saved through
 * Application, and written into the fragment's text views, avatar and badge. Then bankList and
 * selectedBank are set from the card list. Once past the detach check, the loading dialog is
 * closed on every path. Result 1006 calls DialogUtil.showAgreementDialog in place of reading the
 * sub-responses.
 */
package com.sellavik.yaoqianshu.fragment;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;

class UserInfoCallback implements Response.Listener<ApiResponses> {

   final UserCenterFragment fragment;

   UserInfoCallback(UserCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(ApiResponses response) {

      // A late response for a detached fragment is ignored before the dialog or any view is
      // touched.
      if (fragment.getActivity() == null || !fragment.isAdded()) {
         return;
      }

      fragment.loadingDialog.dismiss();

      if (response.result == 1006) {
         DialogUtil.showAgreementDialog(fragment.getActivity());
         return;

      } else {
         // The user sub-response is read first. The bank list at index 1 is read only when this
         // sub-response has result 1000.
         ApiResponse apiResponse = response.resps.get(0);
         if (apiResponse.result == 1000) {

            com.google.gson.Gson gson = new com.google.gson.Gson();
            // The parsed user replaces fragment.user and is saved before any view is set, so it is
            // stored even when the activity check below fails.
            fragment.user = gson.fromJson(apiResponse.resp, User.class);
            Application.saveUserInfo(fragment.user);

            // When this check fails, neither the views nor bankList and selectedBank are updated.
            if (fragment.getActivity() != null) {
               // An empty or null real name falls back to the nickname.
               if (TextUtils.isEmpty(fragment.user.userrealname)) {
                  fragment.nameView.setText(fragment.user.nickname);
               } else {
                  fragment.nameView.setText(fragment.user.userrealname);
               }
               fragment.historyView.setText(fragment.user.creditlimit / 10000 + fragment.getString(R.string.ten_thousand));
               fragment.creditView.setText(fragment.user.creditmecount + fragment.user.crediteachothercount + fragment.getString(R.string.people));
               fragment.accountView.setText(fragment.user.organizationname + " " + fragment.user.organizationduty);
               // The province and city are plain text, while the bracketed join date is wrapped in
               // a grey font tag that Html.fromHtml turns into styled text.
               fragment.phoneView.setText(Html.fromHtml(fragment.user.provincename + fragment.user.cityname + "<font color=\'#999999\'>" + fragment.getString(R.string.left_bracket) + MoneyFormatter.formatDateShort(fragment.user.createtime) + fragment.getString
                  (R.string.join) + fragment.getString(R.string.right_bracket) + "</font>"));
               fragment.withdrawView.setText(String.valueOf(fragment.user.betcount));
               fragment.depositView.setText(String.valueOf(fragment.user.loancount));
               fragment.investView.setText(String.valueOf(fragment.user.guaranteeval));
               fragment.loanView.setText(MoneyFormatter.formatMoney(fragment.user.accountval));

               // The same placeholder avatar is shown while loading, on failure and for an empty
               // URI. Images are cached in memory and on disk.
               DisplayImageOptions options = new DisplayImageOptions.Builder()
                  .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                  .bitmapConfig(Bitmap.Config.RGB_565)
                  .showImageOnFail(R.drawable.ic_avatar)
                  .showImageForEmptyUri(R.drawable.ic_avatar)
                  .showImageOnLoading(R.drawable.ic_avatar).build();
               ImageLoader.getInstance().displayImage(fragment.user.headimg, fragment.avatarView, options);

               // Levels 1 and 2 both select ic_user_level1; any other value, including 0, selects
               // ic_user_level0.
               if(fragment.user.userlevel == 2){
                  fragment.badgeView.setImageResource(R.drawable.ic_user_level1);
               }else if(fragment.user.userlevel == 1){
                  fragment.badgeView.setImageResource(R.drawable.ic_user_level1);
               }else {
                  fragment.badgeView.setImageResource(R.drawable.ic_user_level0);
               }


               // Records whether any card in the list is marked as default.
               boolean bool = false;
               ApiResponse res = response.resps.get(1);
               if (res.result == 1000) {
                  com.google.gson.JsonObject resObj = ((com.google.gson.JsonObject) res.resp);
                  // A visas field that is missing or JSON null gives an empty list, so the loop
                  // finds nothing and selectedBank becomes null.
                  if (!resObj.has("visas") || resObj.get("visas").isJsonNull()) {
                     fragment.bankList = new ArrayList<>();
                  } else {
                     fragment.bankList = gson.fromJson(resObj.getAsJsonArray("visas"), new BankListTypeToken(this).getType());
                  }

                  // The loop does not stop at the first match, so when several cards have
                  // isdefault 1, the last one in the list wins.
                  for (Bank bank : fragment.bankList) {
                     if (bank.isdefault == 1) {
                        fragment.selectedBank = bank;
                        bool = true;
                     }
                  }
                  // no default card in the list clears the selection
                  if (!bool) {
                     fragment.selectedBank = null;
                  }
               } else {
                  // A bank sub-response without result 1000 leaves the previous bankList and
                  // selectedBank in place and shows its message.
                  Application.showShortToast(res.msg);
               }
            }
         } else {
            Application.showShortToast(apiResponse.msg);
         }
      }
   }

}
