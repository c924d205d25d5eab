/*
 * Stand-in for JDeveloper's API: the editor. Opening a source file prints the file, the line and
 * the text between the two offsets.
 */
package oracle.ide.dependency;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class SourceUtils
{
    public static void openSourceFile(Workspace workspace, Project project,
                                      URL url, int startOffset, int endOffset)
    {
        try (InputStream in = url.openStream())
        {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            long line = text.substring(0, startOffset).chars().filter(c -> c == '\n').count() + 1;
            System.out.println("Opened " + url + " at line " + line + ": " +
                               text.substring(startOffset, endOffset));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
