/*
 * Pairs a class id with the source element the provider found for it, and keeps the fully
 * qualified class name that was parsed out of that id.
 */
package oracle.jdeveloper.java.dependency;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.parser.java.v2.model.SourceElement;

public class ClassDeclaration extends JavaSourceDeclaration
{
    private String fqClassName;

    /**
     * Package-private, so only code in this package can build one; the provider passes the class
     * name element when it has one, or the whole class otherwise.
     */
    ClassDeclaration(String id, Workspace workspace, Project project,
                     SourceElement sourceElement, String fqClassName)
    {
        super(id, workspace, project, sourceElement);
        this.fqClassName = fqClassName;
    }

    public String getClassName()
    {
        return fqClassName;
    }
}
