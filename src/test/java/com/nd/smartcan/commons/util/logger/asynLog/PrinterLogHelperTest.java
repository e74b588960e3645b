/*
 * Checks PrinterLogHelper's level filter, which can be set by Android level number or by name, and
 * its refresh and destroy calls on the AsyCycleThread writer it is handed. Logger output is read
 * back through ShadowLog, showing that the app's own logging follows the same filter.
 */
package com.nd.smartcan.commons.util.logger.asynLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.commons.util.looperThread.AsyCycleThread;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrinterLogHelperTest {

    @Test
    public void levelsByNumberAndByName() {
        // With the threshold at WARN, INFO is filtered and ERROR passes, so only the Logger.w line
        // reaches the log.
        PrinterLogHelper.setLogLevel(Log.WARN);
        assertFalse(PrinterLogHelper.shouldPrinter(Log.INFO));
        assertTrue(PrinterLogHelper.shouldPrinter(Log.ERROR));
        // what the app logs obeys the level
        Logger.i("PrinterLogHelperTest", "below the level");
        Logger.w("PrinterLogHelperTest", "at the level");
        assertEquals(1, ShadowLog.getLogsForTag("PrinterLogHelperTest").size());
        assertEquals("at the level", ShadowLog.getLogsForTag("PrinterLogHelperTest").get(0).msg);
        PrinterLogHelper.setLogLevel(-1);
        assertFalse(PrinterLogHelper.shouldPrinter(Log.INFO));
        PrinterLogHelper.setLogLevel("DEBUG");
        assertTrue(PrinterLogHelper.shouldPrinter(Log.DEBUG));
        assertFalse(PrinterLogHelper.shouldPrinter(Log.VERBOSE));
        // FATAL filters ERROR but still lets ASSERT through, OFF filters even ASSERT, TRACE lets
        // VERBOSE through, and an unknown name lets level 0 pass.
        PrinterLogHelper.setLogLevel("FATAL");
        assertFalse(PrinterLogHelper.shouldPrinter(Log.ERROR));
        assertTrue(PrinterLogHelper.shouldPrinter(Log.ASSERT));
        PrinterLogHelper.setLogLevel("OFF");
        assertFalse(PrinterLogHelper.shouldPrinter(Log.ASSERT));
        PrinterLogHelper.setLogLevel("TRACE");
        assertTrue(PrinterLogHelper.shouldPrinter(Log.VERBOSE));
        PrinterLogHelper.setLogLevel("no such level");
        assertTrue(PrinterLogHelper.shouldPrinter(0));
    }

    @Test
    public void refreshesAndDestroysTheWriterThreadWhenThereIsOne() throws Exception {
        // Both calls return false while no writer has been set.
        assertFalse(PrinterLogHelper.refreshBuffer());
        assertFalse(PrinterLogHelper.destroy());
        File log = File.createTempFile("printer", ".log");
        AsyCycleThread writer = new AsyCycleThread(log.getAbsolutePath());
        writer.start();
        // The writer's thread is started before it is handed over, and the line it queues is what
        // refresh and destroy must flush to the file.
        PrinterLogHelper.setAsyCycleThread(writer);
        writer.add("first line");
        assertTrue(PrinterLogHelper.refreshBuffer());
        assertTrue(PrinterLogHelper.destroy());
        // join waits up to five seconds for the writer thread to end before the file is read.
        writer.join(5000);
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("first line"));
        // Once destroyed, the writer is released, so a second destroy finds nothing and returns
        // false.
        assertFalse(PrinterLogHelper.destroy());
    }
}
