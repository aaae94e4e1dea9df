/*
 * Prepares query values for ApiClient: encode URL-encodes a value as UTF-8, and sign adds the
 * timestamp and sign keys to the map it is given and returns that same map. ApiCall.params encodes
 * values before signing, so the sign covers the encoded text.
 */
package com.dradador.shoppingguide.network;

import android.content.Context;

import com.dataoke.shoppingguide.app668558.R;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Encodes request values and signs a request: sign is the MD5 of the params sorted by key as
 * k=v joined by &amp;, followed by the app key.
 */
public class RequestParams {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, Object> sign(Map<String, Object> params, Context context) {
        // Seconds since the epoch; it is put in before the text is built, so the timestamp is part
        // of what is signed.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        // A TreeMap sorts the keys in natural String order; for example, keys id and timestamp
        // give the text id=7&timestamp=T before the app key.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append(context.getString(R.string.app_key));
        params.put("sign", md5(text.toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x pads with leading zeros, so the sign always has 32 hex digits even when the
            // digest starts with zero bits; signum 1 keeps the number positive.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
