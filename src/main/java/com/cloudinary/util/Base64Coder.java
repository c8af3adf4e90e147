/*
 * Base64 encoder that builds its 64-character alphabet once in a static block. It splits every
 * 3-byte input group into four 6-bit indices and pads the final group with '='. The URL-safe forms
 * then replace '+' with '-' and '/' with '_'.
 */
package com.cloudinary.util;

public class Base64Coder {
    private static final char[] map1 = new char[64];

    private Base64Coder() {}

    static {
        // Table order: A to Z at 0 to 25, a to z at 26 to 51, 0 to 9 at 52 to 61, then '+' and
        // '/'.
        int i=0;
        for (char c='A'; c<='Z'; c++) map1[i++] = c;
        for (char c='a'; c<='z'; c++) map1[i++] = c;
        for (char c='0'; c<='9'; c++) map1[i++] = c;
        map1[i++] = '+';
        map1[i++] = '/';
    }

    public static String encodeString(String s) {
        // getBytes uses the platform default charset.
        return new String(encode(s.getBytes()));
    }

    public static char[] encode(byte[] in) {
        return encode(in, 0, in.length);
    }

    public static char[] encode(byte[] in, int iOff, int iLen) {
        // For iLen 4, oDataLen is 6 and out has 8 chars, so the last two become '='.
        int oDataLen = (iLen * 4 + 2) / 3; // output length without padding
        char[] out = new char[((iLen + 2) / 3) * 4];
        int ip = iOff;
        int iEnd = iOff + iLen;
        int op = 0;
        while (ip < iEnd) {
            // Masking with 0xff turns a signed byte into 0 to 255.
            int i0 = in[ip++] & 0xff;
            // Bytes past the end read as 0; the oDataLen checks below turn their output into '='.
            int i1 = ip < iEnd ? in[ip++] & 0xff : 0;
            int i2 = ip < iEnd ? in[ip++] & 0xff : 0;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3f;
            out[op++] = map1[o0];
            out[op++] = map1[o1];
            // op is compared before the increment, so only positions past the data length get '='.
            out[op] = op < oDataLen ? map1[o2] : '=';
            op++;
            out[op] = op < oDataLen ? map1[o3] : '=';
            op++;
        }
        return out;
    }

    public static String encodeURLSafeString(String s) {
        return encodeURLSafeString(s.getBytes());
    }

    public static String encodeURLSafeString(byte[] in) {
        char[] chars = encode(in);
        // Padding '=' is kept; only the two table characters are replaced.
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '+') {
                chars[i] = '-';
            } else if (c == '/') {
                chars[i] = '_';
            }
        }
        return new String(chars);
    }
}
