package com.valdador.zebraprinter.util.logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends to zebraprinter.log in java.io.tmpdir, since a browser starts this program with no
 * console and maybe no writable working directory. Each entry is one line starting with the date
 * and time.
 */
public class Logger {
    private static final String LOG_FILE_NAME = "zebraprinter.log";

    private PrintWriter writer;

    public Logger(String arg) {
        try {
            // Opened in append mode, so each run adds to the same file; ZebraPrinterRun reads only
            // what one run appended.
            writer = new PrintWriter(new FileWriter(new File(System.getProperty("java.io.tmpdir"), LOG_FILE_NAME), true));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        log(arg);
    }

    public void log(String message) {
        writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + message);
        // Flushed per entry, so a run that ends without close still leaves every line in the file.
        writer.flush();
    }

    public void log(String message, Exception e) {
        log(message);
        e.printStackTrace(writer);
        writer.flush();
    }

    public void close() {
        writer.close();
    }
}
