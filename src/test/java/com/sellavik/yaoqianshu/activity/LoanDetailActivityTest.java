/*
 * Covers the market list and the screens one of its rows leads to, all fed by real backend
 * replies. 25 loans fill the first page, a 26th loan posted afterwards must come to the top after
 * a pull, and scrolling far down must load more. The row's started intent opens the loan detail,
 * whose guarantor row opens the guarantor list, whose first row opens that guarantor's profile.
 * Each screen is saved with Screens.save once its data shows.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.LoanListAdapter;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Market;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** the loan market, a loan's detail, its guarantors and a guarantor's profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoanDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
    }

    /**
     * Scans the laid-out children from the first on and returns the one whose title view reads the
     * given title, so the wanted row must already be on screen.
     */
    private static View row(RecyclerView list, String title) throws Exception {
        for (int i = 0; ; i++) {
            View v = list.getChildAt(i);
            TextView t = v.findViewById(R.id.loanTitleTextView);
            if (t != null && title.equals(t.getText().toString())) return v;
        }
    }

    /**
     * A pull ends in the widget calling the listener the screen registered; Robolectric runs the
     * spinner's animation apart from drawing, so its end never calls it, and the test calls it.
     */
    private static void pull(View layout) throws Exception {
        // The listener is read by reflection from the widget's private field, so a change to that
        // field's name in the support library breaks this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void theMarketRefreshesAndPagesAndARowOpensDetailGuarantorsAndProfile() throws Exception {
        // Each market loan gets a fresh borrower and guarantor, and the borrower's phone in its
        // title keeps every title unique.
        for (int i = 0; i < 25; i++) {
            String other = Backend.newPhone();
            Market.loan(other, Backend.newPhone(), "Market " + other);
        }
        String me = Backend.newPhone();
        Market.user(me, 500);
        Backend.loginAs(me);
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.rv_loan);
        LoanListAdapter adapter = (LoanListAdapter) list.getAdapter();
        // 25 entries make the first page here; the later wait for more than 25 is what proves a
        // second page was fetched.
        Backend.waitFor(() -> adapter.getItemCount() == 25);
        String borrower = Backend.newPhone(), guarantor = Backend.newPhone(), title = "Market " + borrower;
        String loanId = Market.loan(borrower, guarantor, title).get("loanid").getAsString();
        pull(main.findViewById(R.id.patr_loan));
        // The loan posted after the first page loaded can only head the list once the pull's
        // reload has come back.
        Backend.waitFor(() -> adapter.getItem(0).loanid.equals(loanId));
        Screens.save(main, "market");
        // The row is clicked before the scroll; the intent it started is read back after the
        // paging check with Screens.nextStarted.
        row(list, title).performClick();
        list.scrollBy(0, 100000);
        // The huge scroll reaches the end of the list; besides the grown count, the last entry
        // must be non-null.
        Backend.waitFor(() -> adapter.getItemCount() > 25 && adapter.getItem(adapter.getItemCount() - 1) != null);

        Intent toDetail = Screens.nextStarted();
        assertEquals(loanId, toDetail.getStringExtra("loanId"));
        LoanDetailActivity detail = Screens.launch(toDetail);
        TextView titleView = detail.findViewById(R.id.title);
        Backend.waitFor(() -> titleView.getText().length() > 0);
        assertEquals(title, titleView.getText().toString());
        // "1" matches the single guarantor Market.loan gave this loan.
        assertEquals("1", ((TextView) detail.findViewById(R.id.warranty_count)).getText().toString());
        Screens.save(detail, "loan_detail");
        detail.findViewById(R.id.loan_guarantor).performClick();
        GuarantorActivity guarantors = Screens.launch(Screens.nextStarted());
        RecyclerView rows = guarantors.findViewById(R.id.guarantor_recycler_view);
        Backend.waitFor(() -> rows.getChildCount() > 0);
        Screens.save(guarantors, "guarantors");
        // The guarantor's nickname is fetched from the backend so the profile screen's name can be
        // compared with it.
        String name = Market.call(guarantor, "user.profile.info.get", "{}").getAsJsonObject("resp").get("nickname").getAsString();
        rows.getChildAt(0).performClick();
        InformationActivity profile = Screens.launch(Screens.nextStarted());
        TextView nameView = profile.findViewById(R.id.name);
        Backend.waitFor(() -> name.equals(nameView.getText().toString()));
        Screens.save(profile, "profile");
    }
}
