/*
 * Pairs a method id with the source element of the resolved overload. It keeps the class name, the
 * method name and the parameter type names in the order they were parsed from the id.
 */
package oracle.jdeveloper.java.dependency;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.parser.java.v2.model.SourceElement;

public class MethodDeclaration extends JavaSourceDeclaration
{
    private String fqClassName;
    private String methodName;
    /**
     * The collection is kept as passed, not copied.
     */
    private Collection<String> parameters;

    public MethodDeclaration(String id, Workspace workspace, Project project,
                             SourceElement sourceElement, String fqClassName,
                             String methodName, Collection<String> parameters)
    {
        super(id, workspace, project, sourceElement);
        this.fqClassName = fqClassName;
        this.methodName = methodName;
        this.parameters = parameters;
    }

    public String getClassName()
    {
        return fqClassName;
    }

    public String getMethodName()
    {
        return methodName;
    }

    /**
     * Returns a read-only view, so callers cannot change the stored parameter list through it.
     */
    public Collection<String> getParameters()
    {
        return Collections.unmodifiableCollection(parameters);
    }
}
