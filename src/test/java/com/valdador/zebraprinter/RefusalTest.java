/*
 * Passes malformed arguments through the log-reading helper and checks which
 * IllegalArgumentException message each one logs. The one exception is an empty argument array,
 * which is thrown out of main rather than logged.
 */
package com.valdador.zebraprinter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

/**
 * The refusals that come before any printer is looked up: each is logged with its stack trace
 * and nothing is printed.
 */
public class RefusalTest {

    private static void assertRefused(String arg, String message) throws IOException {
        String log = ZebraPrinterRun.run(arg);
        // The first line of a printed stack trace is the exception's class name followed by its
        // message, which is the text matched here.
        assertTrue(log, log.contains("java.lang.IllegalArgumentException: " + message));
        assertFalse(log, log.contains("Printing finished."));
    }

    @Test
    public void refusesArgumentWithoutProtocol() throws IOException {
        assertRefused("000123456", "Incorrect format of arguments");
    }

    @Test
    public void refusesEmptyCode() throws IOException {
        assertRefused("sun-printbarcode://", "Code is empty");
    }

    @Test
    public void refusesCodeOf21Characters() throws IOException {
        // The message reports the decoded length, here 21.
        assertRefused("sun-printbarcode://MTIzNDU2Nzg5MDEyMzQ1Njc4OTAx", "Too long code: [21]");
    }

    @Test
    public void refusesPrinterParameterWithoutValue() throws IOException {
        // A printer key with no =value is refused before any lookup, unlike printer=nothere in
        // PrintTest.
        assertRefused("sun-printbarcode://MDAwMTIzNDU2&printer", "Wrong parameter definition");
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesMissingArgument() {
        // This case bypasses the run helper, because main throws here instead of logging.
        ZebraPrinter.main(new String[0]);
    }
}
