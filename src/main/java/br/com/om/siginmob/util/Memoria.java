package br.com.om.siginmob.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Static helpers that report free and total space, in bytes or as text, for the data partition and
 * for primary external storage.
 */
public class Memoria {

    /**
     * Determine whether external media is available for reading and writing.
     * Return true if it is and false otherwise.
     */
    public static boolean externalMemoryAvailable() {
        String  state = Environment.getExternalStorageState();

        // Only MEDIA_MOUNTED counts. A read-only mount returns false, so the external size methods
        // then report 0.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
    /**
     * Get available memory size in system internal storage
     * Returns the memory size in bytes.
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());

        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both factors are long, so the product does not overflow int. For example, 1,000,000
        // blocks of 4096 bytes gives 4,096,000,000.
        return availableBlocks * blockSize;
    }

    public static String getAvailableInternalMemorySizeFormat() {
        return formatSize(getAvailableInternalMemorySize());
    }

    /**
     * Get total memory size in system internal storage
     * Returns the memory size in bytes.
     */
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());

        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    public static String getTotalInternalMemorySizeFormat() {
        return formatSize(getTotalInternalMemorySize());
    }

    /**
     * Get available memory size in system external storage
     * Returns the memory size in bytes, or 0 if external memory not currently mounted.
     */
    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return 0;
        }
    }

    public static String getAvailableExternalMemorySizeFormat() {
        return formatSize(getAvailableExternalMemorySize());
    }

    /**
     * Get total memory size in system external storage
     * Returns the memory size in bytes, or 0 if external memory not currently mounted.
     */
    public static long getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return 0;
        }
    }

    public static String getTotalExternalMemorySizeFormat() {
        return formatSize(getTotalExternalMemorySize());
    }

    /**
     * Divides by 1024 at most twice, so MB is the largest unit and integer division drops
     * fractions. 1,572,864 bytes gives "1MB", 5,368,709,120 bytes gives "5,120MB", and 512 bytes
     * gives "512" with no suffix.
     */
    public static String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Commas go every three digits counting from the right, and the loop stops before index 0,
        // so there is never a leading comma. "123456" becomes "123,456".
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    /**
     * Convert Bytes to Megabytes
     */
    public static long getConvertMb(long value){
        // Integer division truncates, so 1,572,864 bytes gives 1.
        return value / 1024 / 1024;
    }


}
