/*
 * Accepts only file names that start with "cache_", so clearing the disk cache deletes only files
 * with that prefix.
 */
package com.bririlin.cache;

import java.io.File;
import java.io.FilenameFilter;

/**
 * FileName Filter for Cached files
 */
class CacheFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith("cache_");
    }
}
