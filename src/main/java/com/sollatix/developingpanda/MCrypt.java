/*
 * Wraps AES in CBC mode with no cipher padding, taking the IV and the key from a secret that a
 * native method in the loaded keys library returns. The constructor sets up the key and IV.
 * encrypt pads the text with spaces to a multiple of 16 UTF-8 bytes and encrypts it, and toHex
 * writes each byte of the result as two hex digits.
 */
package com.sollatix.developingpanda;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MCrypt
{
	static
	{
		// This must run before getSecretKey is called, because that method is implemented in the
		// native library.
		System.loadLibrary("keys");
	}

	public native String getSecretKey();

	private IvParameterSpec ivspec;
	private SecretKeySpec keyspec;
	private Cipher cipher;


	public MCrypt()
	{
    // the decoded secret holds the IV in its first 16 characters and the key in the next 16
    ivspec = new IvParameterSpec(new String(Base64.decode(getSecretKey(),Base64.DEFAULT)).substring(0, 16).getBytes());
    keyspec = new SecretKeySpec(new String(Base64.decode(getSecretKey(),Base64.DEFAULT)).substring(16, 32).getBytes(), "AES");

		try
		{
			cipher = Cipher.getInstance("AES/CBC/NoPadding");
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchPaddingException e)
		{
			e.printStackTrace();
		}
	}



	public byte[] encrypt(String text) throws Exception
	{
		if(text == null || text.length() == 0)
			throw new Exception("Empty string");

		byte[] encrypted = null;

		try
		{
			// The cipher is re-initialised on every call, so each encryption starts from the same
			// IV.
			cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
			encrypted = cipher.doFinal(padString(text).getBytes(StandardCharsets.UTF_8));
		}
		catch (Exception e)
		{
			throw new Exception("[encrypt] " + e.getMessage());
		}

		return encrypted;
	}

	public static String toHex(byte[] buf)
	{
		if (buf == null)
			return null;
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < buf.length; i++)
		{
      // Values below 16 get a leading zero so that every byte takes two characters; for example,
      // 0x0A gives 0a.
      result.append (((buf[i]&0xFF)<16) ? "0" + Integer.toHexString(buf[i]&0xFF) : Integer.toHexString(buf[i]&0xFF));
		}
		return result.toString();
	}

	public static String padString(String source)
	{
		char paddingChar = ' ';
		int size = 16;
		int x = source.getBytes(StandardCharsets.UTF_8).length % size;
		// An exact multiple still gets a full block. A 5-byte text gets 11 spaces, and a 16-byte
		// text gets 16.
		int padLength = size - x;

		for (int i = 0; i < padLength; i++)
		{
			source += paddingChar;
		}

		return source;
	}
}
