/*
 * Checks that a golden-master file named relative to the test's package and by an absolute
 * classpath path yield the same text, every line ending in the platform separator, and that a
 * missing name fails.
 */
package com.cytero.test.util.assertion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GoldenMasterFileTest {
    private static final String SEP = System.lineSeparator();

    @Test
    public void readsRelativeAndAbsolutePathsEndingEveryLineAndRejectsMissingOne() {
        String expected = "first line" + SEP + "last line" + SEP;
        assertEquals(expected, GoldenMasterFile.goldenMasterFile(this, "golden.txt"));
        assertEquals(expected, GoldenMasterFile.goldenMasterFile(this, "/com/cytero/test/util/assertion/golden.txt"));

        // The error message must quote the requested name.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> GoldenMasterFile.goldenMasterFile(this, "missing.txt"));
        assertTrue(e.getMessage(), e.getMessage().contains("'missing.txt'"));
    }
}
