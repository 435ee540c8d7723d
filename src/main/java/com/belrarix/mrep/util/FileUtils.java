/*
 * Provides filters that skip hidden entries, a case-insensitive name comparator, and a recursive
 * search for a file by name. findFileRecursive uses the two filters to check the files in a
 * directory before descending depth-first into its visible subdirectories.
 */
package com.belrarix.mrep.util;

import java.io.File;
import java.io.FileFilter;
import java.util.Comparator;

public class FileUtils {

    public static FileFilter visibleFileFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            String fileName = file.getName();
            // A name starting with "." counts as hidden and is skipped.
            return (file.isFile()) && !fileName.startsWith(".");
        }
    };

    public static FileFilter visibleDirectoryFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            String fileName = file.getName();
            return (file.isDirectory()) && !fileName.startsWith(".");
        }
    };

    public static Comparator<File> nameComparator = new Comparator<File>() {
        @Override
        public int compare(File f1, File f2) {
            // Orders names ignoring case, so "a.txt" comes before "B.txt". toLowerCase uses the
            // default locale.
            return f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
        }
    };

    public static File findFileRecursive(File parent, String name) {
        // Files directly in this directory are checked before any subdirectory. listFiles returns
        // null when parent is not a readable directory, and the null checks guard against that.
        File[] files = parent.listFiles(visibleFileFilter);
        if (files != null) {
            for (File f : files) {
                if (f.getName().equalsIgnoreCase(name)) {
                    return f;
                }
            }
        }

        // Hidden directories are never entered. Subdirectories are searched in the order listFiles
        // returns them, which is not sorted, and the first match found wins.
        files = parent.listFiles(visibleDirectoryFilter);
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    File found = findFileRecursive(f, name);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

}
