/*
 * Prints a golden-master file read relative to this class, logs an info and an error message, then
 * prints what the default test appender captured before and after clearing it.
 */
import org.apache.log4j.Logger;

import com.cytero.test.util.assertion.GoldenMasterFile;
import com.cytero.test.util.logging.UnitTestAppender;

/**
 * A caller of the library: reads a golden master and captures its own log output.
 */
public class Example {
    public static void main(String[] args) {
        System.out.print("Golden master:\n" + GoldenMasterFile.goldenMasterFile(new Example(), "golden.txt"));

        Logger logger = Logger.getLogger(Example.class);
        logger.info("an info message");
        logger.error("an error", new IllegalStateException("something failed"));

        UnitTestAppender appender = UnitTestAppender.getDefaultTestAppender();
        System.out.print("Captured log:\n" + appender.getLogAsString());
        // After clear the captured log reads back empty, so the last line prints empty quotes.
        appender.clear();
        System.out.println("Captured log after clear: '" + appender.getLogAsString() + "'");
    }
}
