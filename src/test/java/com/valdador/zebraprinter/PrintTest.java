/*
 * Runs the program with barcode and ZPL arguments, then reads back the .prn file the chosen
 * printer wrote into a temporary folder and checks the run's log. Each test first points
 * stubs.printer.dir at that folder. Afterwards that property and stubs.printers are cleared, so
 * the next test again gets the single default printer.
 */
package com.valdador.zebraprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Labels sent to the stand-in printers in stubs/, read back from their label files.
 */
public class PrintTest {

    @Rule
    public TemporaryFolder labels = new TemporaryFolder();

    @Before
    public void sendLabelsToFolder() {
        // This must be set before any run, because the stub print job reads the property for each
        // job it prints.
        System.setProperty("stubs.printer.dir", labels.getRoot().getPath());
    }

    @After
    public void restorePrinters() {
        System.clearProperty("stubs.printers");
        System.clearProperty("stubs.printer.dir");
    }

    /**
     * Reads back the bytes the named printer was sent, as UTF-8, and throws NoSuchFileException if
     * that printer got no job.
     */
    private String label(String printer) throws IOException {
        return new String(Files.readAllBytes(new File(labels.getRoot(), printer + ".prn").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void printsBarcodeLabel() throws IOException {
        // The log asserts show that this argument yields the code 000123456, even with its
        // trailing slash.
        String log = ZebraPrinterRun.run("sun-printbarcode://MDAwMTIzNDU2/");
        assertEquals("^XA^FO100,20^CF0,20^BY2^BCN,100,N^FD000123456^FS^CF0,25^FO140,130^FD000123456^FS^XZ",
                label("ZDesigner GK420d"));
        assertTrue(log, log.contains("Code to print: 000123456"));
        assertTrue(log, log.contains("Found the printer: ZDesigner GK420d"));
        assertTrue(log, log.contains("Printing finished."));
    }

    @Test
    public void sendsZplUnchangedWhateverTheProtocolCase() throws IOException {
        // The non-ASCII letters make the byte-for-byte comparison prove that the decoded UTF-8
        // reaches the printer unchanged, and that the upper-case protocol is still accepted.
        String zpl = "^XA^CI28^FO50,50^A0N,30^FDZażółć^FS^XZ";
        ZebraPrinterRun.run("SUN-PrintZPL://" + Base64.getEncoder().encodeToString(zpl.getBytes(StandardCharsets.UTF_8)));
        assertEquals(zpl, label("ZDesigner GK420d"));
    }

    @Test
    public void choosesPrinterByParameterOrDefaultNames() throws IOException {
        // With three printers and no printer parameter, Zebra ZT410 is chosen, not the first name
        // listed.
        System.setProperty("stubs.printers", "Office Laser,Zebra ZT410,ZDesigner GK420d");
        File folder = labels.getRoot();
        ZebraPrinterRun.run("sun-printbarcode://MDAwMTIzNDU2");
        assertArrayEquals(new String[]{"Zebra ZT410.prn"}, folder.list());
        // Deleting the file lets the next folder.list() show only the next run's output.
        assertTrue(new File(folder, "Zebra ZT410.prn").delete());

        // OFFICE selects Office Laser, so the match ignores case and accepts part of a name.
        ZebraPrinterRun.run("sun-printbarcode://MDAwMTIzNDU2&printer=OFFICE");
        assertArrayEquals(new String[]{"Office Laser.prn"}, folder.list());
        assertTrue(new File(folder, "Office Laser.prn").delete());

        // When no name matches, the run logs the refusal and no file is written.
        String log = ZebraPrinterRun.run("sun-printbarcode://MDAwMTIzNDU2&printer=nothere");
        assertTrue(log, log.contains("Printer [nothere] was not found."));
        assertArrayEquals(new String[0], folder.list());
    }
}
