/*
 * Groups a name, a filename and a java.io.File, each with a setter and a getter. The class does
 * not check that filename matches the File's own name, and any field may stay null.
 */
package com.sollerel.ehuigou.bean;

import java.io.File;

public class FileBean {

    private String name;
    private String filename;
    private File file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
