/*
 * Tests the capturing appender: the default one records each event as level and message, an
 * exception adding only its first line, until cleared; appenders are also found by name.
 */
package com.cytero.test.util.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.Test;

public class UnitTestAppenderTest {
    private static final String SEP = System.lineSeparator();

    @Test
    public void capturesFormattedLogWithFirstStackTraceLineUntilCleared() {
        UnitTestAppender appender = UnitTestAppender.getDefaultTestAppender();
        // The default appender is shared, so clearing first drops anything logged earlier.
        appender.clear();
        Logger logger = Logger.getLogger(UnitTestAppenderTest.class);
        logger.info("hello");
        logger.error("failed", new IllegalStateException("boom"));

        assertEquals("INFO hello" + SEP + "ERROR failed" + SEP + "java.lang.IllegalStateException: boom" + SEP,
                appender.getLogAsString());
        appender.clear();
        assertEquals("", appender.getLogAsString());
    }

    @Test
    public void findsAppendersByNameConfiguredOrBuiltWithLayout() {
        assertEquals("second", UnitTestAppender.getTestAppender("second").getName());
        // An unregistered name yields null, not an exception.
        assertNull(UnitTestAppender.getTestAppender("unknown"));

        UnitTestAppender mine = new UnitTestAppender(new PatternLayout("%m%n"));
        mine.setName("mine");
        // Naming a newly built appender is enough for lookup to return that same instance.
        assertSame(mine, UnitTestAppender.getTestAppender("mine"));
    }
}
