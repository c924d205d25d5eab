/*
 * Stand-in for JDeveloper's API: the name of a class, method or field in its source file.
 */
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceName extends SourceElement
{
    SourceName(SourceFile file, Node name)
    {
        super(file, name);
    }
}
