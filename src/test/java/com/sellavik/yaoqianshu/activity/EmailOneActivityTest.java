/*
 * Binds an email to a fresh account starting from the profile editor's email row. askCode() walks
 * the first email screen, checking that a malformed address is refused locally, then submits a
 * per-test address that opens the code screen. The backend records the code it sends in smsLog,
 * which the success test reads back; the failure test sends a code that cannot match. Both end by
 * checking the profile's useremail on the server.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.EditText;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.test.UserCentre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** binding an email from the profile editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmailOneActivityTest {

    /**
     * Used for the code log and to read the profile directly from the backend.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
    }

    /** From the user centre's profile row to the email screen, asking a code for the address. */
    private EmailTwoActivity askCode(String phone, String email) throws Exception {
        EditInformationActivity edit = Screens.launch(UserCentre.tap(phone, R.id.user_profile_row));
        edit.findViewById(R.id.email).performClick();
        EmailOneActivity one = Screens.launch(Screens.nextStarted());
        ((EditText) one.findViewById(R.id.email_input)).setText("abc");
        one.findViewById(R.id.submit).performClick();
        assertEquals(one.getString(R.string.hint_email_invalid), ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.email_input)).setText(email);
        Screens.save(one, "email_one");
        one.findViewById(R.id.submit).performClick();
        // Submitting a valid address starts the code screen, which is launched and returned.
        return Screens.launch(Screens.nextStarted());
    }

    private void submit(EmailTwoActivity two, String code) throws Exception {
        ((EditText) two.findViewById(R.id.code_input)).setText(code);
        two.findViewById(R.id.submit_code).performClick();
        // The wait ends when the submit view is enabled again, which the tests treat as the code
        // check having answered.
        Backend.waitFor(() -> two.submitView.isEnabled());
    }

    @Test
    public void theCodeSentToTheEmailBindsIt() throws Exception {
        // The address is built from the fresh phone, so each run binds an address no other account
        // holds.
        String phone = Backend.newPhone(), email = phone + "@example.com";
        EmailTwoActivity two = askCode(phone, email);
        Screens.save(two, "email_two");
        List<String> log = server.smsLog();
        String code = log.get(log.size() - 1).replaceAll("email " + email + " code (\\S+) .*", "$1");
        submit(two, code);
        assertEquals(two.getString(R.string.hint_bind_email_success), ShadowToast.getTextOfLatestToast());
        assertTrue(two.isFinishing());
        assertTrue(server.call(phone, "user.profile.info.get", null).contains("\"useremail\":\"" + email + "\""));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String phone = Backend.newPhone();
        EmailTwoActivity two = askCode(phone, phone + "@example.com");
        submit(two, "000000x");
        assertEquals(two.getString(R.string.error_code_invalid), ShadowToast.getTextOfLatestToast());
        // The wrong code leaves useremail as an empty string on the server.
        assertTrue(server.call(phone, "user.profile.info.get", null).contains("\"useremail\":\"\""));
    }
}
