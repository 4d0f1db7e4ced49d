/*
 * Checks the list of loans the logged-in user guarantees. guaranteed makes four loans: three
 * credited by the guarantor at 12%, 15% and 14%, and one at 13% credited elsewhere. The 14% loan
 * is funded and repaid, so the open list must hold only the 12% and 15% loans, reorder under two
 * sort entries and open a row as the market's loan detail, while the history screen holds the
 * repaid loan alone.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Borrowing;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the loans the user guarantees. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoanMyCreditActivityTest {

    /**
     * Taken from Backend.start in setUp, fresh for each test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
    }

    /**
     * Overwritten by every guaranteed call, so it names the last borrower made; the repayment
     * steps use it, so the loan to repay must be made last.
     */
    private String borrower;

    /** A level-1 borrower credited by the guarantor (or by someone else), with a 10 000 loan at the rate; returns its loanid. */
    private String guaranteed(String guarantor, String rate) throws Exception {
        borrower = Backend.newPhone();
        server.login(borrower);
        server.setLevel(borrower, 1);
        if (guarantor != null) {
            // Credit from the guarantor is what ties this borrower's loan to the guarantor; with
            // null, Borrowing.credit supplies the credit instead, so the loan stays off this
            // guarantor's list.
            server.call(guarantor, "credit.common.action.post", "{\"targetuserid\":\"" + Borrowing.uid(borrower) + "\",\"creditval\":\"50000\"}");
        } else {
            Borrowing.credit(borrower, 50000);
        }
        String reply = server.call(borrower, "loan.order.item.post", "{\"val\":\"10000\",\"loanrate\":\"" + rate + "\",\"interestdaycount\":\"30\"}");
        return new com.google.gson.Gson().fromJson(reply, com.google.gson.JsonObject.class).getAsJsonObject("resp").get("loanid").getAsString();
    }

    private static void sortBy(android.app.Activity screen, android.widget.PopupWindow popup, int item) {
        // The tip view opens the sort popup handed in; the item index picks the sort entry.
        screen.findViewById(R.id.tip).performClick();
        shadowOf((ListView) popup.getContentView().findViewById(R.id.list)).performItemClick(item);
    }

    @Test
    public void theGuaranteedLoansAreListedSortedAndOpenTheirDetailAndFinishedOnesTheHistory() throws Exception {
        String guarantor = Backend.newPhone();
        server.login(guarantor);
        server.setLevel(guarantor, 2);
        String cheap = guaranteed(guarantor, "12");
        String dear = guaranteed(guarantor, "15");
        // This 13% loan is not guaranteed by the guarantor, so it must never show on the screen.
        guaranteed(null, "13");
        String repaid = guaranteed(guarantor, "14");
        String investor = Backend.newPhone();
        server.login(investor);
        server.setLevel(investor, 1);
        server.setBalance(investor, 10000);
        server.call(investor, "bet.order.item.post", "{\"loanid\":\"" + repaid + "\",\"betval\":\"10000\"}");
        // The loan's detail names its next debt, which the repayment call takes as debtid.
        String debt = new com.google.gson.Gson().fromJson(server.call(guarantor, "loan.order.detail.get", "{\"loanid\":\"" + repaid + "\"}"),
                com.google.gson.JsonObject.class).getAsJsonObject("resp").get("nextdebtid").getAsString();
        // 20,000 covers the 10,000 principal plus interest, so the repayment can go through.
        server.setBalance(borrower, 20000);
        server.call(borrower, "repayment.order.item.post", "{\"debtid\":\"" + debt + "\"}");
        Backend.loginAs(guarantor);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.user_credit).performClick();
        final LoanMyCreditActivity credit = Screens.launch(Screens.nextStarted());
        // Two entries: the 12% and 15% loans; the repaid 14% loan has left the open list.
        Backend.waitFor(() -> credit.loanAdapter.getItemCount() == 2);
        // Sort entry 4 puts the 12% loan first and entry 5 the 15% loan, as the waits check.
        sortBy(credit, credit.sortPopup, 4);
        Backend.waitFor(() -> credit.loanAdapter.getItem(0).loanid.equals(cheap));
        sortBy(credit, credit.sortPopup, 5);
        // Both rows must be laid out as well, so the screenshot and the click on child 0 act on
        // drawn rows.
        Backend.waitFor(() -> credit.loanAdapter.getItem(0).loanid.equals(dear) && credit.recyclerView.getChildCount() == 2);
        Screens.save(credit, "loan_my_credit");
        credit.recyclerView.getChildAt(0).performClick();
        Intent detail = Screens.nextStarted();
        assertEquals(LoanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(dear, detail.getStringExtra("loanId"));

        credit.findViewById(R.id.filter).performClick();
        final LoanMyCreditHistoryActivity history = Screens.launch(Screens.nextStarted());
        // One history entry and one laid-out row: only the repaid loan is finished.
        Backend.waitFor(() -> history.historyAdapter.getItemCount() == 1 && history.recyclerView.getChildCount() == 1);
        assertEquals(repaid, history.historyAdapter.getItem(0).loanid);
        Screens.save(history, "loan_my_credit_history");
    }
}
