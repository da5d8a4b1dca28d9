package com.valdador.zebraprinter.core;

import com.valdador.zebraprinter.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class PrinterFactory {
    public static Printer getPrinter(String arg) throws UnsupportedEncodingException {
        // checkFormat guarantees "://" is present, and the -1 limit keeps an empty code, so
        // splitted[1] always exists.
        String [] splitted = cleanCode(arg).split("://", -1);  //pierwszy element to protokół, drugi to kod zakodowany w Base64
        String protocol = splitted[0];
        String code = new String(Base64.decode(splitted[1], 0), Charset.forName("UTF-8"));

        if(isZplProtocol(protocol))
            return new ZplPrinter(code, arg);
        else
            return new BarcodePrinter(code, arg);
    }

    private static String cleanCode(String code) {
        checkFormat(code);
        if(code.endsWith("/") && !code.endsWith("://"))
            code = code.substring(0, code.length() - 1);
        // Everything from the first '&' on is parameters, not code.
        int startParamsIndex = code.indexOf("&");
        return startParamsIndex == -1 ? code : code.substring(0, startParamsIndex);
    }

    private static void checkFormat(String arg) {
        if(!arg.contains("://"))
            throw new IllegalArgumentException("Incorrect format of arguments. Argument should look like: " +
                    BarcodePrinter.PROTOCOL_KEY + "://000123456.");
    }

    private static boolean isZplProtocol(String protocol) {
        return ZplPrinter.PROTOCOL_KEY.equalsIgnoreCase(protocol);
    }
}
