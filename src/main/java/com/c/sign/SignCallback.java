/*
 * A single-method callback whose onSigned receives the finished signature string.
 */
package com.c.sign;

/** Receives the signature that ApiSigner.signRequestAsync computes. */
public interface SignCallback {

    void onSigned(String signature);
}
