/*
 * Builds a small zip in a temporary folder, resolves a backslash path in it through
 * ZipFileResolver, and checks that the resulting FileHandle reads its entry and walks to a
 * sibling, the parent folder, its children and the archive root, with a missing child reporting
 * absent and the root refusing a sibling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Files read out of a zip pack, through the served FileHandle names the loaders call. */
public class ZipFileHandleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Arguments alternate entry name and text, so an odd count runs past the array's end; the
     * fixed file name allows only one call per test.
     */
    private ZipFile pack(String... namesAndTexts) throws Exception {
        File file = folder.newFile("pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
                out.closeEntry();
            }
        }
        // The archive is opened only after the try block has closed the stream, which writes the
        // zip's central directory.
        return new ZipFile(file);
    }

    @Test
    public void handlesWalkAndReadTheArchive() throws Exception {
        ZipFile zip = pack("graphics.atlas", "atlas", "fonts/ar20.fnt", "font twenty", "fonts/ar30.fnt", "thirty");
        FileHandle font = new ZipFileResolver(zip).resolve("fonts\\ar20.fnt");
        assertTrue(font.exists());
        // 11 is the byte length of "font twenty" in UTF-8.
        assertEquals(11, font.length());
        assertEquals("font twenty", font.readString());

        FileHandle sibling = font.sibling("ar30.fnt");
        assertEquals("thirty", sibling.readString());
        FileHandle folderHandle = font.parent();
        assertEquals("fonts", folderHandle.path());
        assertEquals("thirty", folderHandle.child("ar30.fnt").readString());
        assertEquals("atlas", folderHandle.parent().child("graphics.atlas").readString());
        assertFalse(folderHandle.child("missing.png").exists());
        try {
            folderHandle.parent().sibling("x");
            fail("the root has no sibling");
        } catch (GdxRuntimeException expected) {
        }
    }
}
