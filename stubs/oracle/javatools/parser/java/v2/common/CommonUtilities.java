/*
 * Stand-in for JDeveloper's API: helpers over the parser's model.
 */
package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class CommonUtilities
{
    /**
     * The element of the class in the file, null when the file does not declare it.
     */
    public static SourceElement getSourceElement(JavaClass javaClass, SourceFile file)
    {
        return file.getSourceClass(javaClass.getQualifiedName());
    }
}
