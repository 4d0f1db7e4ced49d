/*
 * Handles the reply to a submission from LoanApplyFragment. Once the activity exists, it closes
 * the loading dialog and re-enables the submit button before looking at the result, so any reply
 * allows another try. On an inner 1000 it parses the reply into a Loan, clears the amount, the
 * host's loan and the agreement box, and opens LoanSuccessActivity with the loan. Other results
 * show the message as a toast.
 */
package com.sellavik.yaoqianshu.fragment;

import android.content.Intent;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.LoanSuccessActivity;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanSubmitCallback implements Response.Listener<ApiResponses> {

    final LoanApplyFragment fragment;

    LoanSubmitCallback(LoanApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.loadingDialog.dismiss();
        fragment.submitButton.setEnabled(true);

        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(fragment.getActivity());
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);

        if (apiResponse.result == 1000) {
            com.google.gson.Gson gson = new com.google.gson.Gson();

            fragment.loan = gson.fromJson(apiResponse.resp, Loan.class);
            fragment.amountInput.setText(null);
            ((MainActivity) fragment.getActivity()).setLoan(null);
            fragment.agreeBox.setSelected(false);

            Intent intent = new Intent(fragment.getActivity(), LoanSuccessActivity.class);

            // Passing the Loan as an extra requires Loan to be Serializable or Parcelable.
            intent.putExtra("loan", fragment.loan);
            fragment.startActivity(intent);
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
