/*
 * Drives the investor list end to end against the test backend. Three accounts are made, a friend
 * credits the borrower, the borrower posts a 10,000 loan and the investor bets 3,000 on it. The
 * loan detail screen is built from the loan id, its bet count is tapped, and the started intent is
 * launched as the investor screen, whose footer must sum up that one bet. setUp logs the app out
 * so no user carries over from another test.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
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
import static org.junit.Assert.assertTrue;

/** The investors of one loan, opened from the bet count of the loan detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvestorActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
    }

    @Test
    public void theBetCountOfALoanListsItsInvestors() throws Exception {
        BackendServer server = Backend.start();
        // The millisecond remainder keeps accounts apart across runs; for example a remainder of
        // 123456 gives base "1373123456" and the borrower "13731234561", so the three accounts
        // differ only in the last digit.
        String base = "1373" + System.currentTimeMillis() % 1000000;
        String borrower = base + "1", friend = base + "2", investor = base + "3";
        server.login(borrower);
        server.login(friend);
        Backend.loginAs(investor);
        server.setLevel(borrower, 1);
        server.setLevel(friend, 1);
        // Logging the borrower in a second time is how the test gets the borrower's userid, which
        // the credit call needs as its target.
        String borrowerId = JsonParser.parseString(server.login(borrower)).getAsJsonObject()
                .getAsJsonObject("user").get("userid").getAsString();
        server.call(friend, "credit.common.action.post", "{\"targetuserid\":\"" + borrowerId + "\",\"creditval\":10000}");
        JsonObject loan = JsonParser.parseString(server.call(borrower, "loan.order.item.post",
                "{\"val\":10000,\"loanrate\":12,\"interestdaycount\":30,\"title\":\"Shop\"}")).getAsJsonObject();
        String loanId = loan.getAsJsonObject("resp").get("loanid").getAsString();
        server.setBalance(investor, 5000);
        server.call(investor, "bet.order.item.post", "{\"loanid\":\"" + loanId + "\",\"betval\":3000}");

        Intent open = new Intent().putExtra("loanId", loanId);
        LoanDetailActivity detail = Robolectric.buildActivity(LoanDetailActivity.class, open).setup().get();
        TextView bets = detail.findViewById(R.id.bet_count);
        // The tap waits until the count reads "1", so the click acts on a detail that already
        // includes the investor's bet.
        Backend.waitFor(() -> "1".equals(bets.getText().toString()));
        bets.performClick();
        InvestorActivity investors = Screens.launch(Screens.nextStarted());
        ListView list = investors.findViewById(R.id.popup_list_view);
        // Header and footer views are counted by the adapter too, so a count above their sum means
        // at least one investor row has arrived.
        Backend.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        TextView count = investors.findViewById(R.id.footer_text);
        assertTrue(count.getText().toString(), count.getText().toString().contains("共1人"));
        assertTrue(count.getText().toString(), count.getText().toString().contains("3,000"));
        Screens.save(investors, "investors");
    }
}
