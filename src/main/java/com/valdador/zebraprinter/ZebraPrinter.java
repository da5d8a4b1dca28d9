/*
 * Entry point that takes one URL-like argument, sets up the shared logger from it with slashes
 * removed, then builds the matching Printer and prints. Errors from building or printing are
 * logged, not rethrown, and the logger is always closed. The missing-argument check runs before
 * any logger exists.
 */
package com.valdador.zebraprinter;

import com.valdador.zebraprinter.core.Printer;
import com.valdador.zebraprinter.core.PrinterFactory;
import com.valdador.zebraprinter.util.logger.Logger;
import com.valdador.zebraprinter.util.logger.LoggerFactory;

public class ZebraPrinter {

    public static void main(String[] args){
        checkArgumentExists(args);
        // Must come before PrinterFactory, because Printer constructors fetch this logger from
        // LoggerFactory.
        Logger logger = initLogger(args[0]);
        try {
            Printer printer = PrinterFactory.getPrinter(args[0]);
            printer.print();
        } catch (Exception e) {
            logger.log(e.getMessage(), e);
        } finally {
            logger.close();
        }
    }

    private static void checkArgumentExists(String[] args) {
        if(args.length==0){
            throw new IllegalArgumentException("There is no code. Argument should look like: sun-printbarcode://000123456.");
        }
    }

    private static Logger initLogger(String arg) {
        LoggerFactory.initLogger(arg.replace("/", ""));
        return LoggerFactory.getLogger();
    }
}
