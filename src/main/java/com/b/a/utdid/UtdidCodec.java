package com.b.a.utdid;

import com.device.id.common.util.Base64Util;
import com.device.id.common.util.CryptoUtil;

import java.util.Random;

public class UtdidCodec
{
	private static Random random = new Random();
	private String utdid = "";

	public UtdidCodec()
	{
	  // The key is the Base64 (no wrap) form of an empty string.
	  this.utdid = Base64Util.encodeToString(this.utdid.getBytes(), 2);
	}

	public String encodeUtdid(byte[] utdid)
	{
		String encryptUtdid = Base64Util.encodeToString(utdid, 2);
		String packedUtdid = CryptoUtil.encrypt(this.utdid, encryptUtdid);

		return packedUtdid;
	}

	public String encryptUtdid(String utdid)
	{
		String utdidValue = CryptoUtil.encrypt(this.utdid, utdid);

		return utdidValue;
	}

	public String decryptUtdid(String packedUtdid)
	{
		String utdidValue = CryptoUtil.decrypt(this.utdid, packedUtdid);

		return utdidValue;
	}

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
