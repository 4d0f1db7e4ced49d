package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.LoanListAdapter;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Market;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** J9: the loan market, a loan's detail, its guarantors and a guarantor's profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoanDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
    }

    private static View row(RecyclerView list, String title) throws Exception {
        for (int i = 0; ; i++) {
            View v = list.getChildAt(i);
            TextView t = v.findViewById(R.id.loanTitleTextView);
            if (t != null && title.equals(t.getText().toString())) return v;
        }
    }

    @Test
    public void marketRowOpensDetailThenGuarantorsThenProfile() throws Exception {
        String borrower = Market.newPhone(), guarantor = Market.newPhone(), me = Market.newPhone();
        JsonObject loan = Market.loan(borrower, guarantor, "Market " + borrower);
        Market.user(me, 500);
        Backend.loginAs(me);
        MainActivity main = Screens.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.rv_loan);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        Screens.save(main, "j9_market");
        View row = row(list, "Market " + borrower);
        row.performClick();
        Intent toDetail = Screens.nextStarted();
        assertEquals(loan.get("loanid").getAsString(), toDetail.getStringExtra("loanId"));
        LoanDetailActivity detail = Screens.launch(toDetail);
        TextView title = detail.findViewById(R.id.title);
        Backend.waitFor(() -> title.getText().length() > 0);
        Screens.save(detail, "j9_detail");
        detail.findViewById(R.id.loan_guarantor).performClick();
        GuarantorActivity guarantors = Screens.launch(Screens.nextStarted());
        RecyclerView rows = guarantors.findViewById(R.id.guarantor_recycler_view);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        Screens.save(guarantors, "j9_guarantors");
        rows.getChildAt(0).performClick();
        InformationActivity profile = Screens.launch(Screens.nextStarted());
        Screens.save(profile, "j9_profile");
    }
}
