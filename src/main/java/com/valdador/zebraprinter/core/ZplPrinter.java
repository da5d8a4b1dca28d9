/*
 * Printer that sends the decoded code unchanged as ZPL, rejecting only an empty code, with no
 * length limit.
 */
package com.valdador.zebraprinter.core;

import java.io.UnsupportedEncodingException;

public class ZplPrinter extends Printer {
    public static final String PROTOCOL_KEY = "sun-printzpl";

    private String zplCode;

    public ZplPrinter(String code, String arg) throws UnsupportedEncodingException {
        super(arg);
        // Runs after super(arg), so printer-parameter errors surface before an empty code is
        // reported.
        checkCode(code);
        this.zplCode = code;
        logger.log("Zpl to print: " + this.zplCode);
    }

    private void checkCode(String code) {
        if (code.isEmpty()) {
            throw new IllegalArgumentException("Code is empty");
        }
    }

    @Override
    String getZplCode() {
        return zplCode;
    }
}
