package com.valdador.zebraprinter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Runs the program as a browser would and returns what that run added to its log.
 */
class ZebraPrinterRun {

    static String run(String arg) throws IOException {
        File log = new File(System.getProperty("java.io.tmpdir"), "zebraprinter.log");
        // Log length before the run (0 if absent), so only what this run appends is returned.
        int before = (int) log.length();
        ZebraPrinter.main(new String[]{arg});
        byte[] bytes = Files.readAllBytes(log.toPath());
        return new String(bytes, before, bytes.length - before);
    }
}
