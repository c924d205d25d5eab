/*
 * Stand-in for JDeveloper's API: a method declared in a source file.
 */
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.body.MethodDeclaration;

public class SourceMethod extends SourceElement implements SourceHasName, JavaMethod
{
    private SourceName name;

    SourceMethod(SourceFile file, MethodDeclaration method)
    {
        super(file, method);
        this.name = new SourceName(file, method.getName());
    }

    public SourceName getNameElement()
    {
        return name;
    }

    public SourceElement getSourceElement()
    {
        return this;
    }
}
