/*
 * Encrypts a string with MCrypt and returns the ciphertext as lowercase hex. It returns null when
 * encryption throws, for example on empty input.
 */
package com.sollatix.developingpanda;

public class Encryptor {

    public static String encryptToHex(String value){
        MCrypt mcrypt = new MCrypt();
        /* Encrypt */
        String encrypted = null;
        try {
            encrypted = MCrypt.toHex(mcrypt.encrypt(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }
}
