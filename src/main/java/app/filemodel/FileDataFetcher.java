/*
 * Fetches a File through LocalFetcher and adds no behaviour of its own.
 */
package app.filemodel;

import app.fetch.LocalFetcher;

import java.io.File;

public class FileDataFetcher extends LocalFetcher<File> {

    public FileDataFetcher(File file) {
        super(file);
    }


}
