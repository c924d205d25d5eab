/*
 * Stand-in for JDeveloper's API: one variable of a field declaration in a source file.
 */
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.body.VariableDeclarator;

class SourceField extends SourceElement implements SourceHasName, JavaField
{
    private SourceName name;

    SourceField(SourceFile file, VariableDeclarator variable)
    {
        super(file, variable);
        this.name = new SourceName(file, variable.getName());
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
