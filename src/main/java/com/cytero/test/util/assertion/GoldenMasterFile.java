/*
 * Loads a classpath resource, resolved against the class of a given root object, and reads it as
 * UTF-8 text for comparison with actual test output. The static entry point builds an instance,
 * calls retrieveGoldenMaster, then reads the accumulated buffer. Content stays empty until
 * retrieval has run, and a second retrieval on the same instance would append the file again.
 */
package com.cytero.test.util.assertion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Access a golden master text file as a comparison against actual activity.
 */
public class GoldenMasterFile {
    /**
     * Retrieve a golden master as a string
     * @param rootObject root object including package reference.
     * @param path golden master "file" path
     * @return golden master file contents
     */
    public static String goldenMasterFile(Object rootObject, String path) {
        GoldenMasterFile goldenMasterFile = new GoldenMasterFile(rootObject, path);
        goldenMasterFile.retrieveGoldenMaster();
        return goldenMasterFile.getContent();
    }

    protected String getContent() {
        return stringBuilder.toString();
    }

    protected GoldenMasterFile(Object rootObject, String path) {
        this.rootObject = rootObject;
        this.path = path;
    }

    protected void retrieveGoldenMaster() {
        // A relative path resolves against the root object's class package, while a path starting
        // with "/" resolves from the classpath root; a missing resource yields null.
        InputStream inputStream = rootObject.getClass().getResourceAsStream(path);
        if (inputStream == null) {
            throw new IllegalArgumentException("Unable to find "+this);
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        String nextLine;
        try {
            while((nextLine = reader.readLine()) != null) {
                // Every line, including the last, gets a trailing platform separator, so "a\r\nb"
                // becomes "a", separator, "b", separator whether or not the file ended with a
                // newline.
                stringBuilder.append(nextLine).append(LINE_SEPERATOR);
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException("Retrieval caused an exception: "+this, e);
        }
    }

    @Override
    public String toString() {
        return "Golden Master in context '"+rootObject.getClass().getPackage().getName()+"' with filepath '"+path+"'";
    }

    private static final String LINE_SEPERATOR = System.getProperty("line.separator");
    private StringBuilder stringBuilder = new StringBuilder();
    private Object rootObject;
    private String path;
}
