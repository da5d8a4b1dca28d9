package com.valdador.zebraprinter.util;

public class Base64 {

    /**
     * Hands the work on to the JDK's MIME decoder: characters outside the Base64 alphabet are
     * skipped and padding is optional. Only the flag 0 is ever passed, so flags is not read.
     */
    public static byte[] decode(String str, int flags) {
        // A null string throws NullPointerException; an empty one gives an empty array.
        return java.util.Base64.getMimeDecoder().decode(str);
    }
}
