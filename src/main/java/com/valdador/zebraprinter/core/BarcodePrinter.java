package com.valdador.zebraprinter.core;

public class BarcodePrinter extends Printer {

    public static final String PROTOCOL_KEY = "sun-printbarcode";

    /**
     * Codes longer than 20 characters are rejected.
     */
    private final int MAX_CODE_LENGTH = 20;

    private String code;

    public BarcodePrinter(String code, String arg) {
        super(arg);
        checkCode(code);
        this.code = code;
        logger.log("Code to print: " + this.code);
    }

    /**
     * An empty code and a code over 20 characters are both refused before anything is printed.
     */
    private void checkCode(String code) {
        if (code.isEmpty()) {
            throw new IllegalArgumentException("Code is empty");
        } else if (code.length() > MAX_CODE_LENGTH) {
            throw new IllegalArgumentException("Too long code: [" + code.length() + "]. Max length of code is " + MAX_CODE_LENGTH);
        }
    }

    @Override
    protected String getZplCode() {
        // Text is placed at y = 20 + 100 + 10 = 130, meaning barcode top 20, plus bar height 100,
        // plus a 10 dot gap, so it sits just under the bars.
        return "^XA" +
                "^FO100,20" + //zmiana pozycji barcode'u, ^FO + x,y pozycji
                "^CF0,20" + //ustawia rozmiar czcionki dla wartości barcode'u, gdziekolwiek by się nie pojawił
                "^BY2" + //ustawia szerokość linii oraz stosunek szerokości paski każdego barcode'u
                "^BCN," + 100 + ",N" + //generacja Code 128 barcode
                "^FD" + code + "^FS" + //wartość barcode'u
                "^CF0,25" + // drugie wywołanie ustawiające rozmiar czcionki, ale dla wartości znajdującej się pod barcode'm
                "^FO" + 140 + "," + (20 + 100 + 10) + //^FO + x,y, czyli pozycja dla wartości cyfrowej barcode'u
                "^FD" + code + "^FS" + //wartość barcode'u znajdująca się pod barcodem
                "^XZ";
    }
}
