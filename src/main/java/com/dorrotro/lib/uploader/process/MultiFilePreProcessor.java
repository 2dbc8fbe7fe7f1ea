package com.dorrotro.lib.uploader.process;

import java.util.List;

/**
 * Prepares the files of several uploads: the list as a whole, then each file.
 */
public interface MultiFilePreProcessor extends FilePreProcessor {

    /** The files to upload, by default those given. */
    default List<String> process(List<String> files) {
        return files;
    }
}
