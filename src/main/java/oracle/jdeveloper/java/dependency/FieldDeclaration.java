/*
 * Pairs a field id with the source element for that field's name, and keeps both the owning class
 * name and the field name that the provider parsed out of the id, so callers need not split the id
 * again.
 */
package oracle.jdeveloper.java.dependency;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.parser.java.v2.model.SourceElement;

public class FieldDeclaration extends JavaSourceDeclaration
{
    private String fqClassName;
    private String fieldName;

    /**
     * The provider builds one only when the field's source element has a name element, and it
     * passes that name element here.
     */
    public FieldDeclaration(String id, Workspace workspace, Project project,
                            SourceElement sourceElement, String fqClassName,
                            String fieldName)
    {
        super(id, workspace, project, sourceElement);
        this.fqClassName = fqClassName;
        this.fieldName = fieldName;
    }

    public String getClassName()
    {
        return fqClassName;
    }

    public String getFieldName()
    {
        return fieldName;
    }
}
