package com.example.totomohiro.hnstudy.utils;

import java.io.File;

/**
 * File name helpers.
 */
public class FileUtils {

    /**
     * The file type as its extension without the dot, e.g. "pdf" for ".../bbsContract/c.pdf", as
     * the TBS reader's preOpen expects it; "" when the file name has no dot.
     */
    public static String getFileType(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
