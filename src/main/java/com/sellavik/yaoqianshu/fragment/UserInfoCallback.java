package com.sellavik.yaoqianshu.fragment;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.User;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;

/**
 * Fills the user center views from a combined reply: entry 0 holds the user, entry 1 the bank
 * cards.
 */
class UserInfoCallback implements ResponseCallback<ApiResponses> {

   final UserCenterFragment fragment;

   UserInfoCallback(UserCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSuccess(ApiResponses response) {

      // If this check fails, the reply is dropped untouched and the loading dialog is left as it
      // is.
      if (fragment.c() == null || !fragment.f()) {
         return;
      }

      fragment.loadingDialog.dismiss();

      // 1006 ends here with the relogin dialog; nothing is parsed or saved.
      if (response.result == 1006) {
         DialogUtil.showReloginDialog(fragment.c());
         return;

      } else {
         ApiResponse apiResponse = response.resps.get(0);
         if (apiResponse.result == 1000) {

            com.a.a.j gson = new com.a.a.j();
            fragment.user = gson.a(apiResponse.resp, User.class);
            // The user is saved before the view check below, so it is stored even when the views
            // are skipped.
            Application.saveUserInfo(fragment.user);

            if (fragment.c() != null) {
               // Falls back to the nickname when the real name is null or empty.
               if (TextUtils.isEmpty(fragment.user.userrealname)) {
                  fragment.nameView.setText(fragment.user.nickname);
               } else {
                  fragment.nameView.setText(fragment.user.userrealname);
               }
               fragment.historyView.setText(fragment.user.creditlimit / 10000 + fragment.a(2131034720));
               fragment.creditView.setText(fragment.user.creditmecount + fragment.user.crediteachothercount + fragment.a(2131034596));
               fragment.accountView.setText(fragment.user.organizationname + " " + fragment.user.organizationduty);
               fragment.phoneView.setText(Html.fromHtml(fragment.user.provincename + fragment.user.cityname + "<font color=\'#999999\'>" + fragment.a(2131034450) + MoneyFormatter.formatDate(fragment.user.createtime) + fragment.a
                  (2131034444) + fragment.a(2131034660) + "</font>"));
               fragment.withdrawView.setText(String.valueOf(fragment.user.betcount));
               fragment.depositView.setText(String.valueOf(fragment.user.loancount));
               fragment.investView.setText(String.valueOf(fragment.user.guaranteeval));
               fragment.loanView.setText(MoneyFormatter.formatMoney(fragment.user.accountval));

               d_2 options = new f_2()
                  .a(true).b(true).c(true)
                  .a(Bitmap.Config.RGB_565)
                  .c(2130837597)
                  .b(2130837597)
                  .a(2130837597).a();
               g_2.a().a(fragment.user.headimg, fragment.avatarView, options);

               if(fragment.user.userlevel == 2){
                  fragment.badgeView.setImageResource(2130837669);
               }else if(fragment.user.userlevel == 1){
                  fragment.badgeView.setImageResource(2130837669);
               }else {
                  fragment.badgeView.setImageResource(2130837668);
               }


               boolean bool = false;
               // Expects a second entry; a reply with only one entry throws here.
               ApiResponse res = response.resps.get(1);
               if (res.result == 1000) {
                  com.a.a.y resObj = ((com.a.a.y) res.resp);
                  if (resObj.a("visas").j()) {
                     fragment.bankList = new ArrayList<>();
                  } else {
                     fragment.bankList = gson.a(resObj.b("visas"), new BankListTypeToken(this).b());
                  }

                  // Every card is scanned, so if several are marked default the last one wins.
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
                  // A failed card entry only shows a toast, and the user views above stay filled.
                  Application.showShortToast(res.msg);
               }
            }
         } else {
            Application.showShortToast(apiResponse.msg);
         }
      }
   }

}
