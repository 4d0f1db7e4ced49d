/*
 * Covers a user's investment screens against bets made straight on the backend through Market.
 * bet() creates a loan from a fresh borrower and stakes this user on it, returning the borrower
 * and loan id joined by a space so a test can later act as the borrower. The first test shows open
 * bets in the main list, sorts it from the header popup, opens a row's detail, and finds the loan
 * the borrower closed in history. The second test drives the older MyInvestActivity list, whose
 * rows open both the bet's detail and its loan.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Market;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the user's investments (sorted from the header), their history and one loan's bets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvestMyActivityTest {

    private String me;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
        me = Backend.newPhone();
        Market.user(me, 5000);
        Backend.loginAs(me);
    }

    /**
     * Returns "borrower loanId"; callers split on the space to get either part.
     */
    private String bet(String title, String val) throws Exception {
        String borrower = Backend.newPhone();
        String loanId = Market.loan(borrower, Backend.newPhone(), title).get("loanid").getAsString();
        Market.call(me, "bet.order.item.post", "{\"loanid\":\"" + loanId + "\",\"actiontype\":\"0\",\"betval\":\"" + val + "\"}");
        return borrower + " " + loanId;
    }

    @Test
    public void myInvestListsCurrentBetsHistoryTheClosedOnesAndARowItsBets() throws Exception {
        String current = bet("Current " + me, "1500").split(" ")[1];
        bet("Smaller " + me, "600");
        String[] closed = bet("Closed " + me, "700").split(" ");
        // The borrower's action 0 on the loan takes it out of the current list; it appears in
        // history below.
        Market.call(closed[0], "loan.item.action.post", "{\"loanid\":\"" + closed[1] + "\",\"action\":\"0\"}");
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        Backend.waitFor(() -> main.findViewById(R.id.user_invest) != null);
        main.findViewById(R.id.user_invest).performClick();
        InvestMyActivity mine = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> mine.stickyList.getAdapter() != null);
        // Of the three bets only the two still open are listed.
        assertEquals(2, mine.adapter.getCount());
        mine.stickyList.findViewById(R.id.filterText).performClick();
        assertTrue(mine.filterPopup.isShowing());
        // Popup item 2 sets sortOrder 2, after which the 1500 bet comes before the 600 one; both
        // conditions are awaited since the list reloads.
        shadowOf((ListView) mine.filterPopup.getContentView().findViewById(R.id.popup_list_view)).performItemClick(2);
        Backend.waitFor(() -> mine.sortOrder == 2 && ((Invest) mine.adapter.getItem(0)).loan.loanid.equals(current));
        Screens.save(mine, "invest_my");
        mine.stickyList.findViewById(R.id.rowView).performClick();
        Intent toDetail = Screens.nextStarted();
        // The row's intent carries the loan id under "loanId", and the detail screen opened from
        // it loads that loan's title.
        assertEquals(current, toDetail.getStringExtra("loanId"));
        InvestDetailActivity detail = Screens.launch(toDetail);
        Backend.waitFor(() -> detail.titleText.getText().length() > 0);
        assertEquals("Current " + me, detail.titleText.getText().toString());
        Screens.save(detail, "invest_detail");
        mine.findViewById(R.id.header_right_text).performClick();
        InvestHistoryActivity history = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> history.stickyList.getAdapter() != null);
        // History holds only the closed loan.
        assertEquals(1, history.adapter.getCount());
        assertEquals(closed[1], ((Invest) history.adapter.getItem(0)).loan.loanid);
        Screens.save(history, "invest_history");
    }

    @Test
    public void theOlderListOpensABetsDetailAndItsLoanByTheExtrasTheyRead() throws Exception {
        String loanId = bet("Older " + me, "800").split(" ")[1];
        MyInvestActivity older = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyInvestActivity.class));
        Backend.waitFor(() -> older.adapter.getCount() > 0);
        // The row is built straight from the adapter, so its click handlers can be tapped without
        // the list laying it out.
        android.view.View row = older.adapter.getView(0, null, older.listView);
        // ActionDetail opens the bet's detail screen.
        row.findViewById(R.id.ActionDetail).performClick();
        InvestDetailActivity detail = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> detail.titleText.getText().length() > 0);
        assertEquals("Older " + me, detail.titleText.getText().toString());
        // The same row's title opens the loan's own detail screen, which must show the same title.
        row.findViewById(R.id.tvLoanTitle).performClick();
        LoanDetailActivity loan = Screens.launch(Screens.nextStarted());
        TextView title = loan.findViewById(R.id.title);
        Backend.waitFor(() -> title.getText().length() > 0);
        assertEquals("Older " + me, title.getText().toString());
    }
}
