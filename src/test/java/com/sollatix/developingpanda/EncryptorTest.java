/*
 * Checks that encryptToHex gives the same output for the same text, pads its output to whole
 * 16-byte blocks, and returns null for empty or null text.
 */
package com.sollatix.developingpanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptorTest {

    @Test
    public void sameTextGivesSameHexInWholeBlocksAndNoTextGivesNull() {
        String hex = Encryptor.encryptToHex("9123456780");
        assertEquals(hex, Encryptor.encryptToHex("9123456780"));
        assertEquals(32, hex.length());
        // Sixteen characters fill one block exactly, yet they give 64 hex digits (32 bytes), while
        // ten characters gave 32 digits (16 bytes).
        assertEquals(64, Encryptor.encryptToHex("sixteen chars ok").length());
        assertNull(Encryptor.encryptToHex(""));
        assertNull(Encryptor.encryptToHex(null));
    }
}
