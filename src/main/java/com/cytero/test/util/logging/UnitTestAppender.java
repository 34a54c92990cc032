/*
 * Log4j appender that writes formatted events into an in-memory StringWriter so tests can read or
 * clear the captured text. Each constructed instance registers itself in a static list. Lookup by
 * name touches the root logger first, so log4j configuration has created the configured appenders
 * before the list is searched.
 */
package com.cytero.test.util.logging;

import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Layout;
import org.apache.log4j.Logger;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Log appender for capturing results for later assertions.
 *
 */
public class UnitTestAppender extends WriterAppender {
    /**
     * Shared by all instances and never pruned; lookup returns the first entry whose name matches.
     */
    private static List<UnitTestAppender> appenders = new LinkedList<>();
    public static final String DEFAULT_APPENDER_NAME = "unitTestAppender";

    public static UnitTestAppender getDefaultTestAppender() {
        return getTestAppender(DEFAULT_APPENDER_NAME);
    }

    public static UnitTestAppender getTestAppender(String name) {
        // touching the root logger makes log4j configure itself, which creates the configured appenders
        Logger.getRootLogger();

        for (UnitTestAppender unitTestAppender : appenders) {
            if (name.equals(unitTestAppender.getName())) {
                return unitTestAppender;
            }
        }
        // Null when no registered appender has that name, for example if log4j configuration
        // declares none.
        return null;
    }

    public UnitTestAppender() {
        setWriter(logWriter);
        appenders.add(this);
    }

    public UnitTestAppender(Layout layout) {
        setLayout(layout);
        setWriter(logWriter);
        appenders.add(this);
    }

    public void clear() {
        // Truncating the buffer keeps the same writer that log4j already wraps, so later events
        // still land here.
        logWriter.getBuffer().setLength(0);
    }

    public String getLogAsString() {
        return logWriter.toString();
    }

    /**
     * Writes the log event.
     * @param event event to log
     */
    protected void subAppend(LoggingEvent event) {
        this.qw.write(this.layout.format(event));
        // When the layout does not render throwables itself, only the first string of the
        // throwable representation is written, not the full stack trace.
        if (layout.ignoresThrowable()) {
            String[] throwableStrings = event.getThrowableStrRep();
            if (throwableStrings != null) {
                qw.write(throwableStrings[0]);
                qw.write(Layout.LINE_SEP);
            }
        }
        if(immediateFlush)
            qw.flush();
    }


    /**
     * Field initializers run before constructor bodies, so setWriter always receives this non-null
     * writer.
     */
    private StringWriter logWriter = new StringWriter();

}
