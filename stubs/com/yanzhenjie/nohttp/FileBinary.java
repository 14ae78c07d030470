/* Stand-in for NoHttp's FileBinary (com.yanzhenjie.nohttp), a library no registry serves. */
package com.yanzhenjie.nohttp;

import java.io.File;

/**
 * A local file sent as one part of a multipart request.
 */
public class FileBinary {

    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
