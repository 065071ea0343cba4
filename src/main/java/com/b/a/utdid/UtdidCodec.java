/*
 * Wraps CryptoUtil with one fixed key so identifier strings can be encrypted and decrypted, with
 * encodeUtdid adding a Base64 step first. The static generateToken is separate from the key and
 * produces random uppercase strings.
 */
package com.b.a.utdid;

import android.util.Base64;

import com.device.id.common.util.Base64Util;
import com.device.id.common.util.CryptoUtil;

import java.util.Random;

public class UtdidCodec
{
	private static Random random = new Random();
	private String key = "";

	public UtdidCodec()
	{
	  // The key is the Base64 (no wrap) form of an empty string.
	  this.key = Base64Util.encodeToString(this.key.getBytes(), Base64.NO_WRAP);
	}

	/**
	 * Passes the raw bytes to Base64Util with the NO_WRAP flag, then encrypts that text with the
	 * key.
	 */
	public String encodeUtdid(byte[] utdid)
	{
		String encodedUtdid = Base64Util.encodeToString(utdid, Base64.NO_WRAP);

		return CryptoUtil.encrypt(this.key, encodedUtdid);
	}

	public String encryptUtdid(String utdid)
	{
		return CryptoUtil.encrypt(this.key, utdid);
	}

	public String decryptUtdid(String packedUtdid)
	{
		return CryptoUtil.decrypt(this.key, packedUtdid);
	}

	/**
	 * Builds 24 characters from 65 + nextInt(26), so each one is 'A' (0) through 'Z' (25); the
	 * Random is shared by all instances.
	 */
	public static String generateToken()
	{
		StringBuffer token = new StringBuffer();
		for (int i = 0; i < 24; ++i)
		{
			token.append((char)(random.nextInt(26) + 65));
		}
		return token.toString();
	}
}
