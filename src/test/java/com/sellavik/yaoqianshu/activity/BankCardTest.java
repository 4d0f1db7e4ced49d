/*
 * Robolectric tests that drive the bank card screens against a backend server, and each test
 * starts on a freshly logged-in phone. The main flow goes from the managing screen to the add-card
 * screen: query the card number, fill in phone, name and ID, bind, then enter two SMS codes, one
 * for the bind check and one for activation. It then returns to the managing screen to check the
 * masked number and limit, unbinds, and confirms the server's card list is empty. Other tests
 * cover the OCR scan path with the bank wheel and limits list, a card owned by another user, row
 * reuse in BankAdapter, and a failed unbind.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.BankAdapter;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** bind a card (SMS code, activation), see it with its limits, unbind it; the scan path; the limits screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankCardTest {

    private BackendServer server;
    private String phone;

    @Before
    public void setUp() throws Exception {
        // setUp runs before every test, so each test gets its own phone from Backend.newPhone and
        // logs in as it after the previous session is logged out.
        server = Backend.start();
        Application.logout();
        phone = Backend.newPhone();
        Backend.loginAs(phone);
    }

    /** The SMS code the server last sent to the phone. */
    static String lastCode(BackendServer server, String phone) {
        // Walks the SMS log from newest to oldest and returns the fourth space-separated field of
        // the first line for this phone. The prefix ends in a space so that one phone cannot match
        // a longer one. The loop has no lower bound, so if no line matches, log.get is called with
        // -1 and throws IndexOutOfBoundsException.
        List<String> log = server.smsLog();
        for (int i = log.size() - 1; ; i--) {
            if (log.get(i).startsWith("sms " + phone + " ")) {
                return log.get(i).split(" ")[3];
            }
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        // String.valueOf turns a missing toast (null) into the text "null", so the equals and
        // contains checks below compare strings instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindActivateAndUnbindACard() throws Exception {
        WithdrawTest.userCentre().getView().findViewById(R.id.user_bank_card).performClick();
        // The managing screen is built through an ActivityController and kept, so that it can be
        // paused and resumed later to reload it.
        ActivityController<ManagingBankCardActivity> manage = Robolectric.buildActivity(ManagingBankCardActivity.class, Screens.nextStarted()).setup();
        ManagingBankCardActivity cards = manage.get();
        // The first refresh must finish before the unbind button's visibility means anything. For
        // this new user, clicking the button opens the add-card screen, which the next line
        // launches.
        Backend.waitFor(() -> !cards.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, cards.unbindButton.getVisibility());
        cards.unbindButton.performClick();
        AddBankCardActivity add = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> add.bankList != null);

        add.queryCardButton.performClick();
        // An empty card number is rejected with a hint toast, and the page does not change.
        assertEquals(add.getString(R.string.hint_input_bank_code), toast());
        type(add, R.id.et_card_code, "6228481234567890");
        add.queryCardButton.performClick();
        // pageIndex runs 0 (card number), 1 (bank and owner details), 2 (bind SMS code), 3
        // (activation code), as the waits in this test step through them.
        Backend.waitFor(() -> add.pageIndex == 1);
        assertTrue(add.bankNameView.getText().toString().contains("中国农业银行"));
        // Not verified yet: the name and ID inputs show.
        assertTrue(add.findViewById(R.id.et_id_number).isShown());
        // A lone space is dropped by the phone field's grouping.
        type(add, R.id.et_phone, " ");
        assertEquals("", ((EditText) add.findViewById(R.id.et_phone)).getText().toString());
        type(add, R.id.et_phone, phone);
        type(add, R.id.et_real_name, "张三");
        type(add, R.id.et_id_number, "110101199001011234");
        Screens.save(add, "add_bank_card");
        add.bindButton.performClick();
        // A successful bind moves to page 2, where the bind SMS code is entered.
        Backend.waitFor(() -> add.pageIndex == 2);

        add.bindCodeCheckButton.performClick();
        // An empty code gives a hint toast instead of a request.
        assertEquals(add.getString(R.string.hint_input_validate_code), toast());
        type(add, R.id.et_bind_sms_code, lastCode(server, phone));
        add.bindCodeCheckButton.performClick();
        // The new card's activation order: its SMS code confirms it.
        Backend.waitFor(() -> add.pageIndex == 3 && add.orderNo != null);
        Screens.save(add, "activate_bank_card");
        // lastCode reads from the end of the log, so this picks up the activation SMS sent after
        // the bind code used above.
        type(add, R.id.et_sms_code, lastCode(server, phone));
        add.confirmCodeButton.performClick();
        Backend.waitFor(() -> add.getString(R.string.account_bank_list_activate_success).equals(toast()));

        // Pausing and resuming brings the managing screen back. The wait below then needs both the
        // card header to show and the refresh to finish.
        manage.pause().resume();
        Backend.waitFor(() -> cards.headerView.getVisibility() == View.VISIBLE && !cards.refreshLayout.isRefreshing());
        Screens.save(cards, "bank_cards");
        assertEquals("中国农业银行", cards.bankNameText.getText().toString());
        // Of the 16 digits entered, the first 4 and last 4 are kept and the 8 in between show as
        // stars.
        assertEquals("6228********7890", cards.cardNumberText.getText().toString());
        assertEquals("20,000", cards.limitText.getText().toString());
        assertEquals(View.GONE, cards.statusText.getVisibility());

        cards.backButton.performClick();
        // The unbind action is reached through actionPopup's unbind item after the back button is
        // clicked.
        cards.actionPopup.getContentView().findViewById(R.id.unbind).performClick();
        Backend.waitFor(cards::isFinishing);
        assertEquals(cards.getString(R.string.unbird_card_tip), toast());
        // Checks the server side as well as the toast: the user's card list comes back empty.
        assertTrue(server.call(phone, "user.visa.list.get", null).contains("\"visas\":[]"));
    }

    @Test
    public void aScannedCardAndAWheelPickedBankAreBound() throws Exception {
        AddBankCardActivity add = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class));
        Backend.waitFor(() -> add.bankList != null);
        add.findViewById(R.id.scan_bank_card_btn).performClick();
        Intent scan = Screens.nextStarted();
        OCRActivity ocr = Screens.launch(scan);
        type(ocr, R.id.OCR_bank_cardEditText, "6217001234567890");
        type(ocr, R.id.OCR_name_EditText, "中国建设银行");
        ocr.findViewById(R.id.ocr_bnt_enter).performClick();
        // Robolectric does not deliver activity results by itself, so the OCR screen's result code
        // and intent are handed back to the add-card screen against the scan intent.
        shadowOf(add).receiveResult(scan, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        // The scanned number is shown in groups of four.
        assertEquals("6217 0012 3456 7890", ((EditText) add.findViewById(R.id.et_ocr_card_code)).getText().toString());

        add.findViewById(R.id.add_card_btn).performClick();
        // Back from the bank page returns to the card number page.
        add.findViewById(R.id.back_btn).performClick();
        assertEquals(0, add.pageIndex);
        assertFalse(add.isFinishing());
        add.findViewById(R.id.add_card_btn).performClick();
        add.bankNameView.performClick();
        // The bank is chosen on the wheel and confirmed through the picker dialog's positive
        // button, instead of being taken from the OCR name.
        add.bankWheel.setCurrentItem(3);
        add.bankPickerDialog.findViewById(R.id.positive_button).performClick();
        assertTrue(add.bankNameView.getText().toString().contains("中国建设银行"));
        type(add, R.id.et_phone, phone);
        type(add, R.id.et_real_name, "李四");
        type(add, R.id.et_id_number, "110101199001015678");
        add.bindButton.performClick();
        Backend.waitFor(() -> add.orderNo != null);
        // The bind step sent a new SMS to this phone, which is the newest log entry.
        assertTrue(server.smsLog().get(server.smsLog().size() - 1).startsWith("sms " + phone));

        add.findViewById(R.id.recharge_limit_link).performClick();
        BankRechargelimitActivity limits = Screens.launch(Screens.nextStarted());
        ListView list = limits.findViewById(R.id.lv_body);
        Backend.waitFor(() -> list.getAdapter() != null);
        // The limits screen lists five banks once its adapter is set.
        assertEquals(5, list.getAdapter().getCount());
        Screens.save(limits, "bank_limits");
    }

    @Test
    public void aCardBoundByAnotherUserClosesTheBindingScreen() throws Exception {
        String other = Backend.newPhone();
        server.login(other);
        // The card is registered to another user, and this user is verified on the server before
        // logging in, so the add-card screen hides the name and ID inputs.
        server.addCard(other, "6222029999888877", "ICBC");
        server.call(phone, "user.info.identify.post", "{realname:'王五',idnumber:'110101199001019999'}");
        Backend.loginAs(phone);
        AddBankCardActivity add = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class));
        Backend.waitFor(() -> add.bankList != null);
        // Verified: no name and ID inputs.
        assertEquals(View.GONE, add.findViewById(R.id.id_info_table).getVisibility());
        type(add, R.id.et_card_code, "6222029999888877");
        add.queryCardButton.performClick();
        Backend.waitFor(() -> add.pageIndex == 1);
        type(add, R.id.et_phone, phone);
        add.bindButton.performClick();
        // Binding a card held by someone else ends with the add-card screen finishing.
        Backend.waitFor(add::isFinishing);
    }

    @Test
    public void aReusedBankRowShowsTheBindButtonAgain() {
        Bank failed = new Bank(), bindable = new Bank();
        failed.visastatus = 3;
        bindable.visastatus = 1;
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BankAdapter adapter = new BankAdapter(screen);
        ListView parent = new ListView(screen);
        adapter.setItems(Arrays.asList(failed));
        // The row is first bound to a bank with visastatus 3, then the same view is reused for
        // visastatus 1, so the check proves getView resets the action button text when it recycles
        // a row.
        View row = adapter.getView(0, null, parent);
        adapter.setItems(Arrays.asList(bindable));
        row = adapter.getView(0, row, parent);
        assertEquals(screen.getString(R.string.action_bind), ((TextView) row.findViewById(R.id.button_action)).getText().toString());
    }

    @Test
    public void aFailedUnbindFromTheCardDetailClosesItsLoadingDialog() throws Exception {
        BankDetailActivity detail = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), BankDetailActivity.class).putExtra("id", "1"));
        Backend.waitFor(() -> !detail.loadingDialog.isShowing());
        // Points apiUrl at a path that does not exist, so the unbind request sent after the
        // dialog's left button is clicked fails. The test then waits for infoButton to be enabled
        // again and checks that the loading dialog is closed.
        AppConfig.apiUrl = AppConfig.serverUrl + "none";
        detail.infoButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button_dialog).performClick();
        Backend.waitFor(detail.infoButton::isEnabled);
        assertFalse(detail.loadingDialog.isShowing());
    }
}
