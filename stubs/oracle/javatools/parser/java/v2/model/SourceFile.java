/*
 * Stand-in for JDeveloper's API: a Java source file, parsed with JavaParser.
 */
package oracle.javatools.parser.java.v2.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.github.javaparser.Position;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.TypeDeclaration;

public class SourceFile
{
    private URL url;
    private CompilationUnit unit;
    private List<Integer> lineOffsets = new ArrayList<>();

    public SourceFile(URL url, String text, CompilationUnit unit)
    {
        this.url = url;
        this.unit = unit;
        lineOffsets.add(0);

        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == '\n')
            {
                lineOffsets.add(i + 1);
            }
        }
    }

    public URL getURL()
    {
        return url;
    }

    /**
     * The top-level classes of the file.
     */
    public List<SourceClass> getSourceClasses()
    {
        List<SourceClass> classes = new ArrayList<>();

        for (TypeDeclaration<?> type : unit.getTypes())
        {
            classes.add(new SourceClass(this, type));
        }

        return classes;
    }

    /**
     * Any class of the file, nested ones too, by its dotted name; null when there is none.
     */
    public SourceClass getSourceClass(String qualifiedName)
    {
        for (TypeDeclaration<?> type : unit.findAll(TypeDeclaration.class))
        {
            if (type.getFullyQualifiedName().equals(Optional.of(qualifiedName)))
            {
                return new SourceClass(this, type);
            }
        }

        return null;
    }

    int getOffset(Position position)
    {
        // JavaParser's lines and columns start at 1 and count a tab as one column.
        return lineOffsets.get(position.line - 1) + position.column - 1;
    }
}
