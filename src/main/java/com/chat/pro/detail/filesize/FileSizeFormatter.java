/*
 * Turns a byte count into text: whole bytes below 1024, otherwise KB, MB or GB with two decimals.
 */
package com.chat.pro.detail.filesize;

import java.util.Locale;

public class FileSizeFormatter {

    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double size = bytes / 1024.0;
        int unit = 0;
        // For example, 1,572,864 bytes gives 1536.0 KB, then 1.50 MB; GB is the last unit, so
        // larger values stay in GB.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", size, UNITS[unit]);
    }
}
