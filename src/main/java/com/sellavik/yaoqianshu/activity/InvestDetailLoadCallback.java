package com.sellavik.yaoqianshu.activity;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.network.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the invest detail screen from the batch reply; only the first entry, resps[0], is read.
 */
class InvestDetailLoadCallback implements ResponseCallback<ApiResponses> {
    final InvestDetailActivity activity;

    InvestDetailLoadCallback(InvestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // A reply that arrives after the screen started closing is dropped, so no view of a
        // closing activity is touched.
        if(activity.isFinishing()) {
            return;
        }
        activity.refreshLayout.setRefreshing(false);
        // 1006 on the envelope opens the login dialog and skips the body, leaving the screen as it
        // was.
        if(response.result == 1006) {
            DialogUtil.showLoginDialog(activity);
            return;
        }
        ApiResponse apiResponse1 = response.resps.get(0);
        if(apiResponse1.result == 1000) {
            y loanJson = (y)apiResponse1.resp;
            j gson = new j();
            activity.loan = gson.a(loanJson.c("loan"), Loan.class);
            activity.adapter.setTotal(MoneyFormatter.formatAmount(loanJson.a("total_val").c()), MoneyFormatter.formatAmount(loanJson.a("total_interest").c()));
            List<Invest> investList;
            // When this check holds an empty list stands in, so the adapter never receives null.
            if(loanJson.a("bets").j()) {
                investList = new ArrayList<Invest>();
            }
            else {
                investList = gson.a(loanJson.b("bets"), new InvestListTypeToken(this).b());
            }
            // Reads the loan parsed above, so this must stay after the parse.
            activity.titleText.setText(activity.loan.loan_title);
            activity.adapter.setLoan(activity.loan);
            activity.adapter.setInvestList(investList);
            activity.recyclerView.setAdapter(activity.adapter);
        }
        else {
            Application.toastMessage(apiResponse1.msg);
        }
    }
}
