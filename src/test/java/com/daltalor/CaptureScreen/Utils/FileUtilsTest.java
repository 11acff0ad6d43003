/*
 * Builds files with chosen modification times in a temporary folder and checks the listing. The
 * expected listing holds only names ending in .jpg, without the extension, newest first, appended
 * after what the list already held. listFiles on a folder that does not exist must leave the list
 * as it was.
 */
package com.daltalor.CaptureScreen.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The listing History and the viewer rest on: .jpg base names, newest first.
 */
public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The times are whole seconds, so file systems that store coarse timestamps still keep the
     * intended order.
     */
    private void file(String name, long modified) throws IOException {
        File file = folder.newFile(name);
        file.setLastModified(modified);
    }

    @Test
    public void listsJpgBaseNamesNewestFirstAndNothingForAMissingFolder() throws IOException {
        file("old.jpg", 1_000_000L);
        file("new.jpg", 3_000_000L);
        file("middle.png", 2_000_000L);
        // The newest file, yet it must not appear: the match is on the name's ending, not on
        // ".jpg" anywhere in it.
        file("notes.jpg.txt", 4_000_000L);
        ArrayList<String> names = new ArrayList<>(Arrays.asList("kept"));
        FileUtils.collectImages(folder.getRoot().getPath(), names);
        // "kept" stays first, so the method appends to the list instead of clearing it.
        assertEquals(Arrays.asList("kept", "new", "old"), names);

        FileUtils.listFiles(new File(folder.getRoot(), "missing").getPath(), names);
        // Still three names: nothing was added for the missing folder, and no exception was
        // thrown.
        assertEquals(3, names.size());
    }
}
