/*
 * Stand-in for the label printer, on the test classpath only: these machines have no printer, so
 * this lookup offers one stand-in print service for each name in the system property
 * stubs.printers (separated by commas, default "ZDesigner GK420d", an empty value means none).
 */
package labelprinter;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

public class StubPrintServiceLookup extends PrintServiceLookup {

    @Override
    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        // Flavor and attributes are ignored here; a real lookup returns only matching services.
        return getPrintServices();
    }

    @Override
    public PrintService[] getPrintServices() {
        String names = System.getProperty("stubs.printers", "ZDesigner GK420d");
        if (names.isEmpty())
            return new PrintService[0];
        String[] splitted = names.split(",");
        PrintService[] services = new PrintService[splitted.length];
        for (int i = 0; i < splitted.length; i++)
            services[i] = new StubPrintService(splitted[i]);
        return services;
    }

    @Override
    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    @Override
    public PrintService getDefaultPrintService() {
        return null;
    }
}
