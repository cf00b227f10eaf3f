/*
 * Signs a user up, opens the FAQ and checks that every title in the faq_title array is on screen.
 * Tapping a card toggles only its own answer: opening the second card leaves the first one open,
 * and tapping the first again hides it while the second stays shown.
 */
package com.sollatix.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sollatix.developingpanda.R;
import com.sollatix.developingpanda.SignUp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {

    @Test
    public void eachQuestionOpensAndClosesItsOwnAnswer() throws IOException {
        Phone.server().reset();
        Phone phone = SignUp.signUp(Phone.DEVICE_ID, "neha.singh@mail.example", "Neha Singh", "9123456780", "");
        phone.tap("faq");
        String screen = phone.screen();
        // The titles come from the resources, so adding a question to the array needs no change
        // here.
        for (String question : phone.current().getResources().getStringArray(R.array.faq_title)) {
            assertTrue(screen, screen.contains("qus (MaterialTextView) \"" + question + "\""));
        }

        RecyclerView questions = phone.current().findViewById(R.id.recyclerView);
        View card = questions.getChildAt(0);
        View next = questions.getChildAt(1);
        card.performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.ans).getVisibility());
        next.performClick();
        assertEquals(View.VISIBLE, next.findViewById(R.id.ans).getVisibility());
        card.performClick();
        assertEquals(View.GONE, card.findViewById(R.id.ans).getVisibility());
        assertEquals(View.VISIBLE, next.findViewById(R.id.ans).getVisibility());
    }
}
