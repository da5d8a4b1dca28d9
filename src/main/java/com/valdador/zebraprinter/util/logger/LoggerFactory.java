/*
 * Holds one process-wide Logger, null until initLogger runs; each init replaces it.
 */
package com.valdador.zebraprinter.util.logger;

public class LoggerFactory {
    private static Logger logger;

    public static void initLogger(String arg) {
        logger = new Logger(arg);
    }

    public static Logger getLogger() {
        return logger;
    }
}
