/*
 * Queries a lookup server over HTTP GET. packHttpGetReq fills a MAC/ServKey/Time query template,
 * encrypts it with AESCrypt and Base64-encodes it. httpGet sends that value as the URL-encoded
 * "aplink" parameter, then decrypts the body back to a UTF-8 string. Every step returns null on
 * failure, so callers must check for null.
 */
package com.calverex.tool.aplink.v1;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class ApLinkServFind {
	public static final String strUrl = "http://find.device.vendor.example:8028/web";

	private static final String paraKey = "aplink";
	/* ---- AES parameters ---- */
	public static final String aesKey = "PLACEHOLDER_KEY!"; /* must 16 bytes long */

	/**
	 * Encrypts the platform-default-charset bytes and returns them as Base64 text; returns null if
	 * AESCrypt yields null.
	 */
	public static String encrypt(final String plainText) {
		final byte[] plainTextBuf = plainText.getBytes();
		if (plainTextBuf == null) {
			return null;
		}
		final byte[] encBuf = AESCrypt.HFEncrypt(plainTextBuf);
		if (encBuf == null) {
			return null;
		}
		return Base64.encodeToString(encBuf, Base64.DEFAULT); // value of urlPara
	}

	/**
	 * Reverses encrypt: Base64-decodes, decrypts, strips padding and decodes the result as UTF-8.
	 * Returns null on malformed Base64 or decryption failure.
	 */
	public static String decrypt(final String encText) {
		final byte[] plainTextBuf_;
		try {
			plainTextBuf_ = Base64.decode(encText, Base64.DEFAULT);
		} catch (final IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
		if (plainTextBuf_ == null) {
			return null;
		}
		final byte[] plainTextBuf = AESCrypt.HFDecrypt(plainTextBuf_);
		if (plainTextBuf == null) {
			return null;
		}
		// Padding is removed after decryption and before decoding, so the padding bytes never
		// reach the string.
		final byte[] textBuf = AESCrypt.unPadding(plainTextBuf);
		try {
			return new String(textBuf, "utf-8");
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null if any argument is null. Values are inserted unescaped; for example mac "AA",
	 * servKey "k" and time "1" give "MAC=AA&ServKey=k&Time=1" before encryption.
	 */
	public static String packHttpGetReq(final String mac, final String servKey,
			final String time) {
		if ((mac == null) || (servKey == null) || (time == null)) {
			return null;
		}

		String strPlainText = "";
		strPlainText = "MAC=%MAC%&ServKey=%ServKey%&Time=%Time%";
		strPlainText = strPlainText.replace("%MAC%", mac);
		strPlainText = strPlainText.replace("%ServKey%", servKey);
		strPlainText = strPlainText.replace("%Time%", time);
		return ApLinkServFind.encrypt(strPlainText);
	}

	public static String httpGet(final String urlPara) {
		try {
			// URL encoding escapes the '+', '/', '=' and line-break characters that Base64.DEFAULT
			// output can contain.
			final String strUrlPara = ApLinkServFind.strUrl + "?"
					+ ApLinkServFind.paraKey + "="
					+ URLEncoder.encode(urlPara, "utf-8");
			Log.i("httpGet", "urlPara=" + strUrlPara);

			final URL url = new URL(strUrlPara);

			final URLConnection connection = url.openConnection();
			connection.setRequestProperty("accept", "text/plain;charset=utf-8");
			connection
					.setRequestProperty(
							"user-agent",
							"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
			connection.connect();
			final BufferedReader bufReader = new BufferedReader(
					new InputStreamReader(connection.getInputStream(), "utf-8"));
			final StringBuffer strBuf = new StringBuffer();
			try {
				String strLine = null;
				// readLine drops line terminators, so a multi-line body is joined without
				// separators before decoding.
				while ((strLine = bufReader.readLine()) != null) {
					strBuf.append(strLine);
				}
			} finally {
				bufReader.close();
			}
			final String strPara = strBuf.toString();
			// An empty body returns null instead of attempting decryption.
			if ((strPara == null) || strPara.equals("")) {
				return null;
			}

			return ApLinkServFind.decrypt(strPara);
		} catch (final MalformedURLException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		return null;
	}
}
