/*
 * Stand-in for JDeveloper's API: an element of a parsed source file, with its start and end
 * offsets into the file's text (end exclusive).
 */
package oracle.javatools.parser.java.v2.model;

import java.net.URL;

import com.github.javaparser.Range;
import com.github.javaparser.ast.Node;

public class SourceElement
{
    final SourceFile file; // the subclasses build their parts in it
    private int startOffset;
    private int endOffset;

    SourceElement(SourceFile file, Node node)
    {
        Range range = node.getRange().orElseThrow();
        this.file = file;
        this.startOffset = file.getOffset(range.begin);
        this.endOffset = file.getOffset(range.end) + 1; // JavaParser's end is inclusive
    }

    public URL getURL()
    {
        return file.getURL();
    }

    public int getStartOffset()
    {
        return startOffset;
    }

    public int getEndOffset()
    {
        return endOffset;
    }
}
