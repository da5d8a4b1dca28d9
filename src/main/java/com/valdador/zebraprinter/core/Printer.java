/*
 * Base class that sends a subclass's ZPL text to an installed print service. The constructor takes
 * the shared logger and derives printer names to look for from the raw argument. print() then
 * picks the first service whose lowercased name contains one of those names and submits the ZPL as
 * raw bytes. Subclasses only supply getZplCode().
 */
package com.valdador.zebraprinter.core;

import com.valdador.zebraprinter.util.logger.Logger;
import com.valdador.zebraprinter.util.logger.LoggerFactory;

import java.awt.print.PrinterJob;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.SimpleDoc;

public abstract class Printer {
    protected Logger logger;
    private static final String PRINTER_NAME_PARAM = "printer";
    private String[] searchedPrinterNames;
    private static final String[] DEFAULT_PRINTER_NAMES = new String[]{"zdesigner", "zebra"};

    public Printer(String arg) {
        logger = LoggerFactory.getLogger();
        searchedPrinterNames = searchedPrinterNames(arg);
    }

    abstract String getZplCode();

    public void print() throws PrintException {
        DocPrintJob job = findPrintService().createPrintJob();
        // Encoded as UTF-8, the charset the code was decoded with, whatever the machine's default.
        byte[] bytes = getZplCode().getBytes(StandardCharsets.UTF_8);
        DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
        Doc doc = new SimpleDoc(bytes, flavor, null);
        job.print(doc, null);
        logger.log("Printing finished.");
    }

    private PrintService findPrintService() {
        //pobieramy listę dostępnych drukarek w systemie
        PrintService[] services = PrinterJob.lookupPrintServices();
        // Services are checked in the order the lookup returns them, so when several match, the
        // first one wins; if none matches, a RuntimeException is thrown.
        for (PrintService printService : services) {
            //dla każdej drukarki sprawdzana jest jej nazwa
            //na podstawie powyższej weryfikowane jest czy jest to szukana drukarka
            String name = printService.getName().toLowerCase();
            for(String searchedName : searchedPrinterNames)
                if (name.contains(searchedName)) {
                    logger.log("Found the printer: " + printService.getName());
                    return printService;
                }
        }
        throw new RuntimeException("Printer " + Arrays.toString(searchedPrinterNames) + " was not found. ");
    }

    private static String[] searchedPrinterNames(String arg) {
        arg = cleanArg(arg);
        String searchedPrinterName = getSearchedPrinterName(arg);
        // No "printer" parameter means matching falls back to the default name fragments.
        if(searchedPrinterName.isEmpty())
            return DEFAULT_PRINTER_NAMES;
        else
            return new String[]{searchedPrinterName};
    }

    private static String cleanArg(String arg) {
        return arg.replace("/", "");
    }

    private static String getSearchedPrinterName(String arg) {
        String[] params = arg.split("&");
        for(String param : params) {
            // The first parameter whose text begins with "printer" is used, and the match is
            // lowercased to compare with lowercased service names.
            if(param.startsWith(PRINTER_NAME_PARAM))
                return getParamValue(param).toLowerCase();
        }
        return "";
    }

    private static String getParamValue(String param) {
        // Exactly one '=' is required: "printer=" splits to one element and "printer=a=b" to
        // three, so both throw.
        String[] splitted = param.split("=");
        if(splitted.length != 2)
            throw new IllegalArgumentException("Wrong parameter definition: " + param);
        return splitted[1];
    }
}
