/*
 * Each test resets the fake server, signs a user up and opens the contact form from the home
 * screen. The first test checks three outcomes of send: refused by the form with a field error,
 * accepted with both fields cleared, and refused with an error toast once the title is empty. The
 * second test checks that accented text is accepted.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.SignUp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void messageIsSentOnlyWithAFullDescriptionAndATitle() throws IOException {
        Phone.server().reset();
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        phone.tap("contactUs");
        EditText title = phone.current().findViewById(R.id.title);
        EditText description = phone.current().findViewById(R.id.description);

        phone.type("description", "Not paid yet");
        phone.tap("send");
        // A short description with no title is refused on the description field, and no toast
        // appears.
        assertEquals("Enter Complete Info About Problem", description.getError().toString());
        assertFalse(phone.screen(), phone.screen().contains("toast:"));

        phone.type("title", "Payout");
        phone.type("description", "My payout of 50 did not reach my PayTM wallet");
        phone.tap("send");
        assertTrue(phone.screen(), phone.screen().contains("toast: Thank you, we have received your message and will reply soon"));
        // Success empties both fields, so the next send goes out with an empty title.
        assertEquals("", title.getText().toString());
        assertEquals("", description.getText().toString());

        phone.type("description", "My payout of 50 did not reach my PayTM wallet");
        phone.tap("send");
        // With the title now empty, the same long description ends in the error toast.
        assertTrue(phone.screen(), phone.screen().contains("toast: Some Error Occur"));
    }

    @Test
    public void accentedTextIsSentAsWritten() throws IOException {
        Phone.server().reset();
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        phone.tap("contactUs");
        // The ç, the é and the typographic apostrophe must not stop the message from being
        // accepted.
        phone.type("title", "Paiement reçu");
        phone.type("description", "Mon paiement de 50 roupies n’est pas arrivé");
        phone.tap("send");
        assertTrue(phone.screen(), phone.screen().contains("toast: Thank you, we have received your message and will reply soon"));
    }
}
