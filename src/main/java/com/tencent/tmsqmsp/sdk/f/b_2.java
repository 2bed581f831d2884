/*
 * Forwards both byte-array calls, one with an offset and length and one without, unchanged to the
 * shared qj instance held in field a.
 */
package com.tencent.tmsqmsp.sdk.f;

import com.tencent.mapsdk.internal.qj;

public class b_2 {
	public qj a = new qj();
	public byte[] a(byte[] source, int offset, int length, byte key[]) {
		return a.a(source, offset, length, key);
	}

	public byte[] a(byte[] source, byte key[]) {
		return a.a(source,key);
	}
}
